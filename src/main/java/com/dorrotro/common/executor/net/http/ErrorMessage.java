package com.dorrotro.common.executor.net.http;

/**
 * The error text that the server puts in a failed reply's message, as JSON: how to show it
 * (display 2 asks for a dialog with a title), its title and its content.
 */
public class ErrorMessage {

    private int display;
    private String title;
    private String content;

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
