/*
 * Fans each progress call out to every registered listener. Util.post dispatches the call, going
 * to the main thread or not according to isPostMainThread.
 */
package com.ixvirio.app.chat;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.uploadservice.UploadInfo;

public class UploadShortVideoProgressEventProxy extends EventProxy<UploadShortVideoProgressEvent>
        implements UploadShortVideoProgressEvent {
    @Override
    public void onProgress(final long messageId, final UploadInfo uploadInfo) {
        for (final Register<UploadShortVideoProgressEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Registration is checked again when the runnable runs, because a listener may
                    // unregister between posting and execution.
                    if (register.isRegister()) {
                        register.getEvent().onProgress(messageId, uploadInfo);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
