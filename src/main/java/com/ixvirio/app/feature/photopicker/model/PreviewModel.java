package com.ixvirio.app.feature.photopicker.model;

/**
 * A picture of the picker's preview: its uri, whether it is picked and whether it goes as the
 * original.
 */
public class PreviewModel {
    private String uri;
    private boolean selected;
    private boolean origin;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }
}
