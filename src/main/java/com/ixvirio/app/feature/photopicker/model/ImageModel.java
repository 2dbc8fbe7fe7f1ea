package com.ixvirio.app.feature.photopicker.model;

/**
 * A picture of the gallery in the picker: its id (its rank, newest first), its file uri and
 * whether it is picked.
 */
public interface ImageModel {
    int getId();

    String getUrl();

    boolean isSelected();

    void setSelected(boolean selected);
}
