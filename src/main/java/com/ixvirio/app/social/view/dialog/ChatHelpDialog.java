/*
 * Bottom popup that lists preset phrases, each with a send control. The phrase list and the chat
 * presenter are given at construction and are only used in onCreate. Tapping send on a row hands
 * that row's text to the presenter's sendTextMsg and closes the popup. The close control only
 * dismisses.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.social.chat.presenter.WuCaiChatPresenter;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.List;

public class ChatHelpDialog extends BottomPopupView {
    private WuCaiChatPresenter mPresenter;
    /**
     * Holds the caller's list by reference; its entries are shown in order, one row each.
     */
    private List<String> mData;

    public ChatHelpDialog(Context context, List<String> data, WuCaiChatPresenter presenter) {
        super(context);
        mData = data;
        mPresenter = presenter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_bottom_helpchat;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        FrameLayout imgClose = findViewById(R.id.img_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The item parameter is final, so each row's click listener captures that row's own phrase
        // rather than the last bound one.
        recyclerView.setAdapter(new BaseRecyclerAdapter<String>(getContext(), mData, R.layout.social_item_dialog_bottom_helpchat) {
            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, final String item, int position, boolean isScrolling) {
                baseRecyclerHolder.setText(R.id.tv_content, item);
                baseRecyclerHolder.getView(R.id.img_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sending happens before dismiss, and it needs a non-null presenter from
                        // the constructor.
                        mPresenter.sendTextMsg(item);
                        dismiss();
                    }
                });
            }
        });
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
