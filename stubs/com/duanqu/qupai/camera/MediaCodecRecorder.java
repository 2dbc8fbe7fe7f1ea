package com.duanqu.qupai.camera;

/** Stand-in for the Qupai SDK's MediaCodec recorder, a native engine not had here. */
public class MediaCodecRecorder {
}
