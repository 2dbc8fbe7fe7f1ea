package com.obvadex.zkad.ad.feedvideo;

/** Stand-in for the Zk ad SDK's feed video player, an ad service that is not run here: no ad video plays. */
public class ZkFeedVideo {
    /** Whether touches on the player reach its controller. */
    public boolean touchEnabled;
}
