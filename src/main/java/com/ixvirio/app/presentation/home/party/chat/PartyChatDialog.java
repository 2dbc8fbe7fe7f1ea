/*
 * Bottom popup for the party room chat toolbar. The plus and expression buttons switch between a
 * tool grid and an expression grid, and every toolbar button also forwards its click to an
 * OnBtnClickListener. All state is read from and written to the shared PartyChatBottomBean.
 * onCreate finds the views, binds the buttons, sizes both pagers and creates the two presenters;
 * beforeShow then picks the visible grid from the bean's flag. Grid clicks lead to gift, game,
 * music, sound-effect or seat-expression actions, which post EventBus events or call the
 * presenters, and the music presenter's callback writes the new music state back into the bean.
 */
package com.ixvirio.app.presentation.home.party.chat;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.adapter.PartySoundEffectAdapter;
import com.ixvirio.app.presentation.home.party.chat.expviewpager.ExpressionGridItemClickListener;
import com.ixvirio.app.presentation.home.party.chat.expviewpager.ExpressionGridViewPager;
import com.ixvirio.app.presentation.home.party.chat.plusviewpager.PlusGridItemClickListener;
import com.ixvirio.app.presentation.home.party.chat.plusviewpager.PlusGridViewPager;
import com.ixvirio.app.presentation.home.party.dialog.PartyGameDialog;
import com.ixvirio.app.presentation.home.party.entity.SeatPushMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatBottomBean;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.gift.GiftCommon;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.gift.model.GiftDialogBean;
import com.ixvirio.app.presentation.home.party.music.dialog.PartyMusicDialog;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.presenter.PartyMusicSongInfoPresenter;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongInfoView;
import com.ixvirio.app.presentation.home.party.presenter.chat.PartyChatSendPresenter;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatSendView;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.RecyclerViewSpacesItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 派对聊天底部弹框
 */
public class PartyChatDialog extends BottomPopupView implements PartyChatSendView,PartyMusicSongInfoView {
    private Button btnPlus;      //底部工具条 加号
    private Button btnExpression;  //底部工具条 表情
    private Button btnSound;      //底部工具条 音效
    private Button btnMicrophone;     //底部工具条 麦克风
    private Button btnMsg;       //底部工具条 公屏消息
    private View line;  //线
    private PlusGridViewPager gridViewPagerPlus;    //加号view
    private ExpressionGridViewPager gridViewPagerExpression; //表情view

    /**
     * Shared with the caller and mutated here (sound effect and music flags), so the caller sees
     * changes without a callback; the constructor dereferences it, so it must not be null.
     */
    private PartyChatBottomBean bottomBean;
    /**
     * Each button handler calls this without a null check, so setClickListener must be called
     * before the user can tap any toolbar button.
     */
    private OnBtnClickListener clickListener;

    /**
     * Both heights start at dp2px(50) + 1 px (36 + 1 + 12 + 1 = 50 dp). updatePager then adds each
     * pager's own height to this base.
     */
    private int dialogPlusHeight = SizeUtils.dp2px(36 + 1 + 12 + 1) + 1;
    private int dialogExpHeight = SizeUtils.dp2px(36 + 1 + 12 + 1) + 1;

    private LinearLayout linearLayoutSounds;
    private RecyclerView recyclerViewSounds;
    private RecyclerViewSpacesItemDecoration soundEffectDecor;
    /**
     * Holds a copy of the latest sound effect list. The adapter passed to the constructor is what
     * the RecyclerView actually displays.
     */
    private List<PartyChatSoundEffectEntity.ListBean> soundList;
    private PartySoundEffectAdapter soundEffectAdapter;
    private GiftView giftView;
    /**
     * Built once per dialog from the room id and tagged with the party-room gift view type;
     * toolJump reuses it and sets its send type just before opening the gift dialog.
     */
    private final GiftDialogBean dialogBean;

    private PartyChatSendPresenter sendPresenter;
    private PartyMusicSongInfoPresenter songInfoPresenter;

    /**
     * The adapter and gift view come from the caller and may be shared with other screens;
     * giftView may be null, in which case the gift tool does nothing.
     */
    public PartyChatDialog(Context context, PartyChatBottomBean bottomBean, GiftView giftView, PartySoundEffectAdapter soundEffectAdapter) {
        super(context);
        this.bottomBean = bottomBean;
        this.giftView = giftView;
        this.soundEffectAdapter = soundEffectAdapter;
        dialogBean = new GiftDialogBean(bottomBean.getRid(), 1, 0, "", "");
        dialogBean.setGiftViewType(GiftView.TYPE_PARTY_ROOM);
        LogUtil.d("btnMicrophone  new dialog");
    }

