/*
 * Plain holder for a user's game state: uid, an owner flag and an int status, set through either
 * constructor or through the setters.
 */
package com.ixvirio.app.presentation.home.party.entity.game;

public class GameStatusBean {

    private int uid;
    /**
     * Stays false under the no-arg constructor until setGameOwner is called.
     */
    private boolean isGameOwner = false;
    private int gameStatus;

    public GameStatusBean() {
    }

    public GameStatusBean(int uid, boolean isGameOwner, int gameStatus) {
        this.uid = uid;
        this.isGameOwner = isGameOwner;
        this.gameStatus = gameStatus;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isGameOwner() {
        return isGameOwner;
    }

    public void setGameOwner(boolean gameOwner) {
        isGameOwner = gameOwner;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }
}
