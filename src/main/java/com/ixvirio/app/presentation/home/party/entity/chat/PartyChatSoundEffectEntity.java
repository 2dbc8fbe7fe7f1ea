package com.ixvirio.app.presentation.home.party.entity.chat;

import java.util.List;

public class PartyChatSoundEffectEntity {

    private List<ListBean> list;
    private boolean play_svga;

    public List<ListBean> getList() {
        return list;
    }

    public boolean getPlay_svga() {
        return play_svga;
    }

    public static class ListBean {
    }
}
