package com.ixvirio.router;

import android.content.Intent;
import android.net.Uri;
import com.ixvirio.router.anniversary.AddAnniversaryActivityStation;
import com.ixvirio.router.anniversary.AnniversaryChangeBackgroundStation;
import com.ixvirio.router.anniversary.AnniversaryDetailStation;
import com.ixvirio.router.anniversary.AnniversaryRepeatStation;
import com.ixvirio.router.singleton.SDisposablePhotoPreviewStation;
import com.ixvirio.router.singleton.SwipingMatchesStation;
import com.ixvirio.router.street.StreetAddOrEditAddressStation;
import com.ixvirio.router.street.StreetAddressManagerStation;
import com.ixvirio.router.street.StreetCommentsStation;
import com.ixvirio.router.street.StreetCustomerServiceStation;
import com.ixvirio.router.street.StreetDeliveryStation;
import com.ixvirio.router.street.StreetOrderDetailStation;
import com.ixvirio.router.street.StreetOrderStation;
import com.ixvirio.router.street.StreetProductDetailStation;
import com.ixvirio.router.street.StreetProductOrderStation;
import com.ixvirio.router.street.StreetWebPageStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 应用内路由跳转总入口 <br>
 */
public class Router {

    /**
     * Groups the route constants and station factories for the Singleton module. A route can have
     * up to three entry points: a public no-argument factory for code that opens a page, a
     * package-private factory for an incoming uri, and a get method that rebuilds a station from a
     * received Intent.
     */
    public static class Singleton {

        /**
         * This field is not final, and every factory below reads it each time it is called.
         * Assigning a new value therefore changes the module recorded by every station built after
         * the assignment.
         */
        public static String MODULE_NAME = "Singleton";//module enname
        /**
         * The arrays are final, but their elements are not. Writing to index 0 would change the
         * path that the no-argument factory records. Each array must keep at least one element,
         * because the factories read index 0.
         */
        public final static String[] PATH_SDISPOSABLEPHOTOPREVIEW = new String[]{"ixvirio.singleton.DisposablePhotoPreview"};
        public final static String[] PATH_SWIPINGMATCHES = new String[]{"ixvirio.singleton.SwipingMatches"};
        public final static String[] PATH_CUSTOMREPORT = new String[]{"ixvirio.singleton.CustomReport"};

        /**
         * This factory fixes the scheme, element 0 of the path array and the target class. The
         * target class is a plain string, so the compiler does not catch a renamed or moved
         * activity. This string and the one in the uri overload must be changed together.
         */
        public static SDisposablePhotoPreviewStation createSDisposablePhotoPreviewStation(){
            SDisposablePhotoPreviewStation station = new SDisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SDISPOSABLEPHOTOPREVIEW[0],"com.ixvirio.app.chat.ui.activity.SDisposablePhotoPreviewActivity");
            return station;
        }

