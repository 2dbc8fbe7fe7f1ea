/*
 * Binds sent voice messages by calling the holder's showData with true, the model and the shared
 * manager after the base binding.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;

import com.ixvirio.app.social.chat.manager.VoiceMessageManager;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.VoiceSendViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = VoiceSendViewHolder.class)
public class VoiceSendMessage extends VoiceMessage<VoiceSendViewHolder> {
    /**
     * Kept here because VoiceMessage's field is private; it is the same manager passed to super.
     */
    private final VoiceMessageManager voiceMessageManager;

    public VoiceSendMessage(VoiceMessageManager voiceMessageManager) {
        super(voiceMessageManager);
        this.voiceMessageManager = voiceMessageManager;
    }

    @Override
    public void onBindViewHolder(Context context,
                                 VoiceSendViewHolder holder,
                                 MessageModel messageModel,
                                 int displayPos,
                                 AbsRegisterRecyclerViewAdapter<VoiceSendViewHolder> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, messageModel, displayPos, adapter, payloads);
        // The manager is passed along so the holder uses the same instance whose play listeners
        // VoiceMessage registers on attach.
        holder.showData(true, messageModel, voiceMessageManager);
    }

}
