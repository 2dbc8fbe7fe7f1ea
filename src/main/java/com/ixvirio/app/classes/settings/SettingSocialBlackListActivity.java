/*
 * Lists the users this account has blocked and lets the user unblock them. initView binds an
 * adapter to the data list, and initData builds the repository and fills that list from the
 * server, showing an empty-state text when nothing comes back. A tap posts an event to show the
 * user's info. A long press offers an unblock option that calls the repository, posts
 * DeleteMsgEvent and removes the row. The repository is created in initData, which onCreate runs
 * after initView, so both must have run before a long press can unblock anyone.
 */
package com.ixvirio.app.classes.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.repository.SocialMyHomePageRepository;
import com.ixvirio.app.social.repository.api.SocialMyHomePageApi;
import com.ixvirio.app.social.repository.datasource.SocialMyHomePageRemoteDataSource;
import com.ixvirio.app.social.repository.entity.BlackUserListEntity;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class SettingSocialBlackListActivity extends LoveTitleBarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_setting_social_black_list;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // setTitle returns the title TextView, which is then styled black and bold.
        TextView textView = topBarLayout.setTitle("黑名单");
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<BlackUserListEntity.ListBean> mAdapter;
    /**
     * Passed to the adapter and read by position in the click handlers; it is only edited in
     * place, with a notify after each change.
     */
    private List<BlackUserListEntity.ListBean> data = new ArrayList<>();
    private TextView mTvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView runs first so that mRecyclerView, mTvEmpty and mAdapter exist when the reply
        // arrives.
        initData();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvEmpty = findViewById(R.id.tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        (mAdapter = new BaseRecyclerAdapter<BlackUserListEntity.ListBean>(this, data, R.layout.social_item_black) {
            @Override
            public void convert(BaseRecyclerHolder holder, BlackUserListEntity.ListBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, item.getNickname());
                // getBlock_ts is formatted by TimeUtils.getFormatTime and shown after the fixed
                // label.
                holder.setText(R.id.tv_time, "拉黑时间：" + TimeUtils.getFormatTime(item.getBlock_ts()));
                GlideApp.with(SettingSocialBlackListActivity.this).
                        load(new GlideUriBuilder(item.getAvatar()).build())
                        .into((ImageView) holder.getView(R.id.img_avator));
            }
        })
                .setOnItemClickListener((parent, view, position) -> {
                    // Taps that PartyCommon.isFastClick flags are ignored.
                    if (PartyCommon.isFastClick())
                        return;
                    // The row's uid is cast to int for the event.
                    EventBus.postMain(UserInfoDialogEvent.class).showNotOnRoom((int) data.get(position).getUid());
                });


        mAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener2() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                // The popup offers one option, so only index 0 in onSelect does anything.
                new XPopup.Builder(SettingSocialBlackListActivity.this)
                        .maxHeight(800)
                        .isDarkTheme(true)
                        .isDestroyOnDismiss(true)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCenterList("请选择一项", new String[]{"取消拉黑"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position2, String text) {
                                        switch (position2) {
                                            case 0:
                                                // Read by position at selection time; position is
                                                // the long-pressed row index from the enclosing
                                                // callback, not position2 from the popup.
                                                final BlackUserListEntity.ListBean bean = data.get(position);
                                                repository.get_V1_Block_Remove(bean.getUid(), new DefaultSubscriber<String>() {
                                                    @Override
                                                    public void onNext(String s) {
                                                        super.onNext(s);
                                                        // Uses the row captured when the request was made,
                                                        // since positions may shift before this runs.
                                                        EventBus.postMain(DeleteMsgEvent.class).onBlcokContact(bean.getUid(), false);
                                                        // Removal by object means a row that is already gone
                                                        // leaves the list unchanged; the full notify then
                                                        // redraws every row.
                                                        data.remove(bean);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                                break;
                                        }
                                    }
                                })
                        .show();

                return false;
            }

            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position, RecyclerView.ViewHolder holder) {
                return false;
            }
        });
        // Attached after both listeners are set.
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Null until initData runs; the unblock handler depends on it.
     */
    private SocialMyHomePageRepository repository;

    private void initData() {
        repository = new SocialMyHomePageRepository(new SocialMyHomePageRemoteDataSource(new SocialMyHomePageApi()));
        repository.obtainBlcokList(new DefaultSubscriber<BlackUserListEntity>() {
            @Override
            public void onNext(BlackUserListEntity basePageEntities) {
                super.onNext(basePageEntities);
                // A null response or an empty list switches to the empty text and leaves data as
                // it was.
                if (basePageEntities != null
                        && basePageEntities.getList() != null
                        && basePageEntities.getList().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvEmpty.setVisibility(View.GONE);
                    // Clearing first makes a repeated load replace the rows rather than add to
                    // them.
                    data.clear();
                    data.addAll(basePageEntities.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
