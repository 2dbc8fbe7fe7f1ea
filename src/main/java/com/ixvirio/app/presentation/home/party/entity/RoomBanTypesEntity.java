package com.ixvirio.app.presentation.home.party.entity;

public class RoomBanTypesEntity {

    private boolean ban_types;

    public boolean getBan_types() {
        return ban_types;
    }

    public static class BanTypes {
        private String name;
        private String types;

        public String getName() {
            return name;
        }

        public String getTypes() {
            return types;
        }
    }
}
