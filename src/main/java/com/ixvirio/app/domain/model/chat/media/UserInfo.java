package com.ixvirio.app.domain.model.chat.media;

import com.ixvirio.app.domain.model.single.FriendInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The other party's card that opens a chat: age, constellation, distance, the interests both
 * share (up to three) and the card's text as it is copied.
 */
public class UserInfo implements Serializable {

    private int age;
    private String constellation;
    private String distance;
    private List<FriendInfo.InterestWithType> commonInterest = new ArrayList<>();
    private String contentForCopy;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<FriendInfo.InterestWithType> getCommonInterest() {
        return commonInterest;
    }

    public void setCommonInterest(List<FriendInfo.InterestWithType> commonInterest) {
        this.commonInterest = commonInterest;
    }

    public String getContentForCopy() {
        return contentForCopy;
    }

    public void setContentForCopy(String contentForCopy) {
        this.contentForCopy = contentForCopy;
    }
}
