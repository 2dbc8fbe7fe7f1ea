package com.ixvirio.app.presentation.record.model;

/**
 * One question of the love record's opening form: its title and the answers its wheel offers.
 */
public class WheelViewModel {
    public String title;
    public String[] data;

    public WheelViewModel(String title, String[] data) {
        this.title = title;
        this.data = data;
    }
}