    public int getDialogPlusHeight() {
        return dialogPlusHeight;
    }

    /**
     * Replaces the value with dialogExpHeight plus the argument rather than adding to it. During
     * updatePager this runs before updateExpPager, so dialogExpHeight is still the base: a 7-item
     * plus list gives dp2px(50) + 1 + dp2px(144).
     */
    public void setDialogPlusHeight(int dialogPlusHeight) {
        this.dialogPlusHeight = dialogExpHeight + dialogPlusHeight;
    }

    public int getDialogExpHeight() {
        return dialogExpHeight;
    }

    /**
     * Accumulates: each call adds to the current value. The single call from updateExpPager yields
     * the base plus the expression pager height, and a second call would add again.
     */
    public void setDialogExpHeight(int dialogExpHeight) {
        this.dialogExpHeight += dialogExpHeight;
    }

    public void setClickListener(OnBtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_chat;
    }

    @Override
    protected void beforeShow() {
        // loadData uses the buttons and pagers found in initView, so it depends on onCreate having
        // run first.
        super.beforeShow();
        loadData();
    }

    @Override
    protected void onCreate() {
        LogUtil.d("btnMicrophone  dialog onCreate");
        // The order matters. initView must find the buttons before bindListen attaches handlers.
        // updatePager must run after the pagers are found, and it sizes plus before expression so
        // the plus height uses the unmodified expression base. initData creates the presenters
        // that expression sending and music switching use later.
        super.onCreate();
        initView();
        bindListen();
        updatePager();
        initData();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        /** 加号页面*/
        gridViewPagerPlus = findViewById(R.id.chat_plus_gridView);
        btnPlus = findViewById(R.id.partyChatPlusBtn);
        /** 表情页面*/
        gridViewPagerExpression = findViewById(R.id.chat_expression_gridView);
        btnExpression = findViewById(R.id.partyChatExpressionBtn);
        btnSound = findViewById(R.id.partyChatSoundBtn);
        LogUtil.d("btnMicrophone  findById");
        btnMicrophone = findViewById(R.id.partyChatMicroPhoneBtn);
        btnMsg = findViewById(R.id.partyChatMessageBtn);
        line = findViewById(R.id.line);

        // Runs only after the buttons are looked up; the update methods it calls return early when
        // their view is still null.
        updateView();

        // Called last here because the sound effect strip is independent of the toolbar buttons.
        initEffectView();
    }

    private void initData(){
        sendPresenter = new PartyChatSendPresenter();
        sendPresenter.setView(this);

        songInfoPresenter = new PartyMusicSongInfoPresenter();
        songInfoPresenter.setView(this);
    }

    private void updateView() {
        if (bottomBean == null) return;

        updatePublicScreen();

        updateUserSeat();

        updateSoundStatus();

    }


    /**
     * 初始化音效数据
     */
    private void initEffectView(){
        recyclerViewSounds = findViewById(R.id.rv_soundEffect);
        linearLayoutSounds = findViewById(R.id.ll_soundEffect);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Sound effects scroll horizontally in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSounds.setLayoutManager(linearLayoutManager);
        soundList = new ArrayList<>();
        // The spacing decoration is sized from the adapter's item count at this moment.
        // setEffectSounds adds a decoration only when none exists, so after this call later lists
        // never replace it.
        if (soundEffectDecor == null){
            soundEffectDecor = new RecyclerViewSpacesItemDecoration(getContext(),soundEffectAdapter.getItemCount(),12,4);
            recyclerViewSounds.addItemDecoration(soundEffectDecor);
        }
        recyclerViewSounds.setAdapter(soundEffectAdapter);
    }

    public void setEffectSounds(PartyChatSoundEffectEntity effectEntity){
        // A null entity or an empty list leaves the current list, svga flag and adapter unchanged.
        // This relies on initEffectView having created soundList first.
        if (effectEntity != null && effectEntity.getList().size() > 0){
            soundList.clear();
            soundList.addAll(effectEntity.getList());
            if (soundEffectDecor == null){
                soundEffectDecor = new RecyclerViewSpacesItemDecoration(getContext(),soundList.size(),12,4);
                recyclerViewSounds.addItemDecoration(soundEffectDecor);
            }
            soundEffectAdapter.setPlaySvga(effectEntity.getPlay_svga());
            soundEffectAdapter.notifyDataSetChanged();
        }
    }

    public void updateEffectSoundsView(boolean open){
        if (open){
            // Refreshes the adapter before showing, so the strip reflects the latest data each
            // time it is opened.
            soundEffectAdapter.notifyDataSetChanged();
            linearLayoutSounds.setVisibility(View.VISIBLE);
        }else {
            linearLayoutSounds.setVisibility(View.GONE);
        }
    }


