package com.ixvirio.app.feature.forum.view.viewholder;

import com.ixvirio.app.common.view.ClassicFaceFactory;

/**
 * A list row that draws faces in its text; the adapter hands it the face factory.
 */
public interface HasFaceFactory {
    void setFaceFactory(ClassicFaceFactory faceFactory);
}
