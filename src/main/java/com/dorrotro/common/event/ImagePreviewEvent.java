package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

import java.util.List;

/**
 * The images that the preview screen is about to show, posted sticky before it opens.
 */
public interface ImagePreviewEvent extends IEvent {

    void onRecvImages(List<String> images);
}
