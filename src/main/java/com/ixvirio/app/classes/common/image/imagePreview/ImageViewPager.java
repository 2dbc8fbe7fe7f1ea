package com.ixvirio.app.classes.common.image.imagePreview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.repository.ChatRepository;
import com.ixvirio.app.classes.chat.repository.api.ChatApi;
import com.ixvirio.app.classes.chat.repository.datasource.RemoteDatasource;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.feature.photopreview.event.ImgUrlEventSticky;
import com.ixvirio.app.utils.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * Shows pictures full screen, one page each, starting at the "position" extra. "from" says where
 * they come from: 1 or 2 the chat's photos, 4 the picker's pictures (sent as a sticky
 * ImagePreviewEvent), 9 the "imageUrls" extra, 7 (street after-sale), 10 (game) and 12 (street
 * product) a sticky ImgUrlEventSticky, 11 the "mImageUrls" extra. On leaving it returns the page
 * it was on under "position". A chat photo can be added to the couple's album from its menu.
 */
public class ImageViewPager extends BaseCompatActivity {

    public static final int FROM_CHAT = 1;
    public static final int FROM_HISTORY = 2;
    public static final int FROM_PICKER = 4;
    public static final int FROM_STREET_SERVICE = 7;
    public static final int FROM_FORUM = 9;
    public static final int FROM_GAME = 10;
    public static final int FROM_LOVE_TRACK = 11;
    public static final int FROM_STREET_PRODUCT = 12;

    /** Set by the injector when a component gives one; the album upload then goes through it. */
    PhotoAlbumRepository mPhotoAlbumRepository;

    private ViewPager viewPager;
    private TextView indexText;
    private BaseImageController controller;
    private List<String> stickyUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view_pager);
        viewPager = findViewById(R.id.image_view_pager);
        indexText = findViewById(R.id.image_view_pager_index);
        int from = getIntent().getIntExtra("from", FROM_FORUM);
        int position = getIntent().getIntExtra("position", 0);
        controller = createController(from);
        if (controller == null || controller.getCount() == 0) {
            finish();
            return;
        }
        viewPager.setAdapter(controller);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndex(page);
                controller.updateImageState(page);
            }
        });
        int start = Math.max(0, Math.min(position, controller.getCount() - 1));
        viewPager.setCurrentItem(start, false);
        showIndex(start);
    }

    private BaseImageController createController(int from) {
        switch (from) {
            case FROM_CHAT:
            case FROM_HISTORY:
                List<PhotoMessage> photos = new ArrayList<>();
                for (Message message : MessageList.getInstance().getAllPhoto()) {
                    photos.add((PhotoMessage) message);
                }
                return new ChatImagePreviewController(photos, this, viewPager, from);
            case FROM_PICKER:
                EventBus.registerSticky((ImagePreviewEvent) urls -> stickyUrls = urls);
                EventBus.unregisterSticky(ImagePreviewEvent.class);
                return new LoveTrackImageController(this, viewPager, stickyUrls);
            case FROM_STREET_SERVICE:
            case FROM_GAME:
            case FROM_STREET_PRODUCT:
                ImgUrlEventSticky event = RxBus.getDefault().getStickyEvent(ImgUrlEventSticky.class);
                return new LoveTrackImageController(this, viewPager,
                        event == null || event.getImgUrls() == null ? null : Arrays.asList(event.getImgUrls()));
            case FROM_LOVE_TRACK:
                return urlController("mImageUrls");
            default:
                return urlController("imageUrls");
        }
    }

    private BaseImageController urlController(String extra) {
        String[] urls = getIntent().getStringArrayExtra(extra);
        return new LoveTrackImageController(this, viewPager, urls == null ? null : Arrays.asList(urls));
    }

    @Override
    public void finish() {
        if (viewPager != null) {
            setResult(RESULT_OK, new android.content.Intent().putExtra("position", viewPager.getCurrentItem()));
        }
        super.finish();
    }

    /** "3 / 5" on the third of five pages; nothing for a single page. */
    private void showIndex(int page) {
        int count = controller.getCount();
        indexText.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        indexText.setText((page + 1) + " / " + count);
    }

    /** Adds a chat photo, by its image key, to the couple's album. */
    public void uploadToAlbum(String imageKey, int width, int height, boolean isOrigin) {
        JSONObject json = new JSONObject();
        try {
            json.put("height", height);
            json.put("is_origin", isOrigin ? 1 : 0);
            json.put("width", width);
            json.put("url", imageKey);
            json.put("fsize", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showBlockLoading();
        if (mPhotoAlbumRepository != null) {
            mPhotoAlbumRepository.addFromChat(json.toString()).subscribe(new UploadSubscriber<Boolean>());
        } else {
            new ChatRepository(new RemoteDatasource(new ChatApi())).addPhotoFromChat(json.toString(), new UploadSubscriber<String>());
        }
    }

    /** The preview without the album's buttons. */
    public void showNomalPreview() {
        indexText.setVisibility(controller.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The picture alone, full screen. */
    public void showFullPreview() {
        indexText.setVisibility(View.GONE);
    }

    private class UploadSubscriber<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            hideBlockLoading();
            TipDialogTools.showError(ImageViewPager.this, R.string.album_upload_fail, 1500);
        }

        @Override
        public void onNext(T result) {
            hideBlockLoading();
            TipDialogTools.showOk(ImageViewPager.this, R.string.album_upload_success2, 1500);
        }
    }
}
