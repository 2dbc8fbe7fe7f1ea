/*
 * A bottom sheet that shows a room's guard ranking in three tabs (daily, weekly and overall) and
 * can switch to a page explaining guards. initData sends one presenter request per tab, and each
 * showGuardRankList callback caches its result by tab index in rankListEntityListMap. tabClickData
 * then draws the cached entry for the chosen tab: it fills the ranking list or the empty view, and
 * fills the viewer's own rank row. Views must exist (initView, run from onCreate) before initData
 * or tabClickData touch them, which is why show() skips its reload on the first call.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.adapter.GuardGradeAdapter;
import com.ixvirio.app.presentation.home.party.adapter.GuardTabAdapter;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomGuardRankPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.TabSpacesItemDecoration;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuardDialog extends BottomPopupView implements PartyRoomGuardRankView {

    private PartyRoomGuardRankPresenter guardRankPresenter;
    private FrameLayout fv_leftBack;
    private ImageView iv_go_guard_explain, iv_grade;
    private ShapedImageView iv_myAvatar;
    private GuardTabAdapter guardTabAdapter;
    private GuardGradeAdapter gradeAdapter;
    private RecyclerView rv_tab, rv_grade;
    /**
     * Cached rank results keyed by tab index 0..2, where the index is the presenter's rankType
     * minus one; each new response for a type replaces the old entry.
     */
    private Map<Integer, PartyRoomGuardRankListEntity> rankListEntityListMap = new HashMap<>();

    private RoomInfoEntity.RoomInfo roomInfo;

    private View ll_myInfo, ll_view_line, rl_guard, rl_guard_explain, ll_empty;
    private TextView tv_guard_explain, tv_grade, tv_myName, tv_guardianValue;

    /**
     * True until the first show() call; later shows reset the tab and reload the data.
     */
    private boolean firstShow = true;


    /**
     * On later shows the views already exist, so the data is reloaded, the first tab is selected
     * again, and the rank page is shown in place of the explanation page. On the first call
     * rl_guard is not yet assigned, so all of this is skipped and onCreate loads the data instead.
     */
    @Override
    public BasePopupView show() {
        if (!firstShow) {
            initData();
            if (guardTabAdapter != null) {
                tabClickData(0);
                guardTabAdapter.setSelectedPosition(0);
            }
            rl_guard.setVisibility(View.VISIBLE);
            rl_guard_explain.setVisibility(View.GONE);
        }
        firstShow = false;
        return super.show();
    }

    public GuardDialog(Context context, RoomInfoEntity.RoomInfo roomInfo) {
        super(context);
        this.roomInfo = roomInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_guard;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
    }

    /**
     * Replaces the room only; the new rid and owner are used the next time initData runs, for
     * example on the next show().
     */
    public void updateRoomInfo(RoomInfoEntity.RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    private void initView() {
        rl_guard = findViewById(R.id.rl_guard);
        ll_myInfo = findViewById(R.id.ll_myInfo);
        ll_view_line = findViewById(R.id.ll_view_line);
        ll_empty = findViewById(R.id.ll_empty);
        iv_go_guard_explain = findViewById(R.id.iv_go_guard_explain);
        rv_tab = findViewById(R.id.rv_tab);
        rv_grade = findViewById(R.id.rv_grade);
        CommonDecoration dividerItemDecorationTwo = new CommonDecoration("#D8D8D8", 0.5f);
        rv_grade.addItemDecoration(dividerItemDecorationTwo);
        tv_grade = findViewById(R.id.tv_grade);
        iv_grade = findViewById(R.id.iv_grade);
        iv_myAvatar = findViewById(R.id.iv_myAvatar);
        tv_myName = findViewById(R.id.tv_myName);
        tv_guardianValue = findViewById(R.id.tv_guardianValue);
        // A quick double tap is dropped by isFastClick; otherwise a user-info dialog is requested
        // for the logged-in account's uid.
        iv_myAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PartyCommon.isFastClick()) return;
                EventBus.postMain(UserInfoDialogEvent.class).showNotOnRoom(AccountManager.getAccount().getUid());
            }
        });
        // Horizontal scrolling is turned off, so the tab strip stays fixed and tabs change only by
        // tapping.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止左右滑动
                return false;
            }
        };
        ArrayList<String> strings = new ArrayList<>();
        strings.add("日榜");
        strings.add("周榜");
        strings.add("总榜");
        guardTabAdapter = new GuardTabAdapter(getContext(), strings);
        rv_tab.setLayoutManager(linearLayoutManager);
        // Spacing is passed 48 and the tab count, so the spacing adapts if a tab is added.
        TabSpacesItemDecoration tabSpacesItemDecoration = new TabSpacesItemDecoration(48, strings.size());
        rv_tab.addItemDecoration(tabSpacesItemDecoration);
        rv_tab.setAdapter(guardTabAdapter);
        guardTabAdapter.setSelectedPosition(0);
        // The cached data is drawn first and the highlight is moved afterwards; both use the same
        // position.
        guardTabAdapter.setClickListener(new GuardTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tabClickData(position);
                guardTabAdapter.setSelectedPosition(position);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        gradeAdapter = new GuardGradeAdapter(getContext(), new ArrayList<>());
        rv_grade.setLayoutManager(manager);
        rv_grade.setAdapter(gradeAdapter);

        rl_guard_explain = findViewById(R.id.rl_guard_explain);
        fv_leftBack = findViewById(R.id.fv_leftBack);
        tv_guard_explain = findViewById(R.id.tv_guard_explain);
        // Lets a long explanation scroll inside the TextView itself.
        tv_guard_explain.setMovementMethod(ScrollingMovementMethod.getInstance());
        RoomConfigEntity roomConfigEntity = PartyCommon.getRoomConfig();
        // The explanation comes from the room config as HTML. If the config is null or its text is
        // empty, the text view keeps its layout default. getGuardDesc must not return null here.
        if (null != roomConfigEntity && !roomConfigEntity.getGuardDesc().isEmpty()) {
            //守护说明
            String textStr = roomConfigEntity.getGuardDesc();
            tv_guard_explain.setText(Html.fromHtml(textStr));
        }
        initOnClick();
    }

    /**
     * Draws one tab from the cache without any network call. If nothing has been cached yet for
     * that tab, the empty view is shown and the list is cleared. The viewer's row is hidden only
     * when the entry or its user_info is missing.
     */
    private void tabClickData(int position) {
        if (rankListEntityListMap == null) {
            ll_empty.setVisibility(View.VISIBLE);
            gradeAdapter.setDataList(new ArrayList<>());
            return;
        }
        PartyRoomGuardRankListEntity rankListEntity = rankListEntityListMap.get(position);
        if (rankListEntity != null && rankListEntity.getRank_list() != null && rankListEntity.getRank_list().size() > 0) {
            ll_empty.setVisibility(View.GONE);
            gradeAdapter.setDataList(rankListEntity.getRank_list());
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            gradeAdapter.setDataList(new ArrayList<>());
        }
        if (rankListEntity != null && rankListEntity.getUser_info() != null) {
            LogUtil.d("guard My_rank:{}", rankListEntity.getMy_rank());
            // my_rank 1 to 3 gets a medal image and the text is hidden. A higher rank, such as 7,
            // shows as the text "7" at 16sp. Zero or less means not ranked and shows that label at
            // 12sp.
            if (rankListEntity.getMy_rank() > 0) {
                ll_myInfo.setVisibility(View.VISIBLE);
                ll_view_line.setVisibility(View.VISIBLE);
                if (rankListEntity.getMy_rank() == 1) {
                    tv_grade.setVisibility(View.GONE);
                    iv_grade.setVisibility(View.VISIBLE);
                    iv_grade.setImageResource(R.drawable.ic_party_grade_one);

                } else if (rankListEntity.getMy_rank() == 2) {
                    tv_grade.setVisibility(View.GONE);
                    iv_grade.setVisibility(View.VISIBLE);
                    iv_grade.setImageResource(R.drawable.ic_party_grade_two);
                } else if (rankListEntity.getMy_rank() == 3) {
                    tv_grade.setVisibility(View.GONE);
                    iv_grade.setVisibility(View.VISIBLE);
                    iv_grade.setImageResource(R.drawable.ic_party_grade_three);

                } else {
                    tv_grade.setVisibility(View.VISIBLE);
                    iv_grade.setVisibility(View.GONE);
                    tv_grade.setText(String.valueOf(rankListEntity.getMy_rank()));

                }
                tv_grade.setTextSize(16);
            } else {
                ll_myInfo.setVisibility(View.VISIBLE);
                ll_view_line.setVisibility(View.VISIBLE);
                iv_grade.setVisibility(View.GONE);
                tv_grade.setVisibility(View.VISIBLE);
                tv_grade.setText("未上榜");
                tv_grade.setTextSize(12);
            }
            // The avatar is loaded through GlideUriBuilder and cropped to a circle, passing 39dp
            // converted to pixels.
            GlideApp
                    .with(this)
                    .load(
                            new GlideUriBuilder(rankListEntity.getUser_info().getAvatar())
                                    .build()
                    )
                    .circleCrop(SizeUtils.dp2px(39))
                    .into(iv_myAvatar);
            tv_myName.setText(rankListEntity.getUser_info().getNickname());
            if (rankListEntity.getUser_info().isIs_vip()) {
                tv_myName.setTextColor(Color.parseColor("#F35B2C"));
            }
            // The label is followed by the raw guard value; for example, a value of 120 gives the
            // label text then "120".
            tv_guardianValue.setText("守护值：" + rankListEntity.getUser_info().getGuard_val());
        } else {
            ll_myInfo.setVisibility(View.GONE);
            ll_view_line.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the viewer's row for non-owners and hides it for the room owner; tabClickData may
     * later show or hide it again. A new presenter is bound on every call. Tab i is requested as
     * rankType i+1, so the three tabs ask for types 1, 2 and 3, and answers come back through
     * showGuardRankList.
     */
    private void initData() {
        if (!PartyConstant.isRoomOwner(roomInfo.getOwnerUid())) {
            ll_myInfo.setVisibility(View.VISIBLE);
            ll_view_line.setVisibility(View.VISIBLE);
        } else {
            ll_myInfo.setVisibility(View.GONE);
            ll_view_line.setVisibility(View.GONE);
        }
        guardRankPresenter = new PartyRoomGuardRankPresenter(getContext());
        guardRankPresenter.setView(this);
        for (int i = 0; i < guardTabAdapter.getDataList().size(); i++) {
            guardRankPresenter.getGuardRankList(roomInfo.getRid(), (i + 1), false);
        }

    }


    /**
     * The rank page and the explanation page are switched as a pair, so exactly one of them is
     * visible.
     */
    private void initOnClick() {
        iv_go_guard_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_guard.setVisibility(View.GONE);
                rl_guard_explain.setVisibility(View.VISIBLE);
            }
        });
        fv_leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_guard.setVisibility(View.VISIBLE);
                rl_guard_explain.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Converts rankType to a tab index, for example type 2 to index 1 (weekly). The entry is
     * stored under that index, and the tab is redrawn only if it is the one selected now, so late
     * answers for other tabs wait in the cache until those tabs are tapped.
     */
    @Override
    public void showGuardRankList(PartyRoomGuardRankListEntity rankListEntity, int rankType) {
        int typeIndex = rankType - 1;
        rankListEntityListMap.remove(typeIndex);
        if (rankListEntity.getRank_list() != null && rankListEntity.getRank_list().size() > 0) {
            rankListEntity.setRank_list(rankListEntity.getRank_list());
        }
        rankListEntityListMap.put(typeIndex, rankListEntity);
        if (typeIndex == guardTabAdapter.getSelectedPosition()) {
            tabClickData(typeIndex);
        }
    }
}
