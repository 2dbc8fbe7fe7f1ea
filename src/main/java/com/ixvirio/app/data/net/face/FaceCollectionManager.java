package com.ixvirio.app.data.net.face;

import com.ixvirio.app.data.entity.face.FaceCollectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected faces as last fetched from the server, kept for the session: once the list was
 * fetched (requestSuccess), it is served from here and kept up to date by adds and removals.
 */
public class FaceCollectionManager {

    public static List<FaceCollectionEntity> faceCollectionEntityList = new ArrayList<>();

    public static boolean requestSuccess;

    /**
     * Forgets the list, as when the account changes.
     */
    public static void release() {
        faceCollectionEntityList = new ArrayList<>();
        requestSuccess = false;
    }
}
