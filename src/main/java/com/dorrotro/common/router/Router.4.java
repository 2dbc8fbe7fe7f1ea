package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.album.PostPhotoStation;
import com.dorrotro.common.router.diary.DiaryDetailStation;
import com.dorrotro.common.router.facestore.StickerDetailStation;
import com.dorrotro.common.router.facestore.StickerDownloadStation;
import com.dorrotro.common.router.localalbum.CropImageStation;
import com.dorrotro.common.router.localalbum.CropStation;
import com.dorrotro.common.router.localalbum.PickPhotoStation;
import com.dorrotro.common.router.react.ReactStation;
import com.dorrotro.common.router.yiqihai.WCVideoChatActivityStation;
import com.dorrotro.common.router.yiqihai.WCVoiceChatActivityStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 路由中心
 */

public class Router {

    /**
     * Sticker store routes. Each route has a scheme, a path list and an activity class name, plus
     * three factory methods. All three factories for a route must use the same station class, so
     * that data written from a URI can be read back by the matching Intent getter.
     */
    public static class FaceStore {
        public static String MODULE_NAME = "FaceStore";

        public static final String SCHEME_STICKERLIST = "ixvirio://";
        /**
         * This screen accepts two paths. createStickerListStation() always records the first one,
         * "ixvirio.store". The URI overload records whichever path the caller passes, so a link
         * that used "ixvirio.facestore.StickerList" keeps that path on its station.
         */
        public static final String[] PATH_STICKERLIST = {"ixvirio.store", "ixvirio.facestore.StickerList"};
        /**
         * The activity is held as a string, not a class literal, so the compiler does not check
         * it. Renaming or moving the activity means updating this name by hand, in this and every
         * other route.
         */
        public static final String ACTIVITY_STICKERLIST = "com.ixvirio.app.presentation.store.view.activity.StickerListActivity";


