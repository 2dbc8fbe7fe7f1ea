/*
 * Publishes a new forum topic, optionally with images. postTopic shows loading, then either posts
 * at once or first uploads the image paths through an ImageBatchUpload built on the upload use
 * case. When the upload succeeds, the returned images are turned into an ext_info JSON string and
 * addTopic runs the post use case. AddTopicSubscriber hides loading, maps the returned topic for
 * the view and shows the server message on API errors. The view must be set and mForumHelper
 * injected before postTopic; destroy unsubscribes both use cases.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.assist.ImageBatchUpload;
import com.ixvirio.app.common.assist.listener.OnImageUploadListener;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.exception.DefaultErrorBundle;
import com.ixvirio.app.domain.exception.ErrorBundle;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.domain.model.forum.ForumDataTopic;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumPostPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.ForumPostView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表主题帖
 */
@PerActivity
public class ForumPostPresenterImpl implements ForumPostPresenter {
    private final UseCase mForumPostUseCase;
    /**
     * Used only by destroy to unsubscribe; uploads go through mImageBatchUpload, which is built on
     * this same use case.
     */
    private final UseCase mForumUploadUseCase;
    private ForumPostView mPostView;
    /**
     * mapper
     */
    private final ForumDataMapper mForumDataMapper;
    @Inject
    protected ForumHelper mForumHelper;

    private final ImageBatchUpload mImageBatchUpload;

    @Inject
    public ForumPostPresenterImpl(
            @Named("addTopic") UseCase forumPostUseCase,
            @Named("forumUpload") UseCase forumUploadUseCase,
            ForumDataMapper forumDataMapper) {
        this.mForumPostUseCase = forumPostUseCase;
        this.mForumUploadUseCase = forumUploadUseCase;
        // One batch uploader per presenter, reused by every postTopic call; setParams replaces its
        // paths and listener before each upload.
        this.mImageBatchUpload = new ImageBatchUpload(forumUploadUseCase);
        this.mForumDataMapper = forumDataMapper;
    }

    @Override
    public void setView(ForumPostView view) {
        mPostView = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        mForumPostUseCase.unsubscribe();
        mForumUploadUseCase.unsubscribe();
    }

    private void showViewLoading() {
        mPostView.showLoading();
    }

    private void hideViewLoading() {
        mPostView.hideLoading();
    }

    private void showError(ErrorBundle errorBundle) {

        // Only API exceptions carry an HttpError with a server message; any other exception shows
        // nothing here.
        if (errorBundle.getException() instanceof BaseApiException) {
            BaseApiException apiException = (BaseApiException) errorBundle.getException();
            HttpError httpError = apiException.getHttpError();
            int code = httpError.getCode();
            String message = httpError.getMessage();
            LogUtil.d("code = {} \n message = ", code, message);
            // An empty message is not passed on, so the view only receives non-empty error text.
            if (!StringUtils.isEmpty(message)) {
                mPostView.showError(message);
            }
        }
    }

    /**
     * 将结果显示到View中
     *
     * @param dataBase
     */
    private void showResultInView(final ForumDataBase dataBase) {
        // The casts assume the post use case emits a ForumDataTopic and the mapper returns a
        // ForumDataTopicModel; any other type throws ClassCastException.
        final ForumDataTopicModel topicModel = (ForumDataTopicModel) mForumDataMapper.transform((ForumDataTopic) dataBase);
        mPostView.showResult(topicModel);
    }

    @Override
    public void postTopic(final String title, final String content, final List<String> paths, boolean isToLover, final int groupId) {
        LogUtil.d("postTopic groupId = {}", groupId);
        showViewLoading();
        // Null or empty paths skip the upload and post at once with a null ext_info.
        if (paths != null && paths.size() > 0) {
            final List<Map<String, Boolean>> list = new ArrayList<>();
            // Paths are added in reverse order, each as a one-entry map from path to true; for
            // example, paths [a, b] become [{b=true}, {a=true}].
            for (int i = paths.size() - 1; i >= 0; i--) {
                final Map<String, Boolean> map = new HashMap<>();
                map.put(paths.get(i), true);
                list.add(map);
            }
            // Copied to a final local so the anonymous listener can capture it.
            final boolean finalIsToLover = isToLover;
            mImageBatchUpload.setParams(list, new OnImageUploadListener() {
                @Override
                public void onSuccess(List<ImageModel> imageResult) {
                    addTopic(title, content, getExtInfo(imageResult), finalIsToLover, groupId);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed or cancelled upload only hides loading; no topic is posted and no
                    // error is shown.
                    hideViewLoading();
                }

                @Override
                public void onCancel() {
                    hideViewLoading();
                }
            });
            mImageBatchUpload.uploadImages();

        } else {
            addTopic(title, content, null, isToLover, groupId);
        }
    }

    private void addTopic(String title, String content, String extInfo, boolean isToLover, int groupId) {
        final UseCaseParams params = new UseCaseParams();
        params.setString("title", title);
        params.setString("content", content);
        params.setString("ext_info", extInfo);
        // Sends -1 as lover_id when the topic is not addressed to the lover; otherwise it asks
        // ForumHelper for the id.
        params.setInt("lover_id", isToLover ? mForumHelper.getForumLoverId() : -1);
        params.setInt("group_id", groupId);
        mForumPostUseCase.execute(new AddTopicSubscriber(), params);
    }

    private class AddTopicSubscriber extends DefaultSubscriber<ForumDataBase> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideViewLoading();
        }

        @Override
        public void onNext(ForumDataBase forumDataBase) {
            super.onNext(forumDataBase);
            // Loading is hidden before mapping, so it is dismissed even if the cast in
            // showResultInView throws.
            hideViewLoading();

            showResultInView(forumDataBase);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideViewLoading();
            if (e instanceof BaseApiException) {
                // Wrapped in a DefaultErrorBundle so showError can reach the HttpError; other
                // exception types only hide loading.
                showError(new DefaultErrorBundle((BaseApiException) e));
            }
        }
    }

    private String getExtInfo(List<ImageModel> imageModels) {
        JSONObject infoObj = new JSONObject();
        // With no images the method returns the string {} rather than null, so an upload that
        // returns nothing still posts an empty JSON object.
        if (imageModels != null && imageModels.size() > 0) {
            JSONArray objArry = new JSONArray();
            // Images are read from last to first, so the JSON array lists them in the reverse of
            // imageResult order.
            for (int i = imageModels.size() - 1; i >= 0; i--) {
                JSONObject obj = new JSONObject();
                try {
                    LogUtil.d("========================== data obj: {}", imageModels.get(i));
                    // The url joins base_url and key with no separator added; for example, base
                    // img/ and key k.jpg give img/k.jpg.
                    obj.put("url", imageModels.get(i).getBase_url() + imageModels.get(i).getKey());
                    obj.put("height", imageModels.get(i).getHeight());
                    obj.put("width", imageModels.get(i).getWidth());
                } catch (JSONException e) {
                    // A failed put is only logged, and the possibly partial object is still added
                    // to the array.
                    e.printStackTrace();
                }
                objArry.put(obj);
            }

            try {
                // The result has the shape {"type":1,"image_urls":[{"url","height","width"},...]}.
                infoObj.put("type", 1);
                infoObj.put("image_urls", objArry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return infoObj.toString();
    }
}
