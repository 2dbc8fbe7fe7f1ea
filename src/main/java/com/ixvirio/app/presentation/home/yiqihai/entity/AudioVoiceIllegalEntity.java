/*
 * Plain data holder with four public fields and a toString that prints each, wrapping the three
 * strings in single quotes and the int type bare.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

public class AudioVoiceIllegalEntity {

    public int type;
    public String title;
    public String content;
    public String tips_for_and;

    @Override
    public String toString() {
        return "AudioVoiceIllegalEntity{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", tips_for_and='" + tips_for_and + '\'' +
                '}';
    }
}
