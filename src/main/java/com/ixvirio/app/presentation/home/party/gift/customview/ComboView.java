/*
 * Shows a combo button for re-sending the gift just given in a party room. setData loads the gift
 * and the counts from the first send, and each tap checks package stock or gold. A tap that passes
 * fires the send request, raises the displayed click count and posts a GiftViewEvent for the gift
 * animation layer. A CountDownView ring restarts on every accepted tap, and when it runs out the
 * OnComboFinishListener is told. Recipient counts come from static fields in PartyConstant:
 * sendType 2 uses the room online count, 1 the on-mic count, and anything else counts as one
 * recipient. The click handler reads data and dialogBean, which stay null until setData runs.
 */
package com.ixvirio.app.presentation.home.party.gift.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.gift.event.GiftViewEvent;
import com.ixvirio.app.presentation.home.party.gift.model.GiftDialogBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftListBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendEntity;
import com.ixvirio.app.presentation.home.party.gift.repository.GiftRepository;
import com.ixvirio.app.presentation.home.party.gift.repository.api.GiftApi;
import com.ixvirio.app.presentation.home.party.gift.repository.datasource.GiftResource;
import com.ixvirio.app.presentation.home.view.event.RestComboEvent;

public class ComboView extends LinearLayout {

    private OnAnimatorListener onAnimatorListener;
    private OnComboFinishListener comboFinishListener;
    private CountDownView countDownView;
    private ImageView iv_gift;
    private ImageView iv_num;

    private Context context;

    private GiftListBean.ListBean data;
    /**
     * Gifts per recipient per send; clickCount is the combo number drawn in iv_num. Both start at
     * 1, so initView draws "1" before setData supplies real values.
     */
    private int sendCount = 1;
    private int clickCount = 1;

    public ComboView(Context context) {
        this(context, null);
    }

