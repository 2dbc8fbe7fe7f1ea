package com.ixvirio.router;

import android.content.Intent;
import android.net.Uri;
import com.ixvirio.router.common.ColorPickerStation;
import com.ixvirio.router.common.PublicFragmentStation;
import com.ixvirio.router.common.WebViewStation;
import com.ixvirio.router.facestore.StickerDetailOldStation;
import com.ixvirio.router.facestore.StickerDetailStation;
import com.ixvirio.router.facestore.StickerDownloadOldStation;
import com.ixvirio.router.facestore.StickerDownloadStation;
import com.ixvirio.router.street.StreetAfterSaleLogisticsStation;
import com.ixvirio.router.street.StreetCommentProductStation;
import com.ixvirio.router.street.StreetCustomerServiceStation;
import com.ixvirio.router.street.StreetFeedbackStation;
import com.ixvirio.router.street.StreetOrderRemindStation;
import com.ixvirio.router.street.StreetOrderReviewsStation;
import com.ixvirio.router.street.StreetServiceChooseStation;
import com.ixvirio.router.street.StreetTaeAuthorizationStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * Description: 路由入口
 */
public class Router {


    //================================================= 街道模块 路由代码 开始================================
    public static class Street {

        /**
         * Passed as the module name to every station this class builds. It is not final, so each
         * factory reads it at call time and a station gets whatever value it holds then.
         */
        public static String MODULE_NAME = "Street";

        /**
         * Each path array lists the paths that lead to one activity. The no-argument create method
         * only ever uses element 0. The uri-based create method stores the pathMatched it is given
         * instead, so extra entries act as aliases for the same activity.
         */
        public static final String PATH_STREETSERVICECHOOSE[] = {
                "ixvirio.street.StreetServiceChoose",
        };

        public static final String PATH_STREETORDERREMIND[] = {
                "ixvirio.street.StreetOrderRemind",
        };

        public static final String PATH_STREETCOMMENTPRODUCT[] = {
                "ixvirio.street.StreetCommentProduct",
        };

        public static final String PATH_STREETORDERREVIEWS[] = {
                "ixvirio.street.StreetOrderReviews",
        };

        public static final String PATH_STREETAFTERSALELOGISTICS[] = {
                "ixvirio.street.StreetAfterSaleLogistics",
        };

        /**
         * Unlike the other Street paths this one ends in lower-case "feedback". The no-argument
         * factory sends it as written, so links to this page use the same string.
         */
        public static final String PATH_STREETFEEDBACK[] = {
                "ixvirio.street.feedback",
        };

        public static final String PATH_STREETTAEAUTHORIZATION[] = {
                "ixvirio.street.StreetTaeAuthorization",
        };


        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetCustomerServiceStation getStreetCustomerServiceStation(Intent intent) {
            // Only copies data out of the Intent. set() is never called here, so module name,
            // scheme, path and activity class are not filled in by this method. Street has no
            // create method for this station, so this is its only entry point in this class.
            StreetCustomerServiceStation station = new StreetCustomerServiceStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Returns a new station on every call, so parameters put on one station never reach
         * another. The path is fixed to PATH_STREETSERVICECHOOSE[0] rather than taken from a uri.
         */
        public static StreetServiceChooseStation createStreetServiceChooseStation() {
            StreetServiceChooseStation station = new StreetServiceChooseStation();
            // The compiler does not check this activity class name. After renaming or moving the
            // activity, update the string here and in the uri-based factory below, since each
            // keeps its own copy.
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETSERVICECHOOSE[0], "com.ixvirio.app.classes.street.StreetServiceChooseActivity");
            return station;
        }

