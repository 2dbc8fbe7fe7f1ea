/*
 * Binds a received voice message row by handing the message and the shared VoiceMessageManager to
 * the view holder. Listener registration on attach and detach is inherited from VoiceMessage.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.VoiceReceiveViewHolder;
import com.ixvirio.app.chat.utils.VoiceMessageManager;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = VoiceReceiveViewHolder.class)
public class VoiceReceiveMessage extends VoiceMessage<VoiceReceiveViewHolder> {

    /**
     * The parent's manager field is private, so this subclass keeps its own reference to the same
     * manager for showData.
     */
    private final VoiceMessageManager voiceMessageManager;

    public VoiceReceiveMessage(VoiceMessageManager voiceMessageManager) {
        super(voiceMessageManager);
        this.voiceMessageManager = voiceMessageManager;
    }

    @Override
    public void onBindViewHolder(Context context, VoiceReceiveViewHolder viewHolder, MessageModel messageModel, int displayPos, AbsRegisterRecyclerViewAdapter<VoiceReceiveViewHolder> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, messageModel, displayPos, absRecyclerViewAdapter, payloads);
        // Passes false, where VoiceSendMessage passes true; this flag is the only showData
        // argument that differs between the two.
        viewHolder.showData(false, messageModel, voiceMessageManager);
        // The braces are placeholders that LogUtil fills with the message and its position.
        LogUtil.d("onBindViewHolder messageModel={} displayPos={}", messageModel, displayPos);
    }
}
