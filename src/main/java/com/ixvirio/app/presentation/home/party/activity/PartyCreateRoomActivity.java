/*
 * Lets the user create a general party room, prefilling the name, label and background from a
 * cached previous room when one exists. onCreate builds the views, reads that cache and asks
 * CreateRoomPresenter for the general room config. The presenter answers through the
 * CreateGeneralRoomView callbacks (showName, showLabel, isAllowSenior), which fill the name field
 * and the label grid. Confirming runs a real-name check, name validation and a word filter, then
 * shows a loading dialog that cannot be dismissed and calls createRoom. Success or error dismisses
 * the dialog, and success also closes the page and posts a GetRoomDataEvent for the new room.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.util.EditTextLengthFilter;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.adapter.GridViewCreateLabelAdapter;
import com.ixvirio.app.presentation.home.party.dialog.CreateRoomLoadingDialog;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.FinishEvent;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.party.presenter.CreateRoomPresenter;
import com.ixvirio.app.presentation.home.party.view.CreateGeneralRoomView;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description: 组队房间创建
 */
public class PartyCreateRoomActivity extends LoveBaseActivity implements CreateGeneralRoomView, FinishEvent {
    private TextView tv_cancel;
    private TextView tv_title;
    private TextView tv_ensure;
    private ImageButton iv_refresh;
    private GridView gridView;
    private View view_statusBar;
    private TextView tv_openHighLevelRoom;
    private TextView tv_rule;
    private EditText et_roomName;
    private View rl_title;
    /**
     * Label names shown by the grid adapter, in the same order as labelsList, so one grid position
     * indexes both.
     */
    private List<String> list = new ArrayList<>();
    private GridViewCreateLabelAdapter adapter;
    private CreateRoomPresenter presenter;
    /**
     * Previous room from PartyCommon's cache; when it is null, every prefill step falls back to
     * defaults.
     */
    private RoomInfoEntity.RoomInfo roomInfo;
    /**
     * Candidate names kept from the latest non-empty showName call so the refresh button can pick
     * again.
     */
    private List<String> nameList;
    /**
     * Label sent with createRoom; set by showLabel and changed by grid taps.
     */
    private String labelName;
    private List<RoomConfigEntity.RoomLabels> labelsList;
    private BasePopupView loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_create_room);
        StatusBarHelper.setStatusBarLightMode(this);
        // Paired with the unregister in onDestroy, so the registration lasts exactly as long as
        // the activity.
        EventBus.register(this);
        // initView runs before the presenter exists, so the views its callbacks fill are already
        // in place.
        initView();
        RoomInfoEntity roomInfoEntity = PartyCommon.getGeneralRoomCache();
        if (roomInfoEntity != null) {
            roomInfo = roomInfoEntity.getRoomInfo();
        }
        // The config request is made after roomInfo is read because showName and showLabel consult
        // it to keep the old name and label.
        presenter = new CreateRoomPresenter(this);
        presenter.setCreateRoomView(this);
        presenter.getGeneralRoomConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Must run first: it assigns view_statusBar, which is coloured further down in this
        // method.
        resetStatusBar();
        rl_title = findViewById(R.id.rl_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_ensure = findViewById(R.id.tv_ensure);

        int bgColor ;
        int textColor;
        // Both skins use titleTextColor for text; only the background colour differs, and the
        // non-default skin also tints the confirm button.
        if (SkinManager.getInstance().isDefaultSkin()) {
            bgColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.new_bg_title_bar);
            textColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.titleTextColor);
        }else {
            bgColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            textColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.titleTextColor);
            tv_ensure.setTextColor(textColor);
        }
        rl_title.setBackgroundColor(bgColor);
        view_statusBar.setBackgroundColor(bgColor);
        tv_cancel.setTextColor(textColor);
        tv_title.setTextColor(textColor);


        et_roomName = findViewById(R.id.et_RoomName);
        // Configured with 12 and a message saying the room name may be at most 12 characters.
        EditTextLengthFilter mLengthFilter = new EditTextLengthFilter(12, "房间名称最长12个字哦");
        et_roomName.setFilters(new InputFilter[]{mLengthFilter});
        iv_refresh = findViewById(R.id.iv_refresh);
        gridView = findViewById(R.id.gridView);
        adapter = new GridViewCreateLabelAdapter(this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // Reads from labelsList rather than the adapter list; both hold the same names at
                // the same positions.
                labelName = labelsList.get(position).getName();
            }
        });
        tv_openHighLevelRoom = findViewById(R.id.tv_openHighLevelRoom);
        tv_rule = findViewById(R.id.tv_rule);
        tv_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_rule.getPaint().setAntiAlias(true);

        tv_cancel.setOnClickListener(this);
        tv_ensure.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        tv_openHighLevelRoom.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
        // Back and outside touches cannot close this dialog; only showCreateSuc and
        // showCreateError dismiss it.
        loadingDialog = new XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new CreateRoomLoadingDialog(this));

    }

    /**
     * 修复状态栏
     */
    private void resetStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏的字体颜色，true为黑色字体，false为白色字体。
                .flymeOSStatusBarFontColor(R.color.white)//解决flyme字体变色问题
                .init();
        int statusBarHeight = MyStatusBarUtil.getStatusBarHeight(this);
        view_statusBar = findViewById(R.id.view_statusBar);
        // Sizes the placeholder view to the status bar height so the title bar sits below it;
        // before KitKat the layout height is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view_statusBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            view_statusBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            finish();// 关闭activity
        } else if (i == R.id.tv_ensure) {
            // Creation is blocked only when the account is not certified and the room config
            // requires certification for rooms; in that case a RealNameCheckEvent is posted
            // instead.
            if (!AccountManager.getAccount().isCert() && PartyCommon.getRoomConfig().getCertCheckBean().isRoom()) {
                EventBus.postMain(RealNameCheckEvent.class).realName();
                return;
            }
            // 创建房间
            String roomName = PartyCommon.trimEnd(et_roomName.getText().toString());
            if (StringUtils.isTrimEmpty(roomName)) {
                TipDialogTools.showError(this, "房间名称不能为空");
                return;
            }
            if (PartyCommon.checkWordFilter(roomName)) {
                TipDialogTools.showError(this, "房间名包含违规词语，创建失败");
                return;
            }
            loadingDialog.show();
            // Carries over the old room's notice, or an empty notice when there is no cached room.
            String notice = roomInfo != null ? roomInfo.getNotice() : "";
            // The background argument keeps the old background when the config still offers it,
            // otherwise 0.
            presenter.createRoom(0, null, roomName, labelName,getOldBackground(),notice);
        } else if (i == R.id.iv_refresh) {
            Animation alphatPressAnnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_press);
            iv_refresh.startAnimation(alphatPressAnnimation);
            // Passing true forces a new random name even when the field already has text; when no
            // names are stored, nothing changes.
            showName(nameList, true);
        } else if (i == R.id.tv_openHighLevelRoom) {
            jumpByUrl(PartyCommon.getRoomConfig().getSeniorRoomUrl());
        } else if (i == R.id.tv_rule) {
            jumpByUrl(PartyCommon.getRoomConfig().getRoomRuleUrl());
        }
    }

    /**
     * 获取旧的房间背景图id
     */
    public int getOldBackground(){
        // Returns 0 when there is no cached room or its background id is not in the config list.
        // For example, config ids 3, 5 and 8 with old background 5 give 5; with old background 7
        // they give 0.
        if (roomInfo == null) return 0;
        int id = 0;
        List<RoomConfigEntity.BackGround> backGroundList = PartyCommon.getRoomConfig().getBackGround();
        for (int i = 0; i < backGroundList.size(); i++) {
            int bgId = backGroundList.get(i).getId();
            if (bgId == roomInfo.getBackGround()) {
                id = bgId;
                break;
            }
        }
        // 保持旧背景图片不变
        return id;
    }

    /**
     * 跳转webview
     */
    private void jumpByUrl(String url) {
        Router.Common.createWebViewStation().setUrl(url).start(this);
    }

    @Override
    public void showName(List<String> nameList, boolean isRefresh) {
        // Only on the initial, non-refresh call is the previous room name restored, and this
        // happens before the names list is checked.
        if (!isRefresh && roomInfo != null) {
            String oldName = roomInfo.getRoomName();
            if (!TextUtils.isEmpty(oldName)) {
                et_roomName.setText(oldName);//设置旧的名称
            }
        }
        if (nameList == null || nameList.size() <= 0){
            return;
        }
        this.nameList = nameList;
        // On the initial call an existing name, such as the restored old one, is kept; only an
        // empty field gets a random name.
        if (!isRefresh && !TextUtils.isEmpty(et_roomName.getText().toString())) return;

            Random random = new Random();
            // nextInt(size) gives an index from 0 to size minus 1, and size is at least 1 here.
            int index = random.nextInt(nameList.size());
            String name = this.nameList.get(index);
            et_roomName.setText(name);

    }

    @Override
    public void showLabel(List<RoomConfigEntity.RoomLabels> labels) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        labelsList = labels;
        // Example: with labels A, B (default) and C, an old label C selects index 2. With no old
        // label, or an old label X that is not in the list, index 1 is selected. If no label is
        // marked default, index 0 is selected.
        int checkIndex = -1;
        int defaultIndex = 0;
        String label = roomInfo != null ? roomInfo.getLabel() : "";
        for (int i = 0; i < labels.size(); i++) {
            list.add(labels.get(i).getName());
            if (label.equals(labels.get(i).getName())) {
                checkIndex = i;
            }
            if (labels.get(i).isIsDefault()) {
                defaultIndex = i;
            }
        }
        // Falls back to the default index when there is no old label or it matched no entry.
        if (label.isEmpty() || checkIndex < 0) {
            checkIndex = defaultIndex;
        }
        labelName = list.get(checkIndex);
        adapter.setSelectedPosition(checkIndex);
    }

    @Override
    public void showCreateSuc(RoomInfoEntity roomInfoEntity) {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
        finish();
        // Posted on the main thread after the page is closed, carrying the new room's rid and two
        // true flags.
        EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(roomInfoEntity.getRoomInfo().getRid(), true, true);
    }

    @Override
    public void showCreateError(Throwable tr) {
        // Only the dialog is dismissed on error; the page stays open with its input intact.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }

    }

    @Override
    public void isAllowSenior(boolean flag) {
        // Shows the senior room entry only when the config allows it.
        tv_openHighLevelRoom.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishActivity() {
        // FinishEvent callback that closes this page.
        finish();
    }
}
