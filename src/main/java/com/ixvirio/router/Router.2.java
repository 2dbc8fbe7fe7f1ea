package com.ixvirio.router;

import android.content.Intent;
import android.net.Uri;
import com.ixvirio.router.redpacket.ReceiveRedPacketActivityStation;
import com.ixvirio.router.redpacket.RedPacketDetailStation;
import com.ixvirio.router.singleton.AddLabelStation;
import com.ixvirio.router.singleton.EditSignStation;
import com.ixvirio.router.singleton.FacePreviewStation;
import com.ixvirio.router.singleton.GuideVideoStation;
import com.ixvirio.router.singleton.PersonInfoStation;
import com.ixvirio.router.singleton.SelectLabelStation;
import com.ixvirio.router.singleton.SelectTradeStation;
import com.ixvirio.router.singleton.SettingInformationStation;
import com.ixvirio.router.singleton.SettingSelectSexStation;
import com.ixvirio.router.singleton.SingleChatImagePreviewStation;
import com.ixvirio.router.singleton.SingleChatStation;
import com.ixvirio.router.singleton.SingleHomeStation;
import com.ixvirio.router.singleton.SingleShortVideoPreviewStation;
import com.ixvirio.router.singleton.SpouseSearchStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class Router {

    /**
     * Builds a plain BaseStation straight from a received intent, without calling set(). Module,
     * scheme, path and class therefore hold only what setDataFromIntent restores. Use it on the
     * receiving side for routes that have no typed getter, such as the red packet ones, settings
     * notification or edit profile.
     */
    public static BaseStation getBaseStationFromIntent(Intent intent) {
        BaseStation station = new BaseStation();
        station.setDataFromIntent(intent);
        return station;
    }

    /**
     * Red packet routes can only be built from a matched uri here. These factories are
     * package-private and there is no no-argument variant, so code outside this package cannot
     * create these stations through Router.
     */
    public static class RedPacket {
        public static String MODULE_NAME = "RedPacket";

        /**
         * Each route's paths sit in an array so one route can list several uri paths. The uri
         * factories store whichever entry matched. The no-argument factories in Singleton always
         * use element 0, so element 0 stays the canonical path when entries are added.
         */
        public static final String PATH_REDPACKET[] = {"ixvirio.redpacket"};

        public static final String PATH_REDPACKETDETAIL[] = {"ixvirio.redpacket.RedPacketDetail"};

        public static final String PATH_REDPACKETRECORDACTIVITY[] = {"ixvirio.redpacket.RedPacketRecord"};

        public static final String PATH_RECEIVEREDPACKETACTIVITY[] = {"ixvirio.redpacket.ReceiveRedPacket"};

        /**
         * Same module, scheme and activity for every path in PATH_REDPACKET. Only matchedUriPath
         * differs between stations built from different aliases.
         */
        static BaseStation createRedPacketStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            // set runs before setDataFromUri. If setDataFromUri writes any field that set also
            // writes, the uri's value wins. Swapping the two calls would let set overwrite it.
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.RedPacketActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Returns the RedPacketDetailStation subtype rather than BaseStation, so the caller can
         * reach that station's own accessors after the uri data is applied.
         */
        static RedPacketDetailStation createRedPacketDetailStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            RedPacketDetailStation station = new RedPacketDetailStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.RedPacketDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        static BaseStation createRedPacketRecordActivityStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.RedPacketRecordActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        static ReceiveRedPacketActivityStation createReceiveRedPacketActivityStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            ReceiveRedPacketActivityStation station = new ReceiveRedPacketActivityStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.ReceiveRedPacketActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }
    }

    /**
     * Each route here follows up to three shapes. The public createX() builds an outgoing station
     * on the canonical path. The package-private createX(uri, path, parser) builds one from a
     * matched uri. getX(intent) reads a station back on the receiving activity. All three for one
     * route must use the same station class and activity string.
     */
    public static class Singleton {
        public static String MODULE_NAME = "Singleton";

        public static final String PATH_SINGLEHOME[] = {"ixvirio.single.home"};

        /**
         * The path prefix does not decide the module. This route and the settings routes have
         * their own prefixes, yet every station built here carries MODULE_NAME "Singleton".
         */
        public static final String PATH_FACEPREVIEW[] = {"ixvirio.chat.FacePreview"};

        public static final String PATH_SETTINGNOTIFICATION[] = {"ixvirio.setting.SettingNotification"};

        public static final String PATH_SETTINGINFORMATION[] = {"ixvirio.setting.SettingInformation"};

        public static final String PATH_SETTINGSELECTSEX[] = {"ixvirio.setting.SettingSelectSex"};

        public static final String PATH_EDITPROFILE[] = {"ixvirio.singleton.EditProfile"};

        public static final String PATH_SELECTTRADE[] = {"ixvirio.singleton.SelectTrade"};

        public static final String PATH_SELECTLABEL[] = {"ixvirio.singleton.SelectLabel"};

        public static final String PATH_ADDLABEL[] = {"ixvirio.singleton.AddLabel"};

        public static final String PATH_EDITSIGN[] = {"ixvirio.singleton.EditSign"};

        public static final String PATH_PROFILERULE[] = {"ixvirio.singleton.ProfileRule"};

        public static final String PATH_SEARCHUSER[] = {"ixvirio.singleton.SearchUser"};

        public static final String PATH_SPOUSESEARCH[] = {"ixvirio.singleton.SpouseSearch"};

        public static final String PATH_GUIDEVIDEO[] = {"ixvirio.singleton.GuideVideo"};

        public static final String PATH_PERSONINFO[] = {"ixvirio.singleton.PersonInfo"};

        public static final String PATH_SINGLECHAT[] = {"ixvirio.single.chat"};

        public static final String PATH_SINGLECHATCONNECTIONFAILED[] = {"ixvirio.single.chat"};

        public static final String PATH_SINGLECHATIMAGEPREVIEW[] = {"ixvirio.single.chat.preview"};

        public static final String PATH_SINGLESHORTVIDEOPREVIEW[] = {"ixvirio.single.chat.video.preview"};

        public static final String PATH_SDISPOSABLEPHOTOPREVIEW[] = {"ixvirio.singleton.DisposablePhotoPreview"};

        public static final String PATH_SWIPINGMATCHES[] = {"ixvirio.singleton.SwipingMatches"};

        public static final String PATH_CUSTOMREPORT[] = {"ixvirio.singleton.CustomReport"};

        /**
         * Outgoing variant: it has no uri, so setDataFromUri is never called and only the route
         * fields are filled. The caller adds any parameters to the returned station.
         */
        public static SingleHomeStation createSingleHomeStation() {
            SingleHomeStation station = new SingleHomeStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLEHOME[0], "com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity");
            return station;
        }

        /**
         * Uri variant: the station records matchedUriPath rather than PATH_SINGLEHOME[0].
         * Parameters are pulled from the uri through the supplied parser.
         */
        static SingleHomeStation createSingleHomeStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleHomeStation station = new SingleHomeStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side counterpart of createSingleHomeStation. It builds the same subtype so the
         * data that subtype carries can be read back from the intent. It does not call set(), so
         * route fields come only from the intent.
         */
        public static SingleHomeStation getSingleHomeStation(Intent intent) {
            SingleHomeStation station = new SingleHomeStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static FacePreviewStation createFacePreviewStation() {
            FacePreviewStation station = new FacePreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_FACEPREVIEW[0], "com.ixvirio.app.chat.ui.activity.FacePreviewActivity");
            return station;
        }

        static FacePreviewStation createFacePreviewStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            FacePreviewStation station = new FacePreviewStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.activity.FacePreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Must stay the same station type as both createFacePreviewStation overloads. Otherwise
         * the sender and the receiver disagree on which class interprets the intent.
         */
        public static FacePreviewStation getFacePreviewStation(Intent intent) {
            FacePreviewStation station = new FacePreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Notification settings use a plain BaseStation and have no typed getter here. A receiver
         * reads it with Router.getBaseStationFromIntent.
         */
        public static BaseStation createSettingNotificationStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGNOTIFICATION[0], "com.ixvirio.app.singleton.settings.view.activity.SettingNotificationActivity");
            return station;
        }

        static BaseStation createSettingNotificationStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.settings.view.activity.SettingNotificationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SettingInformationStation createSettingInformationStation() {
            SettingInformationStation station = new SettingInformationStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGINFORMATION[0], "com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity");
            return station;
        }

        static SettingInformationStation createSettingInformationStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SettingInformationStation station = new SettingInformationStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SettingInformationStation getSettingInformationStation(Intent intent) {
            SettingInformationStation station = new SettingInformationStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static SettingSelectSexStation createSettingSelectSexStation() {
            SettingSelectSexStation station = new SettingSelectSexStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGSELECTSEX[0], "com.ixvirio.app.singleton.settings.view.activity.SettingSelectSexActivity");
            return station;
        }

        static SettingSelectSexStation createSettingSelectSexStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SettingSelectSexStation station = new SettingSelectSexStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.settings.view.activity.SettingSelectSexActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SettingSelectSexStation getSettingSelectSexStation(Intent intent) {
            SettingSelectSexStation station = new SettingSelectSexStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Edit profile, profile rule and search user carry no station subtype. They pass only what
         * BaseStation holds, and a receiver uses Router.getBaseStationFromIntent.
         */
        public static BaseStation createEditProfileStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_EDITPROFILE[0], "com.ixvirio.app.singleton.home.view.activity.EditProfileActivity");
            return station;
        }

        static BaseStation createEditProfileStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.EditProfileActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SelectTradeStation createSelectTradeStation() {
            SelectTradeStation station = new SelectTradeStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SELECTTRADE[0], "com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity");
            return station;
        }

        static SelectTradeStation createSelectTradeStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SelectTradeStation station = new SelectTradeStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SelectTradeStation getSelectTradeStation(Intent intent) {
            SelectTradeStation station = new SelectTradeStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static SelectLabelStation createSelectLabelStation() {
            SelectLabelStation station = new SelectLabelStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SELECTLABEL[0], "com.ixvirio.app.singleton.home.view.activity.SelectLabelActivity");
            return station;
        }

        static SelectLabelStation createSelectLabelStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SelectLabelStation station = new SelectLabelStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SelectLabelActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SelectLabelStation getSelectLabelStation(Intent intent) {
            SelectLabelStation station = new SelectLabelStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static AddLabelStation createAddLabelStation() {
            AddLabelStation station = new AddLabelStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ADDLABEL[0], "com.ixvirio.app.singleton.home.view.activity.AddLabelActivity");
            return station;
        }

        static AddLabelStation createAddLabelStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            AddLabelStation station = new AddLabelStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.AddLabelActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static AddLabelStation getAddLabelStation(Intent intent) {
            AddLabelStation station = new AddLabelStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static EditSignStation createEditSignStation() {
            EditSignStation station = new EditSignStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_EDITSIGN[0], "com.ixvirio.app.singleton.home.view.activity.EditSignActivity");
            return station;
        }

        static EditSignStation createEditSignStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            EditSignStation station = new EditSignStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.EditSignActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static EditSignStation getEditSignStation(Intent intent) {
            EditSignStation station = new EditSignStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Same BaseStation-only shape as edit profile: an outgoing factory and a uri factory, with
         * no typed getter.
         */
        public static BaseStation createProfileRuleStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PROFILERULE[0], "com.ixvirio.app.singleton.home.view.activity.ProfileRuleActivity");
            return station;
        }

        static BaseStation createProfileRuleStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.ProfileRuleActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation createSearchUserStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SEARCHUSER[0], "com.ixvirio.app.singleton.home.view.activity.SearchUserActivity");
            return station;
        }

        static BaseStation createSearchUserStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SearchUserActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SpouseSearchStation createSpouseSearchStation() {
            SpouseSearchStation station = new SpouseSearchStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SPOUSESEARCH[0], "com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity");
            return station;
        }

        static SpouseSearchStation createSpouseSearchStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SpouseSearchStation station = new SpouseSearchStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SpouseSearchStation getSpouseSearchStation(Intent intent) {
            SpouseSearchStation station = new SpouseSearchStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static GuideVideoStation createGuideVideoStation() {
            GuideVideoStation station = new GuideVideoStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_GUIDEVIDEO[0], "com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity");
            return station;
        }

        static GuideVideoStation createGuideVideoStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            GuideVideoStation station = new GuideVideoStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static GuideVideoStation getGuideVideoStation(Intent intent) {
            GuideVideoStation station = new GuideVideoStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static PersonInfoStation createPersonInfoStation() {
            PersonInfoStation station = new PersonInfoStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PERSONINFO[0], "com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity");
            return station;
        }

        static PersonInfoStation createPersonInfoStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            PersonInfoStation station = new PersonInfoStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PersonInfoStation getPersonInfoStation(Intent intent) {
            PersonInfoStation station = new PersonInfoStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The chat activities live under the chat package, but these stations still belong to the
         * Singleton module through MODULE_NAME.
         */
        public static SingleChatStation createSingleChatStation() {
            SingleChatStation station = new SingleChatStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLECHAT[0], "com.ixvirio.app.chat.ui.ChatActivity");
            return station;
        }

        static SingleChatStation createSingleChatStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleChatStation station = new SingleChatStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.ChatActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SingleChatStation getSingleChatStation(Intent intent) {
            SingleChatStation station = new SingleChatStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The outgoing station uses element 0 of PATH_SINGLECHATCONNECTIONFAILED for its path. Its
         * activity string differs from the single chat route.
         */
        public static BaseStation createSingleChatConnectionFailedStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLECHATCONNECTIONFAILED[0], "com.ixvirio.app.chat.ui.ChatConnectionFailedActivity");
            return station;
        }

        static BaseStation createSingleChatConnectionFailedStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.ChatConnectionFailedActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Image preview is reachable only through a matched uri. There is no public outgoing
         * factory or typed getter in Router, and the path is PATH_SINGLECHATIMAGEPREVIEW.
         */
        static SingleChatImagePreviewStation createSingleChatImagePreviewStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleChatImagePreviewStation station = new SingleChatImagePreviewStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.activity.ChatImagePreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Short video preview has all three shapes, like single chat. Keep the activity string
         * identical in both factories.
         */
        public static SingleShortVideoPreviewStation createSingleShortVideoPreviewStation() {
            SingleShortVideoPreviewStation station = new SingleShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLESHORTVIDEOPREVIEW[0], "com.ixvirio.app.chat.ui.SingleShortVideoPreviewActivity");
            return station;
        }

        static SingleShortVideoPreviewStation createSingleShortVideoPreviewStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleShortVideoPreviewStation station = new SingleShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.SingleShortVideoPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SingleShortVideoPreviewStation getSingleShortVideoPreviewStation(Intent intent) {
            SingleShortVideoPreviewStation station = new SingleShortVideoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

    }

    /**
     * Holds only the module name. No paths or station factories are declared for this module in
     * Router.
     */
    public static class Ads {
        public static String MODULE_NAME = "Ads";
    }

}
