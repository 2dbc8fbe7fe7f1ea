package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class RoomBanTypesEntity {

    private List<BanTypes> ban_types;

    public List<BanTypes> getBan_types() {
        return ban_types;
    }

    public static class BanTypes {
        private String name;
        private int types;

        public String getName() {
            return name;
        }

        public int getTypes() {
            return types;
        }
    }
}
