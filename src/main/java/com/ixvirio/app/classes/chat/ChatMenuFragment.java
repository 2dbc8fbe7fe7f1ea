/*
 * Shows the chat screen's menu panel with history, background and audio-mode entries, plus a root
 * layout whose tap hides the menu. The audio entry's icon and label follow the stored "Audio_mode"
 * flag in UserConfig, which is read once the view exists and again on each audio tap. Every action
 * except history is handed to the host activity, which must be a ChatActivity.
 */
package com.ixvirio.app.classes.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.model.UserConfig;

/**
 * 聊天主菜单
 *
 */

public class ChatMenuFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout historyMenu;

    private RelativeLayout changeBgMenu;

    private ImageView changeAudioBtn;

    private TextView changeAudioText;

    private RelativeLayout audioMenu;

    private LinearLayout mainLayout;

    /**
     * Finds the menu views and registers this fragment as their click listener, so onClick must
     * handle every id set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.chat_menu_fragment, container, false);
        historyMenu = view.findViewById(R.id.historyMenu);
        changeBgMenu = view.findViewById(R.id.changeBgMenu);
        changeAudioBtn = view.findViewById(R.id.changeAudioBtn);
        changeAudioText = view.findViewById(R.id.changeAudioText);
        audioMenu = view.findViewById(R.id.audioMenu);
        mainLayout = view.findViewById(R.id.mainLayout);
        historyMenu.setOnClickListener(this);
        changeBgMenu.setOnClickListener(this);
        audioMenu.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the audio icon and label fields are already set when
        // initView uses them.
        initView();
    }

    private void initView() {
        showAudioMode(UserConfig.getBoolean("Audio_mode", false));
    }

    @Override
    public void onClick(View view) {
        // Requires the host to be a ChatActivity, since the cast fails for any other activity.
        ChatActivity activity = (ChatActivity) getActivity();
        if (view.getId() == R.id.historyMenu) {
            goToHistory();
        } else if (view.getId() == R.id.changeBgMenu) {
            activity.goToChangeBgActivity();
        } else if (view.getId() == R.id.audioMenu) {
            // Shows the negation of the stored flag before the host's changeAudioMode runs, so the
            // flag read here is the value before that call.
            showAudioMode(!UserConfig.getBoolean("Audio_mode", false));
            activity.changeAudioMode();
        } else if (view.getId() == R.id.mainLayout) {
            activity.hideMenu();
        }
    }

    private void goToHistory() {
        // Passes "chat" as the origin and starts the history screen from this fragment.
        Router.Chat.createChatHistoryStation().setFrom("chat").start(this);
    }

    /**
     * When true, the entry shows the speaker icon and label; when false, it shows the ear ones.
     */
    private void showAudioMode(boolean earMode) {
        if (earMode) {
            changeAudioBtn.setImageResource(R.drawable.chat_menu_speaker);
            changeAudioText.setText(R.string.chat_menu_speaker);
        } else {
            changeAudioBtn.setImageResource(R.drawable.chat_menu_ear);
            changeAudioText.setText(R.string.chat_menu_ear);
        }
    }
}
