/*
 * Emoji entry that pairs a tag with a file name; a tag starting with "{" counts as a system emoji.
 */
package com.ixvirio.app.common.view;

public class Emoji {
    private String tag;
    private String file;

    public static String DELETE_TAG = "[删除]";

    public Emoji(String tag, String file) {
        this.tag = tag;
        this.file = file;
    }

    public String getTag() {
        return tag;
    }

    public String getFile() {
        return file;
    }

    public boolean isSystemEmoji() {
        if (tag.startsWith("{")) {
            return true;
        } else {
            return false;
        }
    }

    public String getContent() {
        // Drops the first and last characters, so "{smile}" gives "smile"; a tag under two
        // characters throws.
        return tag.substring(1, tag.length() - 1);
    }

}
