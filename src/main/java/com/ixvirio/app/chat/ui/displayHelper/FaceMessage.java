/*
 * Loads the sticker image for face messages after the shared bind, and only on a full bind;
 * payload-only binds leave the sticker untouched.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.FaceViewHolder;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.util.List;

public abstract class FaceMessage<T extends FaceViewHolder> extends BaseMessage<T> {

    @Override
    public void onBindViewHolder(Context context, T viewHolder, MessageModel t, int pos, AbsRegisterRecyclerViewAdapter<T> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, t, pos, absRecyclerViewAdapter, payloads);

        if (payloads.isEmpty()) {
            MessageMedia media = t.getMessageObject().getMedia();
            // Nothing is requested when the message has no media or no face entry.
            if (media != null && media.getFace() != null) {
                String emotionType = media.getFace().getEmotionType();
                // Fade is set to 0 so the sticker appears at once when it loads, with a progress
                // drawable shown until then.
                DisplayOptions.Builder builder = DisplayOptions.newBuilder(viewHolder.mIvFaceView)
                        .uri(media.getFace().getUrl())
                        .fadeDuration(0)
                        .progressDrawableId(R.drawable.sticker_load01);

                // Only an emotion type of exactly "gif" loads as animated, with scale type 2; any
                // other type, including null, loads as a still image.
                if ("gif".equals(emotionType)) {
                    builder.asGif(true).scaleType(2);
                } else {
                    builder.asGif(false);
                }
                ImageLoader2.getInstance().showImage(builder.build());
            }
        }
    }
}
