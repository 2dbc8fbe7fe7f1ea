/*
 * Carries the share title, full and short text, and image and thumbnail URLs.
 */
package com.ixvirio.app.singleton.home.model;

public class ShareContentModel {
    public String title;
    public String content;
    public String shortContent;
    public String imageUrl;
    public String thumbUrl;
}