        /**
         * This factory is package-private, so only classes in com.ixvirio.router can build a
         * station from an incoming uri. It calls set() before setDataFromUri. It records the
         * caller's uriPath in place of the PATH constant, so the station keeps the path it was
         * reached by.
         */
        static SDisposablePhotoPreviewStation createSDisposablePhotoPreviewStation(Uri uri, String uriPath, UriParamsParser parser){
            SDisposablePhotoPreviewStation station = new SDisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.chat.ui.activity.SDisposablePhotoPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * This method does not call set(). The module, scheme, path and target class come only
         * from what setDataFromIntent reads out of the intent.
         */
        public static SDisposablePhotoPreviewStation getSDisposablePhotoPreviewStation(Intent intent){
            SDisposablePhotoPreviewStation station = new SDisposablePhotoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * This follows the same pattern as createSDisposablePhotoPreviewStation. The target class
         * lives in a different package from the chat activity above, so each route's class string
         * has to be checked on its own.
         */
        public static SwipingMatchesStation createSwipingMatchesStation(){
            SwipingMatchesStation station = new SwipingMatchesStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SWIPINGMATCHES[0],"com.ixvirio.app.singleton.home.view.activity.MatchesActivity");
            return station;
        }

        static SwipingMatchesStation createSwipingMatchesStation(Uri uri, String uriPath, UriParamsParser parser){
            SwipingMatchesStation station = new SwipingMatchesStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.singleton.home.view.activity.MatchesActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SwipingMatchesStation getSwipingMatchesStation(Intent intent){
            SwipingMatchesStation station = new SwipingMatchesStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * This route has no station subclass of its own and builds a BaseStation directly.
         */
        public static BaseStation createCustomReportStation(){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CUSTOMREPORT[0],"com.ixvirio.app.singleton.home.view.activity.CustomReportActivity");
            return station;
        }

        /**
         * The uriPath goes through unchanged, in the same way as the other uri factories.
         */
        static BaseStation createCustomReportStation(Uri uri, String uriPath, UriParamsParser parser){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.singleton.home.view.activity.CustomReportActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }
    }

    /**
     * 纪念日
     */
    public static class Anniversary {

        /**
         * The same rule applies as for Singleton.MODULE_NAME: all Anniversary factories read this
         * field when they are called, so reassigning it affects every later station.
         */
        public static String MODULE_NAME = "Anniversary";//module enname
        /**
         * Every path in this module starts with "ixvirio.anniversary."; the factories use each
         * array's element 0 as the default path.
         */
        public final static String[] PATH_ANNIVERSARY = new String[]{"ixvirio.anniversary.Anniversary"};
        public final static String[] PATH_ANNIVERSARYREPEAT = new String[]{"ixvirio.anniversary.AnniversaryRepeat"};
        public final static String[] PATH_ANNIVERSARYDETAIL = new String[]{"ixvirio.anniversary.detail"};
        public final static String[] PATH_ADDANNIVERSARYACTIVITY = new String[]{"ixvirio.anniversary.AddAnniversary"};
        public final static String[] PATH_ANNIVERSARYCHANGEBACKGROUND = new String[]{"ixvirio.anniversary.AnniversaryChangeBackground"};

        /**
         * This route uses BaseStation directly, like CustomReport. The scheme and target class
         * string must stay identical to the uri overload below.
         */
        public static BaseStation createAnniversaryStation(){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARY[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity");
            return station;
        }

        /**
         * This factory is package-private and stores the caller's uriPath rather than
         * PATH_ANNIVERSARY[0].
         */
        static BaseStation createAnniversaryStation(Uri uri, String uriPath, UriParamsParser parser){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static AnniversaryRepeatStation createAnniversaryRepeatStation(){
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARYREPEAT[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryRepeatActivity");
            return station;
        }

        static AnniversaryRepeatStation createAnniversaryRepeatStation(Uri uri, String uriPath, UriParamsParser parser){
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryRepeatActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * No route is set here. The returned station holds only what setDataFromIntent recovers
         * from the intent.
         */
        public static AnniversaryRepeatStation getAnniversaryRepeatStation(Intent intent){
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static AnniversaryDetailStation createAnniversaryDetailStation(){
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARYDETAIL[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity");
            return station;
        }

        static AnniversaryDetailStation createAnniversaryDetailStation(Uri uri, String uriPath, UriParamsParser parser){
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static AnniversaryDetailStation getAnniversaryDetailStation(Intent intent){
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The route name, the path "ixvirio.anniversary.AddAnniversary" and the target class are
         * three separate strings. Renaming one does not rename the others.
         */
        public static AddAnniversaryActivityStation createAddAnniversaryActivityStation(){
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ADDANNIVERSARYACTIVITY[0],"com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity");
            return station;
        }

        static AddAnniversaryActivityStation createAddAnniversaryActivityStation(Uri uri, String uriPath, UriParamsParser parser){
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static AddAnniversaryActivityStation getAddAnniversaryActivityStation(Intent intent){
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation(){
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARYCHANGEBACKGROUND[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity");
            return station;
        }

        static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation(Uri uri, String uriPath, UriParamsParser parser){
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static AnniversaryChangeBackgroundStation getAnniversaryChangeBackgroundStation(Intent intent){
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * 街道
     */
    public static class Street {

        /**
         * The same rule applies as for the other MODULE_NAME fields: every Street factory reads
         * this value at call time, so changing it changes the module of every station built
         * afterwards.
         */
        public static String MODULE_NAME = "Street";//module enname
        public final static String[] PATH_STREETPRODUCTDETAIL = new String[]{"ixvirio.street.detail"};
        public final static String[] PATH_STREETORDER = new String[]{"ixvirio.street.StreetOrder"};
        /**
         * All four order-detail paths open StreetOrderDetailActivity. The no-argument factory
         * always records the first one, "ixvirio.street.delivery". A station carries one of the
         * other three only when it comes from the uri overload, which stores the uriPath it is
         * given.
         */
        public final static String[] PATH_STREETORDERDETAIL = new String[]{"ixvirio.street.delivery", "ixvirio.street.returngoods", "ixvirio.street.aftersalesuccess", "ixvirio.street.aftersalefail"};
        public final static String[] PATH_STREETDELIVERY = new String[]{"ixvirio.street.StreetDelivery"};
        public final static String[] PATH_STREETPRODUCTORDER = new String[]{"ixvirio.street.StreetProductOrder"};
        public final static String[] PATH_STREETADDRESSMANAGER = new String[]{"ixvirio.street.StreetAddressManager"};
        public final static String[] PATH_STREETADDOREDITADDRESS = new String[]{"ixvirio.street.StreetAddOrEditAddress"};
        public final static String[] PATH_STREETWEBPAGE = new String[]{"ixvirio.street.StreetWebPage"};
        public final static String[] PATH_STREETCOMMENTS = new String[]{"ixvirio.street.StreetComments"};
        public final static String[] PATH_STREETCUSTOMERSERVICE = new String[]{"ixvirio.street.StreetCustomerService"};
        public final static String[] PATH_STREETSERVICECHOOSE = new String[]{"ixvirio.street.StreetServiceChoose"};
        public final static String[] PATH_STREETORDERREMIND = new String[]{"ixvirio.street.StreetOrderRemind"};
        public final static String[] PATH_STREETCOMMENTPRODUCT = new String[]{"ixvirio.street.StreetCommentProduct"};
        public final static String[] PATH_STREETORDERREVIEWS = new String[]{"ixvirio.street.StreetOrderReviews"};
        public final static String[] PATH_STREETAFTERSALELOGISTICS = new String[]{"ixvirio.street.StreetAfterSaleLogistics"};
        public final static String[] PATH_STREETORDERAFTERSALE = new String[]{"ixvirio.street.StreetOrderAfterSale"};
        public final static String[] PATH_STREETFEEDBACK = new String[]{"ixvirio.street.feedback"};
        public final static String[] PATH_STREETTAEAUTHORIZATION = new String[]{"ixvirio.street.StreetTaeAuthorization"};
        /**
         * This array holds three paths under the "ixvirio.life." prefix rather than
         * "ixvirio.street.". Any factory that follows the pattern here would take element 0,
         * "ixvirio.life.scene", as its default.
         */
        public final static String[] PATH_STREETLIFESERVICE = new String[]{"ixvirio.life.scene","ixvirio.life.activity","ixvirio.life.special"};

        /**
         * The path is "ixvirio.street.detail", not a name built from the class name. A link must
         * use this exact value to reach the product detail page.
         */
        public static StreetProductDetailStation createStreetProductDetailStation(){
            StreetProductDetailStation station = new StreetProductDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETPRODUCTDETAIL[0],"com.ixvirio.app.classes.street.StreetProductDetailActivity");
            return station;
        }

        /**
         * This factory stores the caller's uriPath and then applies the uri's data. The station
         * subclass decides which query values it keeps.
         */
        static StreetProductDetailStation createStreetProductDetailStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetProductDetailStation station = new StreetProductDetailStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetProductDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetProductDetailStation getStreetProductDetailStation(Intent intent){
            StreetProductDetailStation station = new StreetProductDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetOrderStation createStreetOrderStation(){
            StreetOrderStation station = new StreetOrderStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDER[0],"com.ixvirio.app.classes.street.StreetOrderActivity");
            return station;
        }

        static StreetOrderStation createStreetOrderStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetOrderStation station = new StreetOrderStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetOrderActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetOrderStation getStreetOrderStation(Intent intent){
            StreetOrderStation station = new StreetOrderStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * This factory always uses element 0 of PATH_STREETORDERDETAIL. A caller that needs
         * "returngoods", "aftersalesuccess" or "aftersalefail" gets it only through the uri
         * overload.
         */
        public static StreetOrderDetailStation createStreetOrderDetailStation(){
            StreetOrderDetailStation station = new StreetOrderDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDERDETAIL[0],"com.ixvirio.app.classes.street.StreetOrderDetailActivity");
            return station;
        }

        /**
         * The uriPath goes through unchanged. A station built from "ixvirio.street.returngoods"
         * therefore keeps that path instead of being reset to PATH_STREETORDERDETAIL[0].
         */
        static StreetOrderDetailStation createStreetOrderDetailStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetOrderDetailStation station = new StreetOrderDetailStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetOrderDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Delivery has its own path and its own activity, separate from the
         * "ixvirio.street.delivery" alias of the order-detail route. The two strings differ only
         * in case and in their final word, so an edit to one must not be copied to the other.
         */
        public static StreetDeliveryStation createStreetDeliveryStation(){
            StreetDeliveryStation station = new StreetDeliveryStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETDELIVERY[0],"com.ixvirio.app.classes.street.StreetDeliveryActivity");
            return station;
        }

        static StreetDeliveryStation createStreetDeliveryStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetDeliveryStation station = new StreetDeliveryStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetDeliveryActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetDeliveryStation getStreetDeliveryStation(Intent intent){
            StreetDeliveryStation station = new StreetDeliveryStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetProductOrderStation createStreetProductOrderStation(){
            StreetProductOrderStation station = new StreetProductOrderStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETPRODUCTORDER[0],"com.ixvirio.app.classes.street.StreetProductOrderActivity");
            return station;
        }

        static StreetProductOrderStation createStreetProductOrderStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetProductOrderStation station = new StreetProductOrderStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetProductOrderActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetProductOrderStation getStreetProductOrderStation(Intent intent){
            StreetProductOrderStation station = new StreetProductOrderStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetAddressManagerStation createStreetAddressManagerStation(){
            StreetAddressManagerStation station = new StreetAddressManagerStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETADDRESSMANAGER[0],"com.ixvirio.app.classes.street.StreetAddressManagerActivity");
            return station;
        }

        static StreetAddressManagerStation createStreetAddressManagerStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetAddressManagerStation station = new StreetAddressManagerStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetAddressManagerActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetAddressManagerStation getStreetAddressManagerStation(Intent intent){
            StreetAddressManagerStation station = new StreetAddressManagerStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetAddOrEditAddressStation createStreetAddOrEditAddressStation(){
            StreetAddOrEditAddressStation station = new StreetAddOrEditAddressStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETADDOREDITADDRESS[0],"com.ixvirio.app.classes.street.StreetAddOrEditAddressActivity");
            return station;
        }

        static StreetAddOrEditAddressStation createStreetAddOrEditAddressStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetAddOrEditAddressStation station = new StreetAddOrEditAddressStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetAddOrEditAddressActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetAddOrEditAddressStation getStreetAddOrEditAddressStation(Intent intent){
            StreetAddOrEditAddressStation station = new StreetAddOrEditAddressStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The web page route carries its own station type. Any page parameters are read by
         * setDataFromUri or setDataFromIntent in that type, not here.
         */
        public static StreetWebPageStation createStreetWebPageStation(){
            StreetWebPageStation station = new StreetWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETWEBPAGE[0],"com.ixvirio.app.classes.street.StreetWebPageActivity");
            return station;
        }

        static StreetWebPageStation createStreetWebPageStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetWebPageStation station = new StreetWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetWebPageActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetWebPageStation getStreetWebPageStation(Intent intent){
            StreetWebPageStation station = new StreetWebPageStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static StreetCommentsStation createStreetCommentsStation(){
            StreetCommentsStation station = new StreetCommentsStation();
            // The class name string must match the activity's declared name character for
            // character. The same string is repeated in the uri overload below, and both copies
            // must be edited together.
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETCOMMENTS[0],"com.ixvirio.app.classes.street.StreetCommentsAvtivity");
            return station;
        }

        static StreetCommentsStation createStreetCommentsStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetCommentsStation station = new StreetCommentsStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetCommentsAvtivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static StreetCommentsStation getStreetCommentsStation(Intent intent){
            StreetCommentsStation station = new StreetCommentsStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Customer service offers a no-argument factory and a uri factory. Like every other
         * no-argument factory, the first one records element 0 of its path array.
         */
        public static StreetCustomerServiceStation createStreetCustomerServiceStation(){
            StreetCustomerServiceStation station = new StreetCustomerServiceStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETCUSTOMERSERVICE[0],"com.ixvirio.app.classes.street.StreetCustomerServiceActivity");
            return station;
        }

        static StreetCustomerServiceStation createStreetCustomerServiceStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetCustomerServiceStation station = new StreetCustomerServiceStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetCustomerServiceActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

    }
}
