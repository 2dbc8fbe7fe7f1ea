/*
 * Holds the state of a photo album post while the user edits it: a list of picked image paths, a
 * parallel list of original-image flags and a running count. Selections arrive through
 * setImageUrls or addImageUrls and leave through the index-based removals, which keep both lists
 * in step. saveUploadData then flattens both lists and the cleaned caption into an UploadData
 * record, serialises it with Gson into the user preferences and marks the activity result as OK
 * for the caller to act on.
 */
package com.ixvirio.app.feature.photoalbum.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.album.UploadData;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.utils.extras.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 相册上传图文的Presenter,负责协调View和Data的交互.
 */
@PerActivity
public class AlbumPostPresenter {
    /**
     * Raised by the number of URLs added and lowered by one per removal, so it follows imgUrlsList
     * size only while calls keep both lists the same length.
     */
    private int selectImageCount = 0;
    private ArrayList<String> imgUrlsList = new ArrayList<>();
    /**
     * Indexed in step with imgUrlsList, so entry i says whether image i is sent as the original.
     */
    private List<Boolean> isOriginList = new ArrayList<>();
    private UserConfigRepository mUserConfigRepository;

    private boolean isPushSelected = true;
    private final Gson mGson;

    private UploadData mUploadData;

    @Inject
    public AlbumPostPresenter(UserConfigRepository userConfigRepository, Gson gson) {
        this.mUserConfigRepository = userConfigRepository;
        this.mGson = gson;
    }

    public List<Boolean> getIsOriginList() {
        return isOriginList;
    }

    /**
     * 设置图片urls，以及是否为原图
     */
    public void setImageUrls(ArrayList<String> imgUrls, List<Boolean> origins) {
        this.imgUrlsList.clear();
        this.isOriginList.clear();
        this.selectImageCount = 0;
        // Clearing first makes this a full replacement, and the count restarts at zero before
        // addImageUrls counts the new list.
        addImageUrls(imgUrls, origins);
    }

    /**
     * 添加要发送到服务器的照片list
     *
     * @param imgUrls 图片的选择
     * @param origins 是否是原图
     */
    public void addImageUrls(ArrayList<String> imgUrls, List<Boolean> origins) {
        this.imgUrlsList.addAll(imgUrls);
        this.isOriginList.addAll(origins);
        // The count grows by the URL list size only, so origins must be the same length for later
        // indexes to line up.
        this.selectImageCount += imgUrls.size();
    }

    /**
     * 是否是原图列表
     */
    public List<Boolean> getOriginData(int dataSize, List<Integer> serverOriginData) {
        List<Boolean> originList = new ArrayList<>();
        // A non-empty server list wins and dataSize is ignored, so the result takes the server
        // list's length.
        if (serverOriginData != null && !serverOriginData.isEmpty()) {
            LogUtil.d("getOriginData {} {}", dataSize, serverOriginData);
            for (int i = 0; i < serverOriginData.size(); i++) {
                // A server value of 0 means original; for example [0, 1, 0] gives [true, false,
                // true].
                originList.add(i, serverOriginData.get(i) == 0);
            }
        } else {
            // With no server data, every one of dataSize images defaults to not original.
            for (int i = 0; i < dataSize; i++) {
                originList.add(false);
            }
        }
        return originList;
    }

    /**
     * 移除需要删除的图片
     *
     * @param position 需要删除的图片位置
     */
    public void removeImageUrl(int position) {
        // Both removals use the int index overload, dropping the same position from each list so
        // they stay aligned.
        this.imgUrlsList.remove(position);
        this.isOriginList.remove(position);
        this.selectImageCount--;
    }

    /**
     * 移除需要删除的图片数组
     *
     * @param positions 需要删除的图片位置
     */
    public void removeImageUrl(int[] positions) {
        // Removals run in the given order on the shrinking lists, so positions {1, 2} on [a, b, c,
        // d] remove b and then d.
        for (int i = 0; i < positions.length; i++) {
            removeImageUrl(positions[i]);
        }
    }

    /**
     * 将图文保存到SharePreferences上了
     */
    public void saveUploadData(Activity activity, String feel) {
        KeyboardUtils.closeSoftKeyboard(activity);
        List<String> uploadImages = getImageUrls();
        List<Boolean> isOrigins = getIsOriginList();

        // Trimming happens before the control characters are replaced, so "hi\nthere " becomes "hi
        // there".
        String feeling = checkString(feel.trim());

        LogUtil.d("AlbumPostPresenter feel = {} feeling = {} ", feel, feeling);
        StringBuilder strImages = new StringBuilder();
        StringBuilder strOrigins = new StringBuilder();
        for (int i = 0; i < uploadImages.size(); i++) {
            strImages.append(uploadImages.get(i));
            // Assumes isOrigins has at least as many entries as uploadImages.
            strOrigins.append(isOrigins.get(i));
            // The separator goes between entries only, so URLs [a, b] with flags [true, false]
            // give "a;b" and "true;false".
            if (i != uploadImages.size() - 1) {
                strImages.append(";");
                strOrigins.append(";");
            }
        }

        this.mUploadData = new UploadData();
        this.mUploadData.setFeeling(feeling);
        this.mUploadData.setUploadImages(strImages.toString());
        this.mUploadData.setOrigin(strOrigins.toString());
        // A new record starts with nothing uploaded, the total set to the image count and an empty
        // upload JSON.
        this.mUploadData.setUploadedCount(0);
        this.mUploadData.setUploadtotalCount(uploadImages.size());
        this.mUploadData.setUploadJson("");

        String json = mGson.toJson(mUploadData);
        SPTools.getUserSP().put("photo_album_upload_data", json, true);

        activity.setResult(Activity.RESULT_OK, new Intent());

    }

    /**
     * 去掉上传文字的\t|\r|\n
     */
    private String checkString(String str) {
        // Each tab, carriage return or line feed becomes one space, so "a\r\nb" becomes "a  b".
        Pattern pattern = Pattern.compile("\t|\r|\n");
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll(" ");
    }

    /**
     * 图片数据
     */
    public ArrayList<String> getImageUrls() {
        // Returns the presenter's own list, so changes made by the caller alter the presenter's
        // state.
        return this.imgUrlsList;
    }

}
