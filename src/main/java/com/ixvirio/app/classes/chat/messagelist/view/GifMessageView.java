/*
 * Shows an animated GIF message and opens a full-screen player when tapped. setGifImage needs
 * getMsgContentView to have run first. On each call it rebinds the click handler to the current
 * URL, but it reloads the GIF only when the URL differs from mUrl, the last one loaded into this
 * view. setUserType removes the bubble background.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.messagelist.message.model.FaceMessage;

/**
 * Gif消息的View对象
 */

public class GifMessageView extends BaseItemView {
    private ImageView movieView;
    /**
     * Holds the last URL handed to Glide for this view; setGifImage compares against it to avoid
     * reloading the same GIF.
     */
    private String mUrl = "";

    public GifMessageView(Context context) {
        super(context);

    }

    @Override
    public View getMsgContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against mMessageBody without attaching, so the layout's size attributes are
        // resolved for that parent.
        movieView = (ImageView) inflater.inflate(R.layout.view_simple_draweeview, mMessageBody, false);
        return movieView;
    }

    public void setImageResource(int res) {
        //nothing
    }

    public void setGifImage(final FaceMessage faceMessage, final long timestamp) {
        final String url = faceMessage.getUrl();

        LogUtil.d("GifMessage  url = {}   mUrl = ", faceMessage.getUrl(), mUrl);

        // The listener captures this call's url, so a tap always opens the GIF that was bound most
        // recently.
        getMessageBody().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                if (context instanceof ChatActivity) {
                    ((ChatActivity) context).hideInputView();
                }
                Router.Chat.createGifPlayerStation()
                        .setGifPath(url)
                        .setAnimal(7, 0)
                        .start(view.getContext());
            }
        });

        // The transparent background is set only on API 21 and up, because
        // Context.getDrawable(int) exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            movieView.setBackground(Utils.getApp().getDrawable(R.color.transparent));
        }
        // Skipping an unchanged URL avoids restarting the animation and reloading on every bind.
        if (!StringUtils.equals(url, mUrl)) {
            mUrl = url;

            GlideApp.with(getContext())
                    .asGif()
                    .load(mUrl)
                    .decodeDefault()
                    .addListener(new SimpleLoadingListener<GifDrawable>(){
                        @Override
                        public void onLoadingFailed(Exception cause) {
                            super.onLoadingFailed(cause);
                        }
                    })
                    .defaultOptions(mUrl)
                    .into(movieView);
        }
    }

    @Override
    public void setUserType(int userType) {
        super.setUserType(userType);
        mMessageBody.setBackgroundDrawable(null);
    }
}
