/*
 * Shared sticker binder. After the base bind it loads the face URL from the message media into
 * mIvFaceView, centre-cropping both still images and animated WebP frames.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.FaceViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.util.List;

public abstract class FaceMessage<T extends FaceViewHolder> extends BaseMessage<T> {

    @Override
    public void onBindViewHolder(Context appContext, final T holder, MessageModel model, int position,
                                 AbsRegisterRecyclerViewAdapter<T> adapter, List<Object> payloads) {
        super.onBindViewHolder(appContext, holder, model, position, adapter, payloads);
        // Partial payload binds stop here so that a send-state update does not reload the image.
        if (!payloads.isEmpty()) {
            return;
        }

        final String filePath = model.getMessageObject().getMedia().getFace().getUrl();
        LogUtil.d("wcchat gif图片加载地址:{}", filePath);

        CenterCrop centerCrop = new CenterCrop();
        GlideApp.with(appContext)
                .load(filePath)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                .into(holder.mIvFaceView);
    }
}
