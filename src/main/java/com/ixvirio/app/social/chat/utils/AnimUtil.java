package com.ixvirio.app.social.chat.utils;

/** The chat screen's animation helper; the screen only keeps one. */
public class AnimUtil {
}
