package com.ixvirio.app.presentation.face.view.activity;

public interface FaceCollectionManagerActivity {

}
