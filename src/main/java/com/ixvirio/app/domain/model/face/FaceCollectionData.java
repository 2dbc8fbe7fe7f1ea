package com.ixvirio.app.domain.model.face;

/**
 * A face (sticker) the user collected, known by its url; two with the same url are equal.
 */
public class FaceCollectionData {

    private String url;

    public FaceCollectionData() {
    }

    public FaceCollectionData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceCollectionData)) {
            return false;
        }
        String other = ((FaceCollectionData) o).url;
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
