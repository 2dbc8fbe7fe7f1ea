/*
 * Binds a sent voice message row by passing true, the message and the shared VoiceMessageManager
 * to the view holder, reusing the listener registration in VoiceMessage.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.VoiceSendViewHolder;
import com.ixvirio.app.chat.utils.VoiceMessageManager;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = VoiceSendViewHolder.class)
public class VoiceSendMessage extends VoiceMessage<VoiceSendViewHolder> {
    /**
     * Kept beside the parent's private copy so onBindViewHolder can hand the manager to showData.
     */
    private final VoiceMessageManager voiceMessageManager;

    public VoiceSendMessage(VoiceMessageManager voiceMessageManager) {
        super(voiceMessageManager);
        this.voiceMessageManager = voiceMessageManager;
    }

    @Override
    public void onBindViewHolder(Context context, VoiceSendViewHolder viewHolder, MessageModel messageModel, int displayPos, AbsRegisterRecyclerViewAdapter<VoiceSendViewHolder> absRecyclerViewAdapter, List<Object> payloads) {
        // The base binding runs before showData, so the holder's voice data is applied last.
        super.onBindViewHolder(context, viewHolder, messageModel, displayPos, absRecyclerViewAdapter, payloads);
        viewHolder.showData(true, messageModel, voiceMessageManager);
    }
}
