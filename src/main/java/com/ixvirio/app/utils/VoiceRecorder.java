/*
 * Records microphone audio into AMR-NB files capped at 60 seconds. startRecord picks a time-named
 * file in the cache folder and starts a MediaRecorder that is created lazily. stopRecording stops
 * and releases it, then registers the file in the app cache under the same name. hasFile,
 * getVoicePath and delete all work from the fileName and path fields, so they always refer to the
 * most recent startRecord call.
 */
package com.ixvirio.app.utils;

import android.media.MediaRecorder;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.utils.extras.PermissionCheckUtils;

import java.io.File;

public class VoiceRecorder {

    private MediaRecorder mRecorder = null;
    private String fileName = "";
    private String path = "";//文件路径

    private final static int MAX_DURATION_MS                = 60 * 1000;

    /**
     * 初始化
     */
    private void initRecorder(){
        // The recorder is rebuilt only when null; stopping or a failed start clears it, so each
        // recording gets a freshly configured instance. MediaRecorder needs the source, then the
        // format, then the encoder, in that order.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//麦克风
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);//音频输出格式
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//设置音频编码
            mRecorder.setMaxDuration(MAX_DURATION_MS);//设置录制最大时长
        }
    }


    /**
     * 开始录制
     */
    public boolean startRecord() {
        if(!PermissionCheckUtils.isAudioCanUse()){
            return false;
        }

        boolean success = true;

        // The millisecond timestamp names the file, for example 123456789.amr, and is kept so the
        // cache calls can find the file later.
        fileName = System.currentTimeMillis() + ".amr";
        path = AppTools.getFileCachePath() + File.separator + fileName;

        LogUtil.d(true, "path:{}", path);

        try {
            initRecorder();
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // The failed recorder is released and cleared so the next initRecorder builds a new
            // one and stopRecording does nothing.
            success = false;
            if (mRecorder != null) {
                mRecorder.reset();
                mRecorder.release();
            }
            mRecorder = null;
            e.printStackTrace();
            LogUtil.e(true, "exception:{}", e.getMessage());
        }
        return success;
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        if (mRecorder != null) {
            try {
                // stop throws if no valid audio was captured, for example when called right after
                // start; finally still releases the recorder.
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mRecorder.reset();
                mRecorder.release();
            }
            mRecorder = null;
            // Runs even when stop failed, so the cache may receive a file that holds no audio.
            AppTools.getAppCache().cacheToDisc(fileName, new File(path));
        }
    }

    public MediaRecorder getRecorder() {
        return mRecorder;
    }

    public boolean hasFile(){
        byte[] bytes = AppTools.getAppCache().getBytes(fileName);
        // A file of 6 bytes or fewer is only the "#!AMR\n" header with no audio frames, so it
        // counts as no recording.
        if(bytes != null && bytes.length > 6){
            return true;
        }else {
            return false;
        }
    }

    public String getVoicePath(){
        return AppTools.getAppCache().getPath(fileName);
    }

    public void delete(){
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
        // Clears both the raw cache-folder file and the app cache entry under the same name.
        AppTools.getAppCache().remove(fileName);
    }

}