        /**
         * Builds a station for in-app navigation with the default route: module, scheme, the first
         * path entry and the activity. No extra data is added.
         */
        public static BaseStation createStickerListStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_STICKERLIST, PATH_STICKERLIST[0], ACTIVITY_STICKERLIST);
            return station;
        }

        /**
         * Package-private, so only code in com.dorrotro.common.router builds stations from an incoming
         * URI. routerPath is stored as given rather than taken from PATH_STICKERLIST, so the
         * station keeps the path the link actually used. The route fields are set first, and the
         * URI data is read in afterwards.
         */
        static BaseStation createStickerListStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_STICKERLIST, routerPath, ACTIVITY_STICKERLIST);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Used on the receiving side. Only intent data is loaded here. set() is never called, so
         * this method does not fill in module, scheme, path or activity. Every get*Station method
         * in this class behaves the same way.
         */
        public static BaseStation getStickerListStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_STICKERDETAIL = "ixvirio://";
        public static final String[] PATH_STICKERDETAIL = {"ixvirio.facestore.StickerDetail"};
        public static final String ACTIVITY_STICKERDETAIL = "com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity";


        public static StickerDetailStation createStickerDetailStation() {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, SCHEME_STICKERDETAIL, PATH_STICKERDETAIL[0], ACTIVITY_STICKERDETAIL);
            return station;
        }

        static StickerDetailStation createStickerDetailStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, SCHEME_STICKERDETAIL, routerPath, ACTIVITY_STICKERDETAIL);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static StickerDetailStation getStickerDetailStation(Intent intent) {
            StickerDetailStation station = new StickerDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_STICKERDOWNLOAD = "ixvirio://";
        public static final String[] PATH_STICKERDOWNLOAD = {"ixvirio.facestore.StickerDownload"};
        public static final String ACTIVITY_STICKERDOWNLOAD = "com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity";


        public static StickerDownloadStation createStickerDownloadStation() {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, SCHEME_STICKERDOWNLOAD, PATH_STICKERDOWNLOAD[0], ACTIVITY_STICKERDOWNLOAD);
            return station;
        }

        static StickerDownloadStation createStickerDownloadStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, SCHEME_STICKERDOWNLOAD, routerPath, ACTIVITY_STICKERDOWNLOAD);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static StickerDownloadStation getStickerDownloadStation(Intent intent) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_MINESTICKER = "ixvirio://";
        public static final String[] PATH_MINESTICKER = {"ixvirio.facestore.MineSticker"};
        public static final String ACTIVITY_MINESTICKER = "com.ixvirio.app.presentation.store.view.activity.MineStickerActivity";


        public static BaseStation createMineStickerStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MINESTICKER, PATH_MINESTICKER[0], ACTIVITY_MINESTICKER);
            return station;
        }

        static BaseStation createMineStickerStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MINESTICKER, routerPath, ACTIVITY_MINESTICKER);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static BaseStation getMineStickerStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


    }

    /**
     * Voice and video call routes. The path names describe the call type, not the activity class.
     * Links carry these strings, so renaming the activities must leave them unchanged.
     */
    public static class YiQiHai {
        public static String MODULE_NAME = "YiQiHai";

        public static final String SCHEME_WCVOICECHATACTIVITY = "ixvirio://";
        public static final String[] PATH_WCVOICECHATACTIVITY = {"ixvirio.router.call.voice"};
        public static final String ACTIVITY_WCVOICECHATACTIVITY = "com.ixvirio.app.presentation.home.yiqihai.activity.WCVoiceChatActivity";


        public static WCVoiceChatActivityStation createWCVoiceChatActivityStation() {
            WCVoiceChatActivityStation station = new WCVoiceChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVOICECHATACTIVITY, PATH_WCVOICECHATACTIVITY[0], ACTIVITY_WCVOICECHATACTIVITY);
            return station;
        }

        static WCVoiceChatActivityStation createWCVoiceChatActivityStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            WCVoiceChatActivityStation station = new WCVoiceChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVOICECHATACTIVITY, routerPath, ACTIVITY_WCVOICECHATACTIVITY);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static WCVoiceChatActivityStation getWCVoiceChatActivityStation(Intent intent) {
            WCVoiceChatActivityStation station = new WCVoiceChatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_WCVIDEOCHATACTIVITY = "ixvirio://";
        public static final String[] PATH_WCVIDEOCHATACTIVITY = {"ixvirio.router.call.video"};
        public static final String ACTIVITY_WCVIDEOCHATACTIVITY = "com.ixvirio.app.presentation.home.yiqihai.activity.WCVideoChatActivity";


        public static WCVideoChatActivityStation createWCVideoChatActivityStation() {
            WCVideoChatActivityStation station = new WCVideoChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVIDEOCHATACTIVITY, PATH_WCVIDEOCHATACTIVITY[0], ACTIVITY_WCVIDEOCHATACTIVITY);
            return station;
        }

        static WCVideoChatActivityStation createWCVideoChatActivityStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            WCVideoChatActivityStation station = new WCVideoChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVIDEOCHATACTIVITY, routerPath, ACTIVITY_WCVIDEOCHATACTIVITY);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static WCVideoChatActivityStation getWCVideoChatActivityStation(Intent intent) {
            WCVideoChatActivityStation station = new WCVideoChatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

    }

    /**
     * Album routes. The paths mix two styles: dotted names such as "ixvirio.album" and a slash
     * form, "/router/album/post". Nothing here converts one style to the other, and each path is
     * stored exactly as written.
     */
    public static class Album {
        public static String MODULE_NAME = "Album";

        public static final String SCHEME_PHOTOALBUM = "ixvirio://";
        /**
         * "ixvirio.album" is also the start of the restore path below. The two are separate
         * entries, and each is stored as a whole string.
         */
        public static final String[] PATH_PHOTOALBUM = {"ixvirio.album"};
        public static final String ACTIVITY_PHOTOALBUM = "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity";


        public static BaseStation createPhotoAlbumStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTOALBUM, PATH_PHOTOALBUM[0], ACTIVITY_PHOTOALBUM);
            return station;
        }

        static BaseStation createPhotoAlbumStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTOALBUM, routerPath, ACTIVITY_PHOTOALBUM);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static BaseStation getPhotoAlbumStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_POSTPHOTO = "ixvirio://";
        /**
         * This path uses the slash style, unlike the other album entries. It is stored as written,
         * leading slash included.
         */
        public static final String[] PATH_POSTPHOTO = {"/router/album/post"};
        public static final String ACTIVITY_POSTPHOTO = "com.ixvirio.app.feature.photoalbum.view.activity.PostPhotoActivity";


        public static PostPhotoStation createPostPhotoStation() {
            PostPhotoStation station = new PostPhotoStation();
            station.set(MODULE_NAME, SCHEME_POSTPHOTO, PATH_POSTPHOTO[0], ACTIVITY_POSTPHOTO);
            return station;
        }

        static PostPhotoStation createPostPhotoStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            PostPhotoStation station = new PostPhotoStation();
            station.set(MODULE_NAME, SCHEME_POSTPHOTO, routerPath, ACTIVITY_POSTPHOTO);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static PostPhotoStation getPostPhotoStation(Intent intent) {
            PostPhotoStation station = new PostPhotoStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_PHOTORESTORE = "ixvirio://";
        public static final String[] PATH_PHOTORESTORE = {"ixvirio.album.restore"};
        public static final String ACTIVITY_PHOTORESTORE = "com.ixvirio.app.feature.photoalbum.view.activity.PhotoRestoreActivity";


        public static BaseStation createPhotoRestoreStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTORESTORE, PATH_PHOTORESTORE[0], ACTIVITY_PHOTORESTORE);
            return station;
        }

        static BaseStation createPhotoRestoreStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTORESTORE, routerPath, ACTIVITY_PHOTORESTORE);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static BaseStation getPhotoRestoreStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


    }

    /**
     * React route. There is one path and one activity. Anything that changes from one launch to
     * the next has to travel as station data, read from the URI or the intent.
     */
    public static class React {
        public static String MODULE_NAME = "React";

        public static final String SCHEME_REACT = "ixvirio://";
        public static final String[] PATH_REACT = {"/router/react"};
        public static final String ACTIVITY_REACT = "com.ixvirio.app.reactnative.ReactActivity";


        public static ReactStation createReactStation() {
            ReactStation station = new ReactStation();
            station.set(MODULE_NAME, SCHEME_REACT, PATH_REACT[0], ACTIVITY_REACT);
            return station;
        }

        static ReactStation createReactStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            ReactStation station = new ReactStation();
            station.set(MODULE_NAME, SCHEME_REACT, routerPath, ACTIVITY_REACT);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static ReactStation getReactStation(Intent intent) {
            ReactStation station = new ReactStation();
            station.setDataFromIntent(intent);
            return station;
        }


    }

    /**
     * Local photo picking and cropping. The two crop routes each have their own path, activity and
     * station class. Nothing here falls back from one to the other, so the caller must choose the
     * factory for the activity it wants.
     */
    public static class LocalAlbum {
        public static String MODULE_NAME = "LocalAlbum";

        public static final String SCHEME_PICKPHOTO = "ixvirio://";
        public static final String[] PATH_PICKPHOTO = {"ixvirio.localalbum.localalbum"};
        public static final String ACTIVITY_PICKPHOTO = "com.ixvirio.localalbum.view.activity.LocalAlbumActivity";


        public static PickPhotoStation createPickPhotoStation() {
            PickPhotoStation station = new PickPhotoStation();
            station.set(MODULE_NAME, SCHEME_PICKPHOTO, PATH_PICKPHOTO[0], ACTIVITY_PICKPHOTO);
            return station;
        }

        static PickPhotoStation createPickPhotoStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            PickPhotoStation station = new PickPhotoStation();
            station.set(MODULE_NAME, SCHEME_PICKPHOTO, routerPath, ACTIVITY_PICKPHOTO);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static PickPhotoStation getPickPhotoStation(Intent intent) {
            PickPhotoStation station = new PickPhotoStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Routes to CropImageActivity. The next route, "ixvirio.localalbum.crop", routes to
         * UCropActivity instead, and the two paths differ only by their last segment.
         */
        public static final String SCHEME_CROPIMAGE = "ixvirio://";
        public static final String[] PATH_CROPIMAGE = {"ixvirio.localalbum.cropimage"};
        public static final String ACTIVITY_CROPIMAGE = "com.ixvirio.localalbum.cropper.CropImageActivity";


        public static CropImageStation createCropImageStation() {
            CropImageStation station = new CropImageStation();
            station.set(MODULE_NAME, SCHEME_CROPIMAGE, PATH_CROPIMAGE[0], ACTIVITY_CROPIMAGE);
            return station;
        }

        static CropImageStation createCropImageStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            CropImageStation station = new CropImageStation();
            station.set(MODULE_NAME, SCHEME_CROPIMAGE, routerPath, ACTIVITY_CROPIMAGE);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static CropImageStation getCropImageStation(Intent intent) {
            CropImageStation station = new CropImageStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_CROP = "ixvirio://";
        public static final String[] PATH_CROP = {"ixvirio.localalbum.crop"};
        public static final String ACTIVITY_CROP = "com.ixvirio.localalbum.cropper.UCropActivity";


        public static CropStation createCropStation() {
            CropStation station = new CropStation();
            station.set(MODULE_NAME, SCHEME_CROP, PATH_CROP[0], ACTIVITY_CROP);
            return station;
        }

        static CropStation createCropStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            CropStation station = new CropStation();
            station.set(MODULE_NAME, SCHEME_CROP, routerPath, ACTIVITY_CROP);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static CropStation getCropStation(Intent intent) {
            CropStation station = new CropStation();
            station.setDataFromIntent(intent);
            return station;
        }


    }

    public static class Diary {
        public static String MODULE_NAME = "Diary";

        public static final String SCHEME_DIARYDETAIL = "ixvirio://";
        public static final String[] PATH_DIARYDETAIL = {"ixvirio.todo.detail"};
        public static final String ACTIVITY_DIARYDETAIL = "com.ixvirio.app.diary.controller.DiaryDetailActivity";


        public static DiaryDetailStation createDiaryDetailStation() {
            DiaryDetailStation station = new DiaryDetailStation();
            station.set(MODULE_NAME, SCHEME_DIARYDETAIL, PATH_DIARYDETAIL[0], ACTIVITY_DIARYDETAIL);
            return station;
        }

        static DiaryDetailStation createDiaryDetailStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            DiaryDetailStation station = new DiaryDetailStation();
            station.set(MODULE_NAME, SCHEME_DIARYDETAIL, routerPath, ACTIVITY_DIARYDETAIL);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static DiaryDetailStation getDiaryDetailStation(Intent intent) {
            DiaryDetailStation station = new DiaryDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_DIARYLIST = "ixvirio://";
        public static final String[] PATH_DIARYLIST = {"ixvirio.todo"};
        public static final String ACTIVITY_DIARYLIST = "com.ixvirio.app.diary.controller.DiaryListActivity";


        public static BaseStation createDiaryListStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYLIST, PATH_DIARYLIST[0], ACTIVITY_DIARYLIST);
            return station;
        }

        static BaseStation createDiaryListStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYLIST, routerPath, ACTIVITY_DIARYLIST);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static BaseStation getDiaryListStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_DIARYRESTORE = "ixvirio://";
        /**
         * The factory methods say "restore", but the path ends in "delete" and the activity is
         * DeleteDiaryListActivity. The constants, not the method names, decide where the station
         * points.
         */
        public static final String[] PATH_DIARYRESTORE = {"ixvirio.todo.delete"};
        public static final String ACTIVITY_DIARYRESTORE = "com.ixvirio.app.diary.controller.DeleteDiaryListActivity";


        public static BaseStation createDiaryRestoreStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYRESTORE, PATH_DIARYRESTORE[0], ACTIVITY_DIARYRESTORE);
            return station;
        }

        static BaseStation createDiaryRestoreStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYRESTORE, routerPath, ACTIVITY_DIARYRESTORE);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        public static BaseStation getDiaryRestoreStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


    }
}
