package com.ixvirio.app.feature.photoalbum.data;

/**
 * The server's answer to a restore; the restore screen reads only that it came.
 */
public class PhotoRestorePositionData {
}
