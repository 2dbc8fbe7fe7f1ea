package com.ixvirio.app.classes.chat;

import android.os.Bundle;

import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.lib.utils.FileUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

import java.io.File;

/**
 * Chooses the chat's background: a picture from the album, copied into the app's files so that it
 * stays when the original goes, or the plain default. Answers RESULT_OK once the choice is kept.
 */
public class ChangeBgActivity extends LoveTitleBarActivity {

    private FileExplorerHelper fileExplorerHelper;

    @Override
    public int getContentLayout() {
        return R.layout.chat_change_bg_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_chat_bg_album).setOnClickListener(v -> pickFromAlbum());
        findViewById(R.id.btn_chat_bg_default).setOnClickListener(v -> {
            ChatBgSetting.saveChatBg(null);
            setResult(RESULT_OK);
            finish();
        });
    }

    private void pickFromAlbum() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        fileExplorerHelper.start(this, 1, results -> {
            if (results == null || results.isEmpty()) {
                return;
            }
            File copy = new File(getFilesDir(), "chat_bg");
            if (FileUtils.copyFile(FileTools.toPath(results.get(0).getPath()), copy.getPath())) {
                ChatBgSetting.saveChatBg(copy.getPath());
                setResult(RESULT_OK);
                finish();
            }
        }, getString(R.string.chat_menu_background));
    }
}
