package com.baidu.location;

/** Stand-in for Baidu's location settings. No location service runs here, so none is kept. */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setCoorType(String type) {
    }

    public void setProdName(String name) {
    }

    public void setScanSpan(int millis) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setTimeOut(int millis) {
    }
}
