package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class HomeDynamicModel {

    private List<TrackList> track_list;
    private int retry_track_id;
    private HomeDynamicModel.OptInfo opt_info;
    private HomeDynamicModel.TrackList track_info;

    public List<TrackList> getTrack_list() {
        return track_list;
    }

    public int getRetry_track_id() {
        return retry_track_id;
    }

    public void setTrack_list(List<TrackList> track_list) {
        this.track_list = track_list;
    }

    public HomeDynamicModel.OptInfo getOpt_info() {
        return opt_info;
    }

    public HomeDynamicModel.TrackList getTrack_info() {
        return track_info;
    }

    public static class DynamicAnniversary {
    }

    public static class DynamicCoupleCollege {
    }

    public static class DynamicCoupleLevel {
    }

    public static class DynamicCoupleLovePointsd {
    }

    public static class DynamicDiary {
    }

    public static class DynamicFeedback {
    }

    public static class DynamicLoveGuide {
    }

    public static class DynamicLovingOrchard {
    }

    public static class DynamicNotice {
    }

    public static class DynamicPhotoAlbum {
    }

    public static class OptInfo {
    }

    public static class ReplyList {
    }

    public static class TrackList {
    }
}