    /**
     * 处理上麦权限
     */
    public void updateUserSeat() {
        // Both views are checked because this can be called from outside before onCreate has found
        // them.
        if (btnMicrophone == null || btnExpression == null) return;
        if (bottomBean.isSeat()) {
            btnMicrophone.setVisibility(View.VISIBLE);
            updateMicroPhoneStatus();
            // A forbidden seat shows the microphone at 0.3 alpha and disabled; otherwise it shows
            // at 0.7 alpha and is clickable.
            btnMicrophone.setAlpha(bottomBean.isSeatForbid() ? 0.3f : 0.7f);
            btnMicrophone.setEnabled(!bottomBean.isSeatForbid());
        } else {
            // INVISIBLE keeps the microphone's space in the toolbar, while the expression button
            // below uses GONE and collapses.
            btnMicrophone.setVisibility(View.INVISIBLE);
        }
        btnExpression.setVisibility(bottomBean.isSeat() ? View.VISIBLE : View.GONE);
    }


    public void updateSoundStatus(){
        if (btnSound == null) return;
        if (bottomBean.isSoundOpen()){
            btnSound.setBackgroundResource(R.drawable.ic_party_chat_sound_open);
        }else {
            btnSound.setBackgroundResource(R.drawable.ic_party_chat_sound_close);
        }
    }

    /**
     * 处理麦克风状态
     */
    public void updateMicroPhoneStatus() {
        if (btnMicrophone == null) return;
        // Defaults to true when the key was never written, so the open icon shows until the switch
        // is explicitly turned off.
        boolean check = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
        if (check) {
            btnMicrophone.setBackgroundResource(R.drawable.ic_party_chat_microphone_open);
        } else {
            btnMicrophone.setBackgroundResource(R.drawable.ic_party_chat_microphone_close);
        }
    }

    /**
     * 处理公屏消息
     */
    public void updatePublicScreen() {
        if (btnMsg == null) return;
        // When public screen messages are in effect the button is dimmed to 0.3 and disabled;
        // otherwise it shows at 0.7 and is enabled.
        btnMsg.setAlpha(bottomBean.isPublishScreen() ? 0.3f : 0.7f);
        if (bottomBean.isPublishScreen()) {
            btnMsg.setEnabled(false);
        } else {
            btnMsg.setEnabled(true);
        }
    }

    public void updateEffectStatus(boolean open){
        // Only updates the bean; the visible strip changes on the next updateEffectSoundsView
        // call, such as the one in loadData on the next show.
        if (bottomBean != null){
            bottomBean.setSoundEffect(open);
        }
    }

