/*
 * Gson-mapped room configuration holding intervals and numeric settings, texts, links, a
 * senior-room flag, a group of certification flags, and lists of labels, preset room names and
 * backgrounds. PartyRoomSettings.getRoomBackground reads the background list to turn a selected id
 * into a name. Several Java fields differ from their JSON keys, so the SerializedName values, not
 * the field names, decide what is parsed. Missing keys leave ints at 0, booleans false, and
 * strings, lists and the nested object null.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomConfigEntity {

    /**
     * Only the SerializedName key matters to parsing, so a field can be renamed freely but
     * changing an annotation changes which JSON value is read.
     */
    @SerializedName("list_refresh_interval")
    private int listRefreshInterval;
    @SerializedName("song_quality")
    private int songQuality;
    /**
     * The JSON key msg_interval maps to a field named msgSendInterval, so searching for one name
     * will not find the other.
     */
    @SerializedName("msg_interval")
    private int msgSendInterval;
    @SerializedName("senior_rid")
    private int seniorRid;
    @SerializedName("default_tab_id")
    private int defaultTabId;
    @SerializedName("guard_desc")
    private String guardDesc;
    @SerializedName("invite_text")
    private String inviteText;
    /**
     * allowSenior is false when the key is absent, which cannot be told apart from an explicit
     * false.
     */
    @SerializedName("allow_senior")
    private boolean allowSenior;
    @SerializedName("room_rule_url")
    private String roomRuleUrl;
    @SerializedName("senior_room_url")
    private String seniorRoomUrl;
    @SerializedName("report_url")
    private String reportUrl;
    /**
     * The object under cert_check is null when absent, so callers of its is-methods need to check
     * getCertCheckBean first.
     */
    @SerializedName("cert_check")
    private CertCheckBean certCheckBean;


    @SerializedName("room_labels")
    private List<RoomLabels> roomLabels;

    @SerializedName("room_names")
    private List<String> roomNames;

    /**
     * getRoomBackground calls size() on this list whenever a config exists, so the key has to be
     * present in that case.
     */
    @SerializedName("back_ground")
    private List<BackGround> backGround;

    public CertCheckBean getCertCheckBean() {
        return certCheckBean;
    }

    public void setCertCheckBean(CertCheckBean certCheckBean) {
        this.certCheckBean = certCheckBean;
    }

    public int getListRefreshInterval() {
        return listRefreshInterval;
    }

    public void setListRefreshInterval(int listRefreshInterval) {
        this.listRefreshInterval = listRefreshInterval;
    }

    public int getSongQuality() {
        return songQuality;
    }

    public void setSongQuality(int songQuality) {
        this.songQuality = songQuality;
    }

    public int getMsgSendInterval() {
        return msgSendInterval;
    }

    public void setMsgSendInterval(int msgSendInterval) {
        this.msgSendInterval = msgSendInterval;
    }

    public int getSeniorRid() {
        return seniorRid;
    }

    public void setSeniorRid(int seniorRid) {
        this.seniorRid = seniorRid;
    }

    public int getDefaultTabId() {
        return defaultTabId;
    }

    public void setDefaultTabId(int defaultTabId) {
        this.defaultTabId = defaultTabId;
    }

    public String getGuardDesc() {
        return guardDesc;
    }

    public void setGuardDesc(String guardDesc) {
        this.guardDesc = guardDesc;
    }

    public String getInviteText() {
        return inviteText;
    }

    public void setInviteText(String inviteText) {
        this.inviteText = inviteText;
    }

    public boolean isAllowSenior() {
        return allowSenior;
    }

    public void setAllowSenior(boolean allowSenior) {
        this.allowSenior = allowSenior;
    }

    public String getRoomRuleUrl() {
        return roomRuleUrl;
    }

    public void setRoomRuleUrl(String roomRuleUrl) {
        this.roomRuleUrl = roomRuleUrl;
    }

    public String getSeniorRoomUrl() {
        return seniorRoomUrl;
    }

    public void setSeniorRoomUrl(String seniorRoomUrl) {
        this.seniorRoomUrl = seniorRoomUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public List<RoomLabels> getRoomLabels() {
        return roomLabels;
    }

    public void setRoomLabels(List<RoomLabels> roomLabels) {
        this.roomLabels = roomLabels;
    }

    public List<String> getRoomNames() {
        return roomNames;
    }

    public void setRoomNames(List<String> roomNames) {
        this.roomNames = roomNames;
    }

    public List<BackGround> getBackGround() {
        return backGround;
    }

    public void setBackGround(List<BackGround> backGround) {
        this.backGround = backGround;
    }

    /**
     * Unlike BackGround, a label id is a String, as with the sample id 1 named 推荐.
     */
    public static class RoomLabels {
        /**
         * id : 1
         * name : 推荐
         */

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * Gson binds by field, so the accessor name isIsDefault has no effect on parsing.
         */
        @SerializedName("is_default")
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }

    /**
     * Only id and name are read by getRoomBackground: the int id is compared with selectedId, and
     * name is returned on a match.
     */
    public static class BackGround {
        /**
         * id : 0
         * name : 蓝绿色暖风
         */

        @SerializedName("id")
        private int id;
        @SerializedName("url")
        private String url;
        /**
         * small and url are two separate strings taken verbatim from the keys small and url.
         */
        @SerializedName("small")
        private String small;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds four flags read from cert_check, each false when its key is absent.
     */
    public static class CertCheckBean {
        /**
         * The field keeps the snake_case name, and its getter isParkGameRoom and setter
         * setPark_game_room are named differently; Gson ignores both accessors.
         */
        @SerializedName("park_game_room")
        private boolean park_game_room;
        @SerializedName("room")
        private boolean room;
        @SerializedName("mike")
        private boolean mike;
        /**
         * The key public_msg maps to publicMsg, read through isPublicMsg.
         */
        @SerializedName("public_msg")
        private boolean publicMsg;

        public boolean isParkGameRoom() {
            return park_game_room;
        }

        public void setPark_game_room(boolean park_game_room) {
            this.park_game_room = park_game_room;
        }

        public boolean isRoom() {
            return room;
        }

        public void setRoom(boolean room) {
            this.room = room;
        }

        public boolean isMike() {
            return mike;
        }

        public void setMike(boolean mike) {
            this.mike = mike;
        }

        public boolean isPublicMsg() {
            return publicMsg;
        }

        public void setPublicMsg(boolean publicMsg) {
            this.publicMsg = publicMsg;
        }
    }
}
