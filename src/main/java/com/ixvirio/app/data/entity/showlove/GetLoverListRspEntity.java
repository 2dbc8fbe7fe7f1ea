package com.ixvirio.app.data.entity.showlove;

import java.util.List;

/**
 * A page of couples' shows, after the sid that the request names.
 */
public class GetLoverListRspEntity {
    private List<LoveShowDetailEntity> love_show_list;

    public List<LoveShowDetailEntity> getLove_show_list() {
        return love_show_list;
    }
}
