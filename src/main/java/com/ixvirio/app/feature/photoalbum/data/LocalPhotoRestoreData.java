package com.ixvirio.app.feature.photoalbum.data;

import java.util.List;

/**
 * A row of the restore screen: the photos deleted at one time (seconds).
 */
public class LocalPhotoRestoreData {
    public int creatTs;
    public List<PhotoRestoreData.TimelinesBean.ImageGroupsBean> data;
}