        /**
         * Package-private, used when routing an incoming uri. set() runs first with the path that
         * matched, then setDataFromUri reads the uri's parameters through the given parser into
         * the same station.
         */
        static StreetServiceChooseStation createStreetServiceChooseStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetServiceChooseStation station = new StreetServiceChooseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetServiceChooseActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetServiceChooseStation getStreetServiceChooseStation(Intent intent) {
            // Like the other Intent readers, this leaves module, scheme, path and activity unset.
            // Use it on the receiving side, not to start navigation.
            StreetServiceChooseStation station = new StreetServiceChooseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetOrderRemindStation createStreetOrderRemindStation() {
            StreetOrderRemindStation station = new StreetOrderRemindStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDERREMIND[0], "com.ixvirio.app.classes.street.StreetOrderRemindActivity");
            return station;
        }

        static StreetOrderRemindStation createStreetOrderRemindStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetOrderRemindStation station = new StreetOrderRemindStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetOrderRemindActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetOrderRemindStation getStreetOrderRemindStation(Intent intent) {
            StreetOrderRemindStation station = new StreetOrderRemindStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetCommentProductStation createStreetCommentProductStation() {
            StreetCommentProductStation station = new StreetCommentProductStation();
            // The class name is used exactly as spelled here, in both factories. It has to match
            // the activity's declared fully-qualified name character for character.
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETCOMMENTPRODUCT[0], "com.ixvirio.app.classes.street.StreetCommentProductActitvity");
            return station;
        }

        static StreetCommentProductStation createStreetCommentProductStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetCommentProductStation station = new StreetCommentProductStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetCommentProductActitvity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetCommentProductStation getStreetCommentProductStation(Intent intent) {
            StreetCommentProductStation station = new StreetCommentProductStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetOrderReviewsStation createStreetOrderReviewsStation() {
            StreetOrderReviewsStation station = new StreetOrderReviewsStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDERREVIEWS[0], "com.ixvirio.app.classes.street.StreetOrderReviewsActivity");
            return station;
        }

        static StreetOrderReviewsStation createStreetOrderReviewsStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetOrderReviewsStation station = new StreetOrderReviewsStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetOrderReviewsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetOrderReviewsStation getStreetOrderReviewsStation(Intent intent) {
            StreetOrderReviewsStation station = new StreetOrderReviewsStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetAfterSaleLogisticsStation createStreetAfterSaleLogisticsStation() {
            StreetAfterSaleLogisticsStation station = new StreetAfterSaleLogisticsStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETAFTERSALELOGISTICS[0], "com.ixvirio.app.classes.street.StreetAfterSaleLogisticsActivity");
            return station;
        }

        static StreetAfterSaleLogisticsStation createStreetAfterSaleLogisticsStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetAfterSaleLogisticsStation station = new StreetAfterSaleLogisticsStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetAfterSaleLogisticsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetAfterSaleLogisticsStation getStreetAfterSaleLogisticsStation(Intent intent) {
            StreetAfterSaleLogisticsStation station = new StreetAfterSaleLogisticsStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Reachable only from a matched uri. There is no path constant or no-argument factory for
         * this activity, so its path is always the pathMatched passed in. It returns a plain
         * BaseStation with no typed parameters.
         */
        static BaseStation createStreetOrderAfterSaleStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetOrderAfterSaleActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }


        public static StreetFeedbackStation createStreetFeedbackStation() {
            StreetFeedbackStation station = new StreetFeedbackStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETFEEDBACK[0], "com.ixvirio.app.classes.street.StreetFeedbackActivity");
            return station;
        }

        static StreetFeedbackStation createStreetFeedbackStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetFeedbackStation station = new StreetFeedbackStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetFeedbackActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetFeedbackStation getStreetFeedbackStation(Intent intent) {
            StreetFeedbackStation station = new StreetFeedbackStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The activity sits in the street.guide package, not directly under street. Both factories
         * must keep that package in the name.
         */
        public static StreetTaeAuthorizationStation createStreetTaeAuthorizationStation() {
            StreetTaeAuthorizationStation station = new StreetTaeAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETTAEAUTHORIZATION[0], "com.ixvirio.app.classes.street.guide.StreetTaeAuthorizationActivity");
            return station;
        }