    /**
     * 监听事件处理
     */
    private void bindListen() {
        // 加号 按钮处理
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then the dialog switches its own grid to the plus
                // tools.
                clickListener.onClickPlus();
                setDataToPlus();
            }
        });
        // 表情 按钮处理
        btnExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickExp();
                setDataToExpression(0);
            }
        });
        // 音效 按钮处理
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickSound();
            }
        });
        // 麦克风 按钮处理
        btnMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickMicrophone();
            }
        });

        btnMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickMsg();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A flag matching neither constant leaves both grids as they were from the last show.
        if (bottomBean.getFlag().equals(bottomBean.PLUS_BTN)) {
            setDataToPlus();
        } else if (bottomBean.getFlag().equals(bottomBean.EXP_BTN)) {
            setDataToExpression(0);
        }

        // Shows or hides the sound effect strip on every show to match the bean's current flag.
        updateEffectSoundsView(bottomBean.isSoundEffect());
    }


    /**
     * 用于ui的适配展示
     */
    private void updatePager() {
        updatePlusPager();

        updateExpPager();
    }

    private void updatePlusPager() {
        //加号处理
        if (gridViewPagerPlus == null || bottomBean.getPlusList() == null) return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gridViewPagerPlus.getLayoutParams();
        // Up to 5 tools (including 0) give 72 dp, 6 to 10 give 144 dp, and more than 10 give 163
        // dp; for example, 12 tools yield 163 dp.
        if (bottomBean.getPlusList().size() <= 5) {
            layoutParams.height = SizeUtils.dp2px(72);
        } else if (bottomBean.getPlusList().size() > 5 && bottomBean.getPlusList().size() <= 10) {
            layoutParams.height = SizeUtils.dp2px(144);
        } else {
            layoutParams.height = SizeUtils.dp2px(163);
        }
        gridViewPagerPlus.setLayoutParams(layoutParams);

        setDialogPlusHeight(layoutParams.height);


    }

    private void updateExpPager() {
        //表情处理
        if (gridViewPagerExpression == null || bottomBean.getExpList() == null) return;
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) gridViewPagerExpression.getLayoutParams();
        // Up to 6 expressions give 66 dp, 7 to 12 give 132 dp, and more give 151 dp; for example,
        // 9 expressions yield 132 dp.
        if (bottomBean.getExpList().size() <= 6) {
            layoutParams1.height = SizeUtils.dp2px(66);
        } else if (bottomBean.getExpList().size() > 6 && bottomBean.getExpList().size() <= 12) {
            layoutParams1.height = SizeUtils.dp2px(132);
        } else {
            layoutParams1.height = SizeUtils.dp2px(151);
        }
        gridViewPagerExpression.setLayoutParams(layoutParams1);
        setDialogExpHeight(layoutParams1.height);
    }

    /**
     * 展示-加号数据处理
     */
    public void setDataToPlus() {
        // The divider line is hidden for the plus grid and shown for the expression grid.
        line.setVisibility(View.GONE);
        btnPlus.setAlpha(1.0f);
        btnExpression.setAlpha(0.7f);
        gridViewPagerPlus.setVisibility(View.VISIBLE);
        gridViewPagerExpression.setVisibility(View.GONE);
        // The pager is re-initialised on every call with 10 items per page starting at page 0,
        // passing the identity and the music and sound effect flags from the bean.
        gridViewPagerPlus.setPageSize(10).setGridItemClickListener(new PlusGridItemClickListener() {
            @Override
            public void click(int pageIndex, int position) {
                // The clicked position indexes straight into the bean's plus list.
                toolJump(bottomBean.getPlusList().get(position));
            }
        }).init(bottomBean.getPlusList(), 0, bottomBean.getIdentity(), bottomBean.isMusicOpen(), bottomBean.isSoundEffect());
    }


    /**
     * 表情播放结束后 需要更新表情状态
     */
    public void updateExpressionByPlayed() {
        // Refreshes only while the expression grid is the selected one; otherwise the next show
        // rebuilds it anyway.
        if (!bottomBean.getFlag().equals(bottomBean.EXP_BTN)) return;
        // Passing the pager's current index keeps the user on the same page after the refresh.
        setDataToExpression(gridViewPagerExpression.getCurIndex());
    }

    /**
     * 展示-个人表情数据处理
     */
    public void setDataToExpression(int curIndex) {
        line.setVisibility(View.VISIBLE);
        btnPlus.setAlpha(0.7f);
        btnExpression.setAlpha(1.0f);
        gridViewPagerExpression.setVisibility(View.VISIBLE);
        gridViewPagerPlus.setVisibility(View.GONE);
        // Page size 12 matches the upper bound of the 132 dp band in updateExpPager.
        gridViewPagerExpression.setPageSize(12).setGridItemClickListener(new ExpressionGridItemClickListener() {
            @Override
            public void click(PartyChatExpressionEntity.ListBean listBean) {
                // The popup is dismissed before the expression is sent, so a tap both closes the
                // toolbar and plays the expression.
                dismiss();
                sendSeatExpression(listBean);
            }

        }).init(bottomBean.getExpList(), 0, curIndex,bottomBean.isPlayExpression());
    }

    private void sendSeatExpression(PartyChatExpressionEntity.ListBean listBean){
        // Stays empty when the expression carries no png list.
        String png = "";
        if (!listBean.getPngs().isEmpty()){
            Type listType = new TypeToken<List<String>>() {}.getType();
            // getPngs holds a JSON array of strings, which is parsed into a list before one entry
            // is picked.
            List<String> pngs = AppTools.getGson().fromJson(listBean.getPngs(),listType);
            // Math.random() * size falls in [0, size), so the index is always between 0 and size -
            // 1. An empty JSON array leaves png empty.
            if (!pngs.isEmpty()) {
                png = pngs.get((int) (Math.random() * pngs.size()));
            }
        }

        SeatPushMsgEntity pushMsg = new SeatPushMsgEntity();
        pushMsg.setIndex(bottomBean.getSeatIndex());
        pushMsg.setSvga(listBean.getSvga());
        pushMsg.setResultTs(listBean.getResult_ts());
        pushMsg.setPng(png);
        pushMsg.setPlay(listBean.getPlay());
        // The seat animation is posted to the main-thread EventBus with false before the presenter
        // request is made, so playback is triggered locally from the same png that is then sent.
        EventBus.postMain(PartyRoomEvent.class).playSvgaIcon(bottomBean.getRid(), pushMsg, false);

        sendPresenter.chatSendSeatExpression(bottomBean.getRid(),bottomBean.getSeatIndex(),listBean.getId(),png);
    }

    private void toolJump(PartyChatPlusToolsEntity.ListBean listBean) {
        // The module checks are separate ifs rather than else-ifs, but each compares against a
        // different literal, so at most one branch runs per click.
        if (listBean.getModule().equals("pd.present")) {
            if (giftView != null) {
                // 这里可以先弹出礼物引导
                dismiss();
                // The gift dialog opens only from the guide's dismiss callback, with send type 1
                // set on the shared dialogBean first.
                GiftCommon.showFirstGuideDialog(new GiftCommon.FirstGiftGuideDialogListener() {
                    @Override
                    public void dismiss() {
                        dialogBean.setSendType(1);
                        giftView.showGiftDialog(dialogBean);
                    }
                });

            }
        }
        if(listBean.getModule().equals("pd.game")){
            // Dismisses before the seat check, so the error toast appears with the popup already
            // closed. This branch reads the global PartyConstant flag, not bottomBean.isSeat().
            dismiss();
            if (!PartyConstant.party_isOnMicro){
                TipDialogTools.showError(getContext(),"不在座位上不能游戏哦");
                return;
            }
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false) //去掉半透明背景
                    .enableDrag(false)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(new PartyGameDialog(getContext(),bottomBean.getRid())).show();
        }
        if(listBean.getModule().equals("pd.music")){
            musicJumpLogic();
        }
        if (listBean.getModule().equals("pd.sound")){
            // Unlike the game branch, a user who is not on a seat gets the toast without the popup
            // being dismissed.
            if (!bottomBean.isSeat()){
                TipDialogTools.showError(getContext(),"上麦才能使用哦");
                return;
            }
            dismiss();
            // Toggles the bean flag and posts the new state. Only closing hides the strip here;
            // opening leaves the strip for the next loadData.
            if (bottomBean.isSoundEffect()){
                bottomBean.setSoundEffect(false);
                updateEffectSoundsView(false);//soundEffect视图隐藏
                EventBus.postMain(PartyChatBottomFragmentEvent.class).soundEffectAction(bottomBean.getRid(),false);
            }else{
                bottomBean.setSoundEffect(true);
                EventBus.postMain(PartyChatBottomFragmentEvent.class).soundEffectAction(bottomBean.getRid(),true);
            }
        }
    }

    private void musicJumpLogic() {
        // When music is on, this sends controlSwitch with state 1. When it is off, it opens the
        // music dialog and sends state 0. controlSwitchSuccess then flips the bean's flag to
        // match.
        if (bottomBean.isMusicOpen()){
            dismiss();
            songInfoPresenter.controlSwitch(bottomBean.getRid(),1,1);
        }else {
            dismiss();
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false) //去掉半透明背景
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .asCustom(new PartyMusicDialog(getContext(),bottomBean.getRid(),bottomBean.isSeat(),bottomBean.getIdentity())).show();

            songInfoPresenter.controlSwitch(bottomBean.getRid(),1,0);
        }

    }


    @Override
    public void sendPublicSuccess() {
    }

    /**
     * No UI work is needed on success because sendSeatExpression already posted the local
     * animation event.
     */
    @Override
    public void sendSeatExpressionSuccess() {
        //发送表情成功
    }

    /**
     * Callbacks for the five toolbar buttons. Plus and expression clicks also switch the grid
     * inside the dialog after the callback returns.
     */
    public interface OnBtnClickListener {
        void onClickPlus(); //按钮切换，具体消息由窗口内部处理

        void onClickExp(); //按钮切换

        void onClickSound();//音效按钮

        void onClickMicrophone();//麦克风按钮

        void onClickMsg();//公屏消息按钮
    }

    @Override
    public void showRunSongInfo(PartyMusicRunSongInfoEntity entity) {}

    @Override
    public void controlSwitchSuccess(int rid, int type, int state) {
        // Only type 1 (the value musicJumpLogic sends) is handled. State 1 marks music closed and
        // any other state marks it open, and each case posts the matching openMusicAction event
        // with the room id from the callback.
        if (type != 1) return;
        if (state == 1){//音乐开关 切到闭
            bottomBean.setMusicOpen(false);
            EventBus.postMain(PartyMusicSongEvent.class).openMusicAction(rid,false);
        }else{ //音乐开关 切到开
            bottomBean.setMusicOpen(true);
            EventBus.postMain(PartyMusicSongEvent.class).openMusicAction(rid,true);
        }
    }

    @Override
    public void updateRunSongSuccess(int rid, String songID, int moduleType, int operatType) {

    }
}
