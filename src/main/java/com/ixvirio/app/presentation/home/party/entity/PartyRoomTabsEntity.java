package com.ixvirio.app.presentation.home.party.entity;

public class PartyRoomTabsEntity {

    public static class TabList {
        public static class Banners {
        }

    }
}
