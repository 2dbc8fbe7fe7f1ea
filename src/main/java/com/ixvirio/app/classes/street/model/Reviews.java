package com.ixvirio.app.classes.street.model;

/**
 * One rated aspect of an order review: its title and the vote given, 0 (none) to 5.
 */
public class Reviews {

    private String title;
    private int vote;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