    public ComboView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The repository is built here directly, so each ComboView has its own request chain.
        repository = new GiftRepository(new GiftResource(new GiftApi()));
        sessionId = "";
        // The account uid is read once at construction and sent as s_uid in every posted gift
        // event.
        uid = AccountManager.getAccount().getUid();
        this.context = context;
        initView();
    }

    private GiftRepository repository;
    private GiftDialogBean dialogBean;
    private int tabPosition;
    private String  sessionId;

    private final int TAB_GIFT = 0;//礼物
    private final int TAB_PACKAGE = 1;//背包礼物
    /**
     * allCount is the gift total of the latest send across all recipients; total is the package
     * stock still left and is only set on TAB_PACKAGE.
     */
    private int allCount;
    private int uid;
    private int tabId;
    private int total;

    public void setData(GiftDialogBean dialogBean ,String sessionId, GiftListBean.ListBean data, GiftSendEntity giftSendEntity, int tabId, int tabPosition) {
        this.sessionId = sessionId;
        this.data = data;
        this.dialogBean = dialogBean;
        // The counts come from the first send, so the combo continues from where that send left
        // off.
        sendCount = giftSendEntity.getSendCount();
        clickCount = giftSendEntity.getClickCount();
        this.tabId = tabId;
        this.tabPosition = tabPosition;
        if (!TextUtils.isEmpty(data.getIcon())) {
            GlideApp.with(context)
                    .load(data.getIcon())
                    .into(iv_gift);
        }
        setNum(String.valueOf(clickCount));

        // Example: getTotal 10, sendCount 2, sendType 1 with onMicNum 3 gives allCount 6, so total
        // starts at 4.
        if (tabId == TAB_PACKAGE){
            //说明是背包礼物
            countAll();
            total = data.getTotal() - allCount;
        }
    }

    /**
     * Sets allCount to sendCount times the recipients of the send type.
     */
    private void countAll() {
        if(dialogBean.getSendType() == 2){
            // Besides computing allCount, this records the recipient count used for the send into
            // the shared roomOnlineNumSend or onMicNumSend field.
            PartyConstant.roomOnlineNumSend = PartyConstant.roomOnlineNum;
            allCount = sendCount *PartyConstant.roomOnlineNum;
        }else if(dialogBean.getSendType() == 1){
            PartyConstant.onMicNumSend = PartyConstant.onMicNum;
            allCount = sendCount *PartyConstant.onMicNum;
        }else {
            allCount = sendCount;
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_party_gift_combo, this);
        countDownView = view.findViewById(R.id.countDownView);
        iv_gift = view.findViewById(R.id.iv_gift);
        iv_num = view.findViewById(R.id.iv_num);
        // The ring starts at inflation, so it is already running before setData is called.
        countDownView.startCountDown();
        setNum(String.valueOf(clickCount));

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                if (tabId == TAB_PACKAGE){
                    // A package click sends one gift per recipient. allCount is recomputed
                    // here for that single send. Example: total 2 with allCount 3 shows the
                    // shortage toast and sends nothing.
                    sendCount = 1;
                    countAll();
                    LogUtil.d("total:{} allCount:{}",total,allCount);
                    if(total < allCount){
                        TipsToastTools.showToast("数量不足哦");
                        return;
                    }
                }else {
                    // Gold cost is unit price times sendCount times recipients. Example: price 10,
                    // sendCount 1, sendType 2 with roomOnlineNum 5 gives 50; with goldHave 40 the
                    // tap is refused.
                    int price = data.getPrice()*sendCount;
                    if(dialogBean.getSendType() == 2){
                        price = price * PartyConstant.roomOnlineNum;
                        PartyConstant.roomOnlineNumSend = PartyConstant.roomOnlineNum;
                        allCount = sendCount *PartyConstant.roomOnlineNum;
                    }else if(dialogBean.getSendType() == 1){
                        price = price * PartyConstant.onMicNum;
                        PartyConstant.onMicNumSend = PartyConstant.onMicNum;
                        allCount = sendCount *PartyConstant.onMicNum;
                    }else {
                        allCount = sendCount;
                    }
                    if(price > PartyConstant.goldHave){
                        TipsToastTools.showToast("金币不足哦");
                        return;
                    }else {
                        // Gold is deducted locally before the request answers, so later taps in
                        // the same combo check against the reduced balance.
                        PartyConstant.goldHave -= price;
                    }
                }
                // sendGift is asynchronous; addNum runs at once and does not wait for the server
                // reply.
                sendGift(sendCount, clickCount);
                addNum(allCount);
            }
        });
        countDownView.setOnCountDownListener(new CountDownView.OnCountDownListener() {
            @Override
            public void countDownFinish() {
                // The finish is only forwarded when a listener is set; otherwise the ring just
                // ends.
                if (comboFinishListener != null) {
                    LogUtil.d("finish setOnCountDownListener");
                    comboFinishListener.comboFinish();
                }
            }
        });

    }

    /**
     * Restarts the ring, posts RestComboEvent with the new click count, redraws the number and
     * posts a gift event whose sendCount is the given total across all recipients.
     */
    public void addNum(int allCount) {
        // startCountDown creates a new animator each time, so the old one is cancelled first to
        // restart the ring from full.
        countDownView.stopCountDown();
        countDownView.startCountDown();
        EventBus.postMain(RestComboEvent.class).RestCombo(clickCount);
        LogUtil.d("comboView sendCount:{}", sendCount);
        setNum(String.valueOf(clickCount));
        GiftSendEntity giftBean = new GiftSendEntity();
        giftBean.setAvatar(AccountManager.getAccount().getCoupleInfo().getAvatar());
        giftBean.setSendCount(allCount);
        giftBean.setClickCount(clickCount);
        giftBean.setIcon(data.getIcon());
        giftBean.setNickname(AccountManager.getAccount().getCoupleInfo().getNickname());
        giftBean.setTarget_nick(dialogBean.getTargetNickname());
        giftBean.setSession_id(sessionId);
        giftBean.setS_uid(uid);
        giftBean.setSvga(data.getExtra_info().getSvga());
        giftBean.setGift_id(data.getGift_id());
        giftBean.setLottie(data.getExtra_info().getLottie());

        EventBus.postMain(GiftViewEvent.class).send(giftBean);
    }

    /**
     * Takes both counts from the caller, then redraws and posts the same gift event, but with the
     * per-recipient sendCount and without a RestComboEvent.
     */
    public void addNum(int sendCountArg,int clickCountArg) {

        this.sendCount = sendCountArg;
        this.clickCount = clickCountArg;

        LogUtil.d("sendCountArg:{} clickCountArg:{}", sendCountArg,clickCountArg);
        countDownView.stopCountDown();
        countDownView.startCountDown();
        setNum(String.valueOf(clickCount));
        GiftSendEntity giftBean = new GiftSendEntity();
        giftBean.setAvatar(AccountManager.getAccount().getCoupleInfo().getAvatar());
        giftBean.setSendCount(sendCount);
        giftBean.setClickCount(clickCount);
        giftBean.setIcon(data.getIcon());
        giftBean.setNickname(AccountManager.getAccount().getCoupleInfo().getNickname());
        giftBean.setTarget_nick(dialogBean.getTargetNickname());
        giftBean.setSession_id(sessionId);
        giftBean.setS_uid(uid);
        giftBean.setSvga(data.getExtra_info().getSvga());
        giftBean.setGift_id(data.getGift_id());
        giftBean.setLottie(data.getExtra_info().getLottie());
        EventBus.postMain(GiftViewEvent.class).send(giftBean);
    }

    /**
     * Replaces the gift icon with the image at url without touching the counts.
     */
    public void setGift(String url) {
        GlideApp.with(context)
                .load(url)
                .into(iv_gift);
    }

    public void setNum(String num) {
        // The text is turned into a list of bitmaps and joined into one image, then shown with an
        // 80 ms pop.
        List<Bitmap> textBitmap = JointBitmapUtils.combineImage(context, num);
        Bitmap bitmap = JointBitmapUtils.combineBitmap(textBitmap);
        iv_num.setImageBitmap(bitmap);
        scaleView(iv_num, 80);
    }

    /**
     * 放大再缩小
     */
    public void scaleView(View view, long duration) {
        // Both axes scale from 1.5 down to 1 together at a linear rate, so the view jumps large
        // and settles back to its normal size.
        AnimatorSet set = new AnimatorSet();
        float scaleX = 1.5f;
        float scaleY = 1.5f;
        ObjectAnimator scaleXOM = ObjectAnimator.ofFloat(view, "scaleX", scaleX, 1f);
        ObjectAnimator scaleYOM = ObjectAnimator.ofFloat(view, "scaleY", scaleY, 1f);
        set.setDuration(duration);
        set.setInterpolator(new LinearInterpolator());
        set.play(scaleYOM).with(scaleXOM);
        // Start and end are forwarded to onAnimatorListener only when one is set.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationStart(animation);
                }
            }
        });
        set.start();
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        this.onAnimatorListener = listener;
    }

    public void setOnComboFinishListener(OnComboFinishListener mListener) {
        comboFinishListener = mListener;
    }

    public interface OnAnimatorListener {
        void onAnimationEnd();

        void onAnimationStart(Animator animation);
    }

    public interface OnComboFinishListener {
        void comboFinish();
    }

    /**
     * 发送礼物
     */
    private void sendGift(int sendCount, int clickCount) {
        // tabId is passed as the source type, along with the room, send type and target from
        // dialogBean.
        repository.obtainGiftSend(dialogBean.getRid(), dialogBean.getSendType(), dialogBean.getTargetId(), tabId, data.getGift_id(), sessionId, sendCount, clickCount, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Stock drops by the gifts just sent and the combo view is removed when it reaches
                // exactly 0. On the gift tab total starts at 0, so it goes negative and this
                // branch does not fire.
                total -= allCount;
                if(total == 0){
                    EventBus.postMain(GiftViewEvent.class).removeComboView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Anything other than a business exception shows the generic network error dialog
                // and stops.
                if (!(e instanceof BizException)) {
                    TipDialogTools.showError(context, "网络不给力，请稍后再试");
                    return;
                }
                BizErrorData errorBean = ((BizException) e).getErrorBean();
                int code = errorBean.getCode();
                errorBean.getMessage();
                // Only this business error code removes the combo view; other business codes do
                // nothing further here.
                if (code == 663937) {
                    EventBus.postMain(GiftViewEvent.class).removeComboView();
                }
            }
        });
    }

    /**
     * The null check lets this run even if the inner view was never found.
     */
    public void stopCountDown(){
        if(countDownView != null){
            countDownView.stopCountDown();
        }
    }
}
