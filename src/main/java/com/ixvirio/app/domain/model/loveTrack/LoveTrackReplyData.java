package com.ixvirio.app.domain.model.loveTrack;

/**
 * A reply on a feed entry of LoveTrackData.
 */
public class LoveTrackReplyData {
}
