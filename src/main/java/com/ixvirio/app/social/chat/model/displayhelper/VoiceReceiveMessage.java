/*
 * Binds received voice messages: after the base binding, the holder's showData receives false, the
 * model and the manager, and the binding is logged with its display position.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.manager.VoiceMessageManager;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.VoiceReceiveViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = VoiceReceiveViewHolder.class)
public class VoiceReceiveMessage extends VoiceMessage<VoiceReceiveViewHolder> {
    /**
     * Separate copy of the manager, since VoiceMessage keeps its own field private; both refer to
     * the same instance.
     */
    private final VoiceMessageManager voiceMessageManager;

    public VoiceReceiveMessage(VoiceMessageManager voiceMessageManager) {
        super(voiceMessageManager);
        this.voiceMessageManager = voiceMessageManager;
    }

    @Override
    public void onBindViewHolder(Context context,
                                 VoiceReceiveViewHolder holder,
                                 MessageModel messageModel,
                                 int displayPos,
                                 AbsRegisterRecyclerViewAdapter<VoiceReceiveViewHolder> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, messageModel, displayPos, adapter, payloads);
        // false marks the receive side; VoiceSendMessage passes true for the same call.
        holder.showData(false, messageModel, voiceMessageManager);

      // Logs the model and display position on every bind, including partial binds with payloads.
      LogUtil.d("onBindViewHolder messageModel={} displayPos={}", messageModel, displayPos);
    }

}
