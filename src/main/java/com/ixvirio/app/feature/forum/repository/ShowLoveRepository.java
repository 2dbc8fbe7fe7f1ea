/*
 * Fetches show-love data and prepares photos for upload. Each fetch or bless method subscribes the
 * caller's Subscriber to an Observable from RemoteDatasource and passes the resulting Subscription
 * to addSubscription from BaseRepository. Uploading takes two calls. First, startUpLoadAction
 * turns the pending images of a JSON upload record into CompressPhoto entries through resizePhoto.
 * The caller then hands that list to uploadPhoto.
 */
package com.ixvirio.app.feature.forum.repository;

import android.graphics.BitmapFactory;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.ixvirio.app.data.entity.album.CompressPhoto;
import com.ixvirio.app.data.entity.album.UploadData;
import com.ixvirio.app.data.entity.showlove.DoBlessRspEntity;
import com.ixvirio.app.data.entity.showlove.GetLoverListRspEntity;
import com.ixvirio.app.data.entity.showlove.ShowLoveTips;
import com.ixvirio.app.data.entity.showlove.UserProfileEntity;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class ShowLoveRepository extends BaseRepository {
    private final RemoteDatasource remoteDatasource;

    public ShowLoveRepository(BaseRemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        // Throws ClassCastException unless the argument is a RemoteDatasource.
        this.remoteDatasource = (RemoteDatasource) remoteDatasource;
    }

    public void getUserProfile(Subscriber<UserProfileEntity> subscriber) {
        addSubscription(remoteDatasource.getUserProfile()
                .subscribe(subscriber));
    }

    public void getTip(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getTip()
                .subscribe(subscriber));
    }

    public void getTopTip(Subscriber<ShowLoveTips> subscriber) {
        addSubscription(remoteDatasource.getTopTip()
                .subscribe(subscriber));
    }

    public void doBless(Subscriber<DoBlessRspEntity> subscriber, int sid) {
        addSubscription(remoteDatasource.doBless(sid)
                .subscribe(subscriber));
    }

    public void getLoverList(Subscriber<GetLoverListRspEntity> subscriber, int sid) {
        addSubscription(remoteDatasource.getLoverList(sid)
                .subscribe(subscriber));
    }

    /***********************
     *                      *
     *     album 上传照片     *
     *                     *
     ***********************/

    public void uploadPhoto(List<CompressPhoto> mList){
        // Forwards the list with no Subscriber, so the caller gets no result or error back from
        // this method.
        remoteDatasource.uploadPhoto(mList);
    }

    /**
     * Skips entries before uploadedCount and prepares each later one. Example: uploadImages
     * "a;b;c", origin "true;false", uploadedCount 1 yields b (false) and c, which has no flag at
     * index 2 and so reuses b's false. A count at or past the image total returns an empty list; a
     * negative count makes get throw.
     */
    public List<CompressPhoto> startUpLoadAction(String imageJson) {
        UploadData uploadData = AppTools.getGson().fromJson(imageJson, UploadData.class);//反序列化出上传数据
        final String[] images = uploadData.getUploadImages().split(";");//获取字符串分割出数组
        //这个boolean类型数组对应 images数组
        final String[] origins = uploadData.getOrigin().split(";");
        //从已上传的数量开始继续处理
        final int uploadCount = uploadData.getUploadedCount();
        final List<String> imageList = Arrays.asList(images);//数组转列表

        List<CompressPhoto> tmp = new ArrayList<>();
        if (!imageList.isEmpty()) {
            final List<Boolean> isOrigins = new ArrayList<>();
            // Starts false, so if the resume index already lies past every flag, no flag is read
            // and each remaining image is treated as non-original.
            boolean isOrigin = false;
            for (String origin : origins) {
                // Boolean.valueOf gives true only for "true" in any letter case; every other token
                // becomes false.
                isOrigins.add(Boolean.valueOf(origin));
            }
            final int mCount = imageList.size();

            LogUtil.d("uploadCount:{} mCount：{}", uploadCount, mCount);

            for (int i = uploadCount; i < mCount; i++) {
                String imagePath = imageList.get(i);
                if (imagePath.contains("file://")) {
                    imagePath = imagePath.substring(7);
                }

                //超出标记数组时沿用上一张图片的标记
                if (i < isOrigins.size()) {
                    isOrigin = isOrigins.get(i);
                }

                tmp.add(resizePhoto(imagePath, isOrigin));
            }
        }

        return tmp;
    }



    /**
     * Original photos are rotated into a cache file. If rotation fails, the source file is used as
     * is. Other photos are resized into the cache. Either way the cache name is the MD5 of the
     * source file's absolute path, so two sources with the same name in different folders map to
     * different cache files.
     */
    private CompressPhoto resizePhoto(String originPath, boolean isOrigin) {
        CompressPhoto bean = new CompressPhoto();

        final File sourceFile = new File(originPath);
        if (isOrigin) {
            // Both branches name the cache file after the source path, so repeated calls for one
            // source reuse one file name.
            final File originFile = new File(AppTools.getFileCachePath(), Md5Utils.encrypt(sourceFile.getAbsolutePath()));
            final boolean result = ImageTools.rotateOriginImage(sourceFile.getAbsolutePath(), originFile.getAbsolutePath());

            BitmapFactory.Options opt = new BitmapFactory.Options();
            //只解析原图的宽高信息，不再进行像素采样
            opt.inJustDecodeBounds = true;
            //获得原图像素信息
            BitmapFactory.decodeFile(result ? originFile.getAbsolutePath() : originPath, opt);
            // Bounds-only decoding fills just these two fields; they are -1 if the file cannot be
            // decoded.
            bean.setHeight(opt.outHeight);
            bean.setWidth(opt.outWidth);
            bean.setPath(result ? originFile.getAbsolutePath() : originPath);
            bean.setSize(result ? originFile.length() : sourceFile.length());
            bean.setOrigin(true);
            LogUtil.d("resizePhoto OriginPath: {}", bean.getOriginPath());
            LogUtil.d("resizePhoto fileSize: {}", bean.getSize());
        } else {
            final File destFile = new File(AppTools.getFileCachePath(), Md5Utils.encrypt(sourceFile.getAbsolutePath()));

            // Dimensions come from what the resize call returns, while path and size are read from
            // destFile; File.length gives 0 if nothing was written there.
            bean.transform(ImageTools.resizeImageExByConfig(originPath, destFile.getAbsolutePath()));
            bean.setPath(destFile.getAbsolutePath());
            bean.setSize(destFile.length());
            bean.setOrigin(false);
        }

        bean.setOriginPath(originPath);

        return bean;
    }

}
