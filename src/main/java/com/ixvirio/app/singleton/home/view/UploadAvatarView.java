/*
 * Two callbacks that report whether an avatar upload succeeded or failed.
 */
package com.ixvirio.app.singleton.home.view;

public interface UploadAvatarView {


    void onAvatarUploaded();


    void onAvatarUploadFailed();
}
