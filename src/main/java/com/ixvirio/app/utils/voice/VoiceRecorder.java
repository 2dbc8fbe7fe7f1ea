/*
 * Manages one voice note for chat. It prepares an AMR-NB MediaRecorder and the voice cache
 * directory, checks whether the file at path holds data, sends that file as a VoiceMessage with a
 * capped length, or deletes it. hasFile, send and delete all read the same path field, so they act
 * on the same file.
 */
package com.ixvirio.app.utils.voice;

import android.annotation.TargetApi;
import android.media.MediaRecorder;
import android.os.Build;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;

import java.io.File;

public class VoiceRecorder {

    /**
     * Created lazily by initRecorder and then reused.
     */
    private MediaRecorder mRecorder = null;
    private String path = "";
    /**
     * The recorder stops at 60 000 ms; send separately caps the reported length at 60.
     */
    private static final int MAX_DURATION_MS = 1000 * 60;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private void initRecorder() {
        // The recorder is configured only once. Later calls skip this block and only re-check the
        // cache directory.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // From API 10 the output format is AMR_NB, otherwise THREE_GPP; the encoder is AMR-NB
            // either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            } else {
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            }
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setMaxDuration(MAX_DURATION_MS);
        }

        File root = new File(AppTools.getVoiceCachePath());
        // A plain file sitting at the cache path is deleted and replaced by a directory. A missing
        // directory is created along with its parents.
        if (root.exists()) {
            if (!root.isDirectory()) {
                root.delete();
                new File(AppTools.getVoiceCachePath()).mkdirs();
            }
        } else {
            root.mkdirs();
        }
    }

    public void send(int duration) {
        int length = duration;
        // For example, a duration of 75 is sent as 60 and 30 is sent as 30; zero and negative
        // values pass through unchanged.
        if (duration > 60) {
            length = 60;
        }
        VoiceMessage vm = new VoiceMessage();
        vm.setUserType(Message.USERTYPE_USER);
        vm.setStatus(Message.STATUS_SENDING);
        vm.setLength(length);
        vm.setVoicePath(path);
        vm.send();
    }

    public boolean hasFile() {
        boolean result = false;
        if (path != null) {
            File file = new File(path);
            // A file of 6 bytes or fewer counts as having no recording, as does a null path.
            if (file.exists() && file.length() > 6) {
                result = true;
            }
        }
        return result;
    }

    public void delete() {

        File file = new File(path);
        // A missing file is ignored, and the result of delete is not checked.
        if (file.exists()) {
            file.delete();
        }
    }

}
