/*
 * Shows the user's common chat phrases and returns the tapped one to the caller. The list is
 * reloaded from the chat repository on every resume, so a phrase added on the custom-phrase
 * screen, opened from the top-bar button, appears on return. A tap sets the phrase as the
 * "content" result and finishes; a long press offers deletion. mData is the one list instance the
 * adapter holds, so every change is made in place and followed by notifyDataSetChanged.
 */
package com.ixvirio.app.social.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.social.repository.WCChatRepository;
import com.ixvirio.app.social.repository.api.WCChatApi;
import com.ixvirio.app.social.repository.datasource.WCChatRemoteDataSource;
import com.ixvirio.app.social.repository.entity.chat.ChatTipsEntity;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonWordsActivity extends LoveTitleBarActivity {
    private RecyclerView mRecyclerView;
    /**
     * Shared with mAdapter; it is cleared and refilled rather than replaced, so the adapter keeps
     * seeing the current contents.
     */
    private List<ChatTipsEntity.WordsBean> mData;
    private BaseRecyclerAdapter<ChatTipsEntity.WordsBean> mAdapter;
    private WCChatRepository mRepository = new WCChatRepository(new WCChatRemoteDataSource(new WCChatApi()));

    @Override
    protected int getContentLayout() {
        return R.layout.social_activity_commonwords;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Button button = topBarLayout.addRightTextButton("添加", R.id.topbar_right_btn_id);
        button.setTextColor(getResources().getColor(R.color.color_999999));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited here; onResume reloads the list when this screen returns to
                // the front.
                Router.Social.createCustomCommonWordActivityStation().start(CommonWordsActivity.this);
            }
        });
        mAdapter = new BaseRecyclerAdapter<ChatTipsEntity.WordsBean>(this, mData, R.layout.social_item_common_word) {

            @Override
            public void convert(final BaseRecyclerHolder holder, final ChatTipsEntity.WordsBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_text, item.getWord());
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The popup lists delete at position 0 and cancel at position 1; picking
                        // cancel does nothing.
                        new XPopup.Builder(CommonWordsActivity.this)
                                .maxHeight(800)
                                .isDarkTheme(true)
                                .isDestroyOnDismiss(true)
                                .hasStatusBarShadow(false)
                                .isLightStatusBar(true)
                                .asCenterList("请选择一项", new String[]{"删除", "取消"},
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                if (position == 0 && item.getWid() <= 0) {
                                                    TipsToastTools.showToast("系统常用语不可以删除");
                                                } else if (position == 0) {
                                                    // The same call with wid 0 is how
                                                    // CustomCommonWordActivity adds a phrase. Here the
                                                    // request is sent only for items with wid > 0,
                                                    // which are dropped from the list afterwards.
                                                    // Others are treated as system phrases and only
                                                    // get the toast, without a request.
                                                    mRepository.postCustomTips(item.getWord(), item.getWid(), new DefaultSubscriber() {
                                                        @Override
                                                        public void onNext(Object o) {
                                                            super.onNext(o);
                                                            if (item.getWid() > 0) {
                                                                // Removal is by object identity in mData, so it
                                                                // works even if the item's row position has changed
                                                                // since the long press.
                                                                mData.remove(item);
                                                                mAdapter.notifyDataSetChanged();
                                                            } else {
                                                                TipsToastTools.showToast("系统常用语不可以删除");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                        }
                                                    });
                                                }
                                            }
                                        })
                                .show();
                        return true;
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // The position indexes mData directly, which matches the adapter because both use the same
        // list.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("content", mData.get(position).getWord());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the add screen refreshes the list; a null
        // response leaves the current items as they are.
        mRepository.obtainChatTips(new DefaultSubscriber<ChatTipsEntity>() {
            @Override
            public void onNext(ChatTipsEntity chatTipsEntity) {
                super.onNext(chatTipsEntity);
                if (chatTipsEntity != null) {
                    mData.clear();
                    mData.addAll(chatTipsEntity.getWords());
                    // The adapter is created in onCreate, before the first resume, so this check
                    // only matters if a callback arrives unusually early.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
