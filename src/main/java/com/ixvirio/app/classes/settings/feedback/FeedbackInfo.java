/*
 * Holds the name and avatar URL shown for the other side of the feedback chat in static fields
 * shared across the process; FeedbackMessageView reads them when drawing. Both start empty, and
 * release sets them to null.
 */
package com.ixvirio.app.classes.settings.feedback;

public class FeedbackInfo {

    private static String feedbackName = "";

    private static String feedbackUrl = "";

    public static void setFeedbackName(String name) {
        FeedbackInfo.feedbackName = name;
    }

    public static String getFeedbackName() {
        return FeedbackInfo.feedbackName;
    }

    public static void setFeedbackUrl(String url) {
        FeedbackInfo.feedbackUrl = url;
    }

    public static String getFeedbackUrl() {
        return FeedbackInfo.feedbackUrl;
    }

    public static void release() {
        feedbackName = null;
        feedbackUrl = null;
    }
}
