package com.ixvirio.app.data.net.upload;

import dagger.internal.Factory;

public final class FilesBatchUploadApi_Factory implements Factory<FilesBatchUploadApi> {
  private static final FilesBatchUploadApi_Factory INSTANCE = new FilesBatchUploadApi_Factory();

  @Override
  public FilesBatchUploadApi get() {
    return new FilesBatchUploadApi();
  }

  public static FilesBatchUploadApi_Factory create() {
    return INSTANCE;
  }

  public static FilesBatchUploadApi newFilesBatchUploadApi() {
    return new FilesBatchUploadApi();
  }
}
