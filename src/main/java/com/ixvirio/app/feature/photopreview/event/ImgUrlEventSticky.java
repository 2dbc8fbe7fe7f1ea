/*
 * Holds an array of image URL strings as an event payload, returned exactly as given.
 */
package com.ixvirio.app.feature.photopreview.event;

public class ImgUrlEventSticky {
    private String[] imgUrls;

    public ImgUrlEventSticky(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }
}
