/*
 * Renders a game or invite card whose icon and button text are chosen in render from the message's
 * game type code.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.GameMessage;

public class GameMessageView extends BaseItemView {
    private ImageView mImageView;
    private TextView mTextView;

    public GameMessageView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), R.layout.chat_item_game1v1, null);
        mImageView = view.findViewById(R.id.imageView);
        mTextView = view.findViewById(R.id.textView);
        return view;
    }

    /**
     * Types "101" to "104" each pick their own icon. Any other type leaves imageId at 0, and
     * setBackgroundResource(0) removes the background. Types "103" and "104" read "点击进入" and every
     * other type "点击开始游戏". getGameType() must be non-null.
     */
    public void render(GameMessage gameMessage) {
        //按游戏类型选择图标
        int imageId = 0;
        if (gameMessage.getGameType().equals("101")) {
            imageId = R.drawable.chat_game_invite;
        } else if (gameMessage.getGameType().equals("102")) {
            imageId = R.drawable.chat_game;
        } else if (gameMessage.getGameType().equals("103")) {
            imageId = R.drawable.chat_item_answer;
        } else if (gameMessage.getGameType().equals("104")) {
            imageId = R.drawable.chat_listen_invite;
        }
        mImageView.setBackgroundResource(imageId);

        String textId;
        if (gameMessage.getGameType().equals("103") || gameMessage.getGameType().equals("104")) {
            textId = "点击进入";
        } else {
            textId = "点击开始游戏";
        }
        mTextView.setText(textId);
    }

    public void setImageResource(int res) {
    }

}