        static StreetTaeAuthorizationStation createStreetTaeAuthorizationStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetTaeAuthorizationStation station = new StreetTaeAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.guide.StreetTaeAuthorizationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetTaeAuthorizationStation getStreetTaeAuthorizationStation(Intent intent) {
            StreetTaeAuthorizationStation station = new StreetTaeAuthorizationStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Like the after-sale station, this is only built from a uri, so pathMatched is its only
         * source of a path. The activity lives under street.guide, as does
         * StreetTaeAuthorizationActivity.
         */
        static BaseStation createStreetLifeServiceStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.guide.StreetLifeServiceActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static BaseStation getStreetLifeServiceStation(Intent intent) {
            // Returns a plain BaseStation holding only what the Intent carried, with no route
            // target set.
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


    }
    //================================================= 街道模块 路由代码 结束=================================

    //================================================= 通用模块 路由代码 开始================================
    public static class Common {

        public static String MODULE_NAME = "Common";

        /**
         * All three paths open WebViewActivity. The no-argument factory always uses the first
         * entry, so reordering this array changes the path of every web view station built without
         * a uri. Stations built from a uri keep whichever of the three was matched.
         */
        public static final String PATH_WEBVIEW[] = {
                "ixvirio.event.webview",
                "ixvirio.forum.link",
                "ixvirio.extension.webview",
        };

        /**
         * The path is declared, but Common only builds this station from a matched uri. There is
         * no no-argument factory and no Intent reader for it.
         */
        public static final String PATH_COLORPICKER[] = {
                "ixvirio.common.ColorPicker",
        };

        public static final String PATH_DEBUG[] = {
                "ixvirio.common.Debug",
        };

        public static final String PATH_PUBLICFRAGMENT[] = {
                "ixvirio.common.PublicFragment",
        };

        public static WebViewStation createWebViewStation() {
            WebViewStation station = new WebViewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_WEBVIEW[0], "com.ixvirio.app.classes.common.webview.WebViewActivity");
            return station;
        }

        /**
         * pathMatched can be any of the three PATH_WEBVIEW entries; all of them build the same
         * activity and station type.
         */
        static WebViewStation createWebViewStation(Uri uri, String pathMatched, UriParamsParser parser) {
            WebViewStation station = new WebViewStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.common.webview.WebViewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static WebViewStation getWebViewStation(Intent intent) {
            WebViewStation station = new WebViewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        static ColorPickerStation createColorPickerStation(Uri uri, String pathMatched, UriParamsParser parser) {
            ColorPickerStation station = new ColorPickerStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.common.ColorPickerActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }


        /**
         * Debug has both factories but returns a plain BaseStation, so any parameters come only
         * from the uri or from BaseStation itself.
         */
        public static BaseStation createDebugStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_DEBUG[0], "com.ixvirio.app.classes.common.DebugActivity");
            return station;
        }

        static BaseStation createDebugStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.common.DebugActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PublicFragmentStation createPublicFragmentStation() {
            PublicFragmentStation station = new PublicFragmentStation();
            // This activity is under common.view.activity, not under classes like the other Common
            // targets.
            station.set(MODULE_NAME, "ixvirio://", PATH_PUBLICFRAGMENT[0], "com.ixvirio.app.common.view.activity.PublicFragmentActivity");
            return station;
        }

        static PublicFragmentStation createPublicFragmentStation(Uri uri, String pathMatched, UriParamsParser parser) {
            PublicFragmentStation station = new PublicFragmentStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.common.view.activity.PublicFragmentActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

    }
    //================================================= 通用模块 路由代码 结束=================================

    //================================================= 奖励模块 路由代码 开始================================
    public static class Reward {

        /**
         * Reward has a single path and only a uri-based factory. Its station cannot be created
         * without a uri in this class.
         */
        public static String MODULE_NAME = "Reward";

        public static final String PATH_REWARD[] = {
                "ixvirio.bonus",
        };

        static BaseStation createRewardStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.extentions.reward.RewardActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

    }
    //================================================= 奖励模块 路由代码 结束=================================

    //================================================= 商店模块 路由代码 开始================================
    public static class FaceStore {

        public static String MODULE_NAME = "FaceStore";

        /**
         * The path is "ixvirio.store", not a facestore path, yet it routes to StickerActivity. It
         * is reachable only through the uri-based factory.
         */
        public static final String PATH_STICKER[] = {
                "ixvirio.store",
        };

        /**
         * The Old stations target activities under classes.store. StickerDetail and
         * StickerDownload target presentation.store. Each pair uses its own station type and path,
         * so the two generations can't be swapped by editing the path alone.
         */
        public static final String PATH_STICKERDETAILOLD[] = {
                "ixvirio.facestore.StickerDetailOld",
        };

        /**
         * The path string reads StickerOldDownload, with the words in a different order from the
         * constant's name. The factory sends the string as written.
         */
        public static final String PATH_STICKERDOWNLOADOLD[] = {
                "ixvirio.facestore.StickerOldDownload",
        };

        public static final String PATH_STICKERLIST[] = {
                "ixvirio.facestore.StickerList",
        };

        public static final String PATH_STICKERDETAIL[] = {
                "ixvirio.facestore.StickerDetail",
        };

        public static final String PATH_STICKERDOWNLOAD[] = {
                "ixvirio.facestore.StickerDownload",
        };

        public static final String PATH_MINESTICKER[] = {
                "ixvirio.facestore.MineSticker",
        };

        /**
         * Only reachable from a matched uri. The activity is StickerActivity under classes.store,
         * separate from the presentation.store sticker list.
         */
        static BaseStation createStickerStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.store.StickerActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StickerDetailOldStation createStickerDetailOldStation() {
            StickerDetailOldStation station = new StickerDetailOldStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDETAILOLD[0], "com.ixvirio.app.classes.store.StickerDetailOldActivity");
            return station;
        }

        static StickerDetailOldStation createStickerDetailOldStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDetailOldStation station = new StickerDetailOldStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.store.StickerDetailOldActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDetailOldStation getStickerDetailOldStation(Intent intent) {
            StickerDetailOldStation station = new StickerDetailOldStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StickerDownloadOldStation createStickerDownloadOldStation() {
            StickerDownloadOldStation station = new StickerDownloadOldStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDOWNLOADOLD[0], "com.ixvirio.app.classes.store.StickerDownloadOldActivity");
            return station;
        }

        static StickerDownloadOldStation createStickerDownloadOldStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDownloadOldStation station = new StickerDownloadOldStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.store.StickerDownloadOldActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDownloadOldStation getStickerDownloadOldStation(Intent intent) {
            StickerDownloadOldStation station = new StickerDownloadOldStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * StickerList returns a plain BaseStation, so it has no typed setters for parameters.
         */
        public static BaseStation createStickerListStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERLIST[0], "com.ixvirio.app.presentation.store.view.activity.StickerListActivity");
            return station;
        }

        static BaseStation createStickerListStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.StickerListActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StickerDetailStation createStickerDetailStation() {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDETAIL[0], "com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity");
            return station;
        }

        static StickerDetailStation createStickerDetailStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDetailStation getStickerDetailStation(Intent intent) {
            // Returns a station with only the Intent's data filled in. Module, scheme, path and
            // activity are left unset, as with every Intent reader in this class.
            StickerDetailStation station = new StickerDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StickerDownloadStation createStickerDownloadStation() {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDOWNLOAD[0], "com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity");
            return station;
        }

        static StickerDownloadStation createStickerDownloadStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDownloadStation getStickerDownloadStation(Intent intent) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * MineSticker also uses a plain BaseStation. Its path comes from PATH_MINESTICKER[0] here,
         * or from pathMatched in the uri-based factory.
         */
        public static BaseStation createMineStickerStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_MINESTICKER[0], "com.ixvirio.app.presentation.store.view.activity.MineStickerActivity");
            return station;
        }

        static BaseStation createMineStickerStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.MineStickerActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

    }
    //================================================= 商店模块 路由代码 结束=================================

}
