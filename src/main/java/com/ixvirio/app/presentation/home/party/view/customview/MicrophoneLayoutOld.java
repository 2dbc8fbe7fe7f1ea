/*
 * Renders one microphone seat in a party room: radar ring, avatar, head frame, name with optional
 * shimmer, mute icon, a short expression animation, and game-mode owner and ready badges. The
 * constructor inflates the seat layout, reads two styleable flags that resize the children, and
 * installs the expression finish callback. Callers then drive each part through public setters,
 * and empty() or emptyGame() reset it. Expression playback shares resultTs, pngBitmap, pngRequest
 * and isOwnerPlayExp between loadSvgaIcon, a Glide target and the SVGA finish callback: the loader
 * writes them and the callback reads them when the animation ends.
 */
package com.ixvirio.app.presentation.home.party.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.HtmlUtil;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.view.customview.shimmer.Shimmer;
import com.ixvirio.app.presentation.home.party.view.customview.shimmer.ShimmerTextView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 话筒控件View
 */

public class MicrophoneLayoutOld extends ConstraintLayout {

    private Context context;

    private View view;
    private RadarLayout radar;
    private ImageView iv_avatar;
    private SVGAImageView svga_head;
    private ImageView iv_shutUp;
    private ShimmerTextView tv_name;
    private SVGAImageView svga_icon;


    /**
     * Defaults to true when the XML attribute is absent, so a seat declared without attributes
     * gets the general sizes.
     */
    private boolean isGeneral;
    /**
     * Seconds the still frame stays up after the expression animation ends; it is multiplied by
     * 1000 for the delay.
     */
    private int resultTs;
    /**
     * When true, the end of the expression posts a finish event on the event bus; other seats end
     * silently.
     */
    private boolean isOwnerPlayExp;
    private Shimmer shimmer;
    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, so the
     * delayed hide runs there.
     */
    private final Handler expressionHandler = new Handler();
    /**
     * Generation counter for still-frame loads; each loadSvgaIcon call bumps it so that late Glide
     * results from earlier calls can be told apart and dropped.
     */
    private int pngRequest;

    /**
     * 游戏模式
     */
    private boolean isGame;
    private ImageView iv_game_owner;
    private TextView tv_ready;

    public MicrophoneLayoutOld(Context context) {
        this(context, null);
    }

    public MicrophoneLayoutOld(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicrophoneLayoutOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The styleable is read with no default style, so only attributes set in XML or the theme
        // apply; the array is recycled once both booleans are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicrophoneLayout, 0, 0);
        isGeneral = typedArray.getBoolean(R.styleable.MicrophoneLayout_isGeneral, true);
        isGame = typedArray.getBoolean(R.styleable.MicrophoneLayout_isGame, false);
        typedArray.recycle();
        LogUtil.d("isGeneral:{}", isGeneral);
        LogUtil.d("isGame:{}", isGame);
        view = LayoutInflater.from(context).inflate(R.layout.item_party_microphone, this, true);
        radar = view.findViewById(R.id.radar);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        svga_head = view.findViewById(R.id.svga_head);
        iv_shutUp = view.findViewById(R.id.iv_shutUp);
        tv_name = view.findViewById(R.id.tv_name);
        svga_icon = view.findViewById(R.id.svga_icon);
        iv_game_owner = view.findViewById(R.id.iv_game_owner);
        tv_ready = view.findViewById(R.id.tv_ready);
        // Child views must already be found before these run, because both methods change their
        // layout params. If both flags are set, setGame runs second and its widths and heights
        // win, while the 12sp text size from setGeneral stays.
        if (isGeneral) {
            setGeneral();
        }
        if (isGame) {
            setGame();
        }

        // 设置表情回调
        svga_icon.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // No still frame arrived before the animation ended, so the icon is hidden at once
                // and no delay is scheduled.
                if (pngBitmap == null) {
                    svga_icon.setVisibility(View.GONE);
                    // 告知表情播放完成
                    if (isOwnerPlayExp) {
                        EventBus.postMain(PartyChatSendExpressionEvent.class).showExpressionFinish();
                    }
                    return;
                }
                svga_icon.setImageBitmap(pngBitmap);
                // The still frame is held for resultTs seconds, e.g. ts 3 gives a 3000 ms delay,
                // before the icon is hidden and the finish event is posted.
                expressionHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svga_icon.setVisibility(View.GONE);
                        // 告知表情播放完成
                        if (isOwnerPlayExp) {
                            EventBus.postMain(PartyChatSendExpressionEvent.class).showExpressionFinish();
                        }
                    }
                }, 1000L * resultTs);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    /**
     * 设置一般大小
     */
    private void setGeneral() {
        // Sizes are given in dp and converted with SizeUtils.dp2px: an 84 name width, a 116 radar,
        // a 64 avatar with an 86 head frame, and a 76 expression icon.
        tv_name.setTextSize(12);
        ConstraintLayout.LayoutParams p1 = (ConstraintLayout.LayoutParams) tv_name.getLayoutParams();
        p1.width = SizeUtils.dp2px(84);
        tv_name.setLayoutParams(p1);
        ConstraintLayout.LayoutParams p2 = (ConstraintLayout.LayoutParams) radar.getLayoutParams();
        p2.width = SizeUtils.dp2px(116);
        p2.height = SizeUtils.dp2px(116);
        radar.setLayoutParams(p2);
        ConstraintLayout.LayoutParams p3 = (ConstraintLayout.LayoutParams) iv_avatar.getLayoutParams();
        p3.width = SizeUtils.dp2px(64);
        p3.height = SizeUtils.dp2px(64);
        iv_avatar.setLayoutParams(p3);
        ConstraintLayout.LayoutParams p4 = (ConstraintLayout.LayoutParams) svga_head.getLayoutParams();
        p4.width = SizeUtils.dp2px(86);
        p4.height = SizeUtils.dp2px(86);
        svga_head.setLayoutParams(p4);
        ConstraintLayout.LayoutParams p5 = (ConstraintLayout.LayoutParams) svga_icon.getLayoutParams();
        p5.width = SizeUtils.dp2px(76);
        p5.height = SizeUtils.dp2px(76);
        svga_icon.setLayoutParams(p5);
    }

    /**
     * 设置游戏大小
     */
    private void setGame() {
        // Game mode shrinks every part, e.g. the avatar to 48 and the frame to 66; the radar is 88
        // wide by 95 high, not square.
        ConstraintLayout.LayoutParams p1 = (ConstraintLayout.LayoutParams) tv_name.getLayoutParams();
        p1.width = SizeUtils.dp2px(60);
        tv_name.setLayoutParams(p1);
        ConstraintLayout.LayoutParams p2 = (ConstraintLayout.LayoutParams) radar.getLayoutParams();
        p2.width = SizeUtils.dp2px(88);
        p2.height = SizeUtils.dp2px(95);
        radar.setLayoutParams(p2);
        ConstraintLayout.LayoutParams p3 = (ConstraintLayout.LayoutParams) iv_avatar.getLayoutParams();
        p3.width = SizeUtils.dp2px(48);
        p3.height = SizeUtils.dp2px(48);
        iv_avatar.setLayoutParams(p3);
        ConstraintLayout.LayoutParams p4 = (ConstraintLayout.LayoutParams) svga_head.getLayoutParams();
        p4.width = SizeUtils.dp2px(66);
        p4.height = SizeUtils.dp2px(66);
        svga_head.setLayoutParams(p4);
        ConstraintLayout.LayoutParams p5 = (ConstraintLayout.LayoutParams) svga_icon.getLayoutParams();
        p5.width = SizeUtils.dp2px(58);
        p5.height = SizeUtils.dp2px(58);
        svga_icon.setLayoutParams(p5);
    }

    /**
     * 是否显示雷达圈
     */
    public void updateRadarStatus(boolean isShow) {
        if (isShow) {
            radarStart();
        } else {
            radarStop();
        }
    }

    public void radarStart() {
        radar.setVisibility(View.VISIBLE);
        radar.start();
    }

    public void radarStop() {
        // Stopping only hides the radar; radar.stop() is not called here.
        radar.setVisibility(View.GONE);
    }

    public void loadAvatar(String avatar) {
        GlideApp.with(context).load(avatar).into(iv_avatar);
    }

    public void loadSvgaHead(String svgaUrl) {
        // A null or empty URL returns early and leaves the current head frame as it is.
        if (TextUtils.isEmpty(svgaUrl)) return;
        LogUtil.d("svgaUrl:{}", svgaUrl);

        // Static images are chosen by a substring match anywhere in the URL and go through Glide
        // into the same view, with no SVGA parsing.
        if (svgaUrl.contains(".png") || svgaUrl.contains(".jpg")) {
            GlideApp.with(AppUtils.currentActivity()).load(svgaUrl).into(svga_head);
            svga_head.setVisibility(VISIBLE);
            return;
        }

        // An unparseable URL logs the stack trace and returns, leaving the frame unchanged.
        URL url = null;
        try {
            url = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }

        SVGAParser parser = new SVGAParser(context);

        // The view is shown only when decoding completes; on error nothing changes, so a frame
        // that was already shown stays up.
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svga_head.setImageDrawable(drawable);
                svga_head.startAnimation();
                svga_head.setVisibility(VISIBLE);
            }

            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
    }

    public void letSvgaHeadVisibility() {
        svga_head.setVisibility(VISIBLE);
    }

    /**
     * Only 0 hides the mute icon; any other value shows it.
     */
    public void isShowShutUp(int isShow) {
        if (isShow == 0) {
            iv_shutUp.setVisibility(GONE);
        } else {
            iv_shutUp.setVisibility(VISIBLE);
        }
    }

    public void setName(String nameStr, String nameColor, String primaryColor, boolean isOwnerSeat) {
        tv_name.setVisibility(VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_name.getLayoutParams();
        // The width is only changed for the owner seat; a later non-owner call keeps whatever
        // width is already set, including a previous 98.
        if (isOwnerSeat) {
            layoutParams.width = SizeUtils.dp2px(98);
        }
        // Names that carry an image get a 7 dp top margin, plain names 9 dp.
        if (nameStr.contains(".png") || nameStr.contains("jpg")) {
            layoutParams.topMargin = SizeUtils.dp2px(7);
        } else {
            layoutParams.topMargin = SizeUtils.dp2px(9);
        }
        tv_name.setLayoutParams(layoutParams);
        tv_name.setText(HtmlUtil.fromHtml(nameStr, tv_name));

        LogUtil.d("nameColor:{} primaryColor:{}", nameColor, primaryColor);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // non-empty color must be valid.
        if (!TextUtils.isEmpty(nameColor)) {
            tv_name.setPrimaryColor(Color.parseColor(nameColor));
        }
        // Without a reflection color any running shimmer is cancelled, but the reflection color
        // already set on the view is left as it is.
        if (!TextUtils.isEmpty(primaryColor)) { // 间隔色
            // A new Shimmer is created on every call with a reflection colour; the previous one is
            // cancelled first.
            if (shimmer != null) {
                shimmer.cancel();
            }
            shimmer = new Shimmer();
            shimmer.setDuration(1800);
            tv_name.setReflectionColor(Color.parseColor(primaryColor));
            shimmer.start(tv_name);
            LogUtil.d("isShimmering:{} name:{}", tv_name.isShimmering(), nameStr);

        } else {
            if (shimmer != null) {
                shimmer.cancel();
            }
        }


    }

    public void letNameVisible() {
        tv_name.setVisibility(VISIBLE);
    }

    public void setNameLeftDraw(int id) {
        // The left drawable is forced to 15 by 15 dp bounds, because setCompoundDrawables uses the
        // bounds as given rather than the intrinsic size.
        Drawable drawableLeft = context.getResources().getDrawable(id);
        tv_name.setCompoundDrawablePadding(SizeUtils.dp2px(4));
        drawableLeft.setBounds(0, 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        tv_name.setCompoundDrawables(drawableLeft, null, null, null);
    }

    /**
     * Still frame for the current expression, set by the Glide target and read in onFinished; null
     * means none has arrived yet.
     */
    private Bitmap pngBitmap;

    public void loadSvgaIcon(String svgaUrl, String png, int ts, int times, boolean isOwner) {
        resultTs = ts;
        // Cancels any pending hide from the previous expression, so an old timer cannot hide the
        // new animation or post a stale finish event.
        expressionHandler.removeCallbacksAndMessages(null);
        pngBitmap = null;
        isOwnerPlayExp = isOwner;
        // Example: a call captures request 1 and a second call captures 2; when the first bitmap
        // arrives, pngRequest is 2, so it is ignored.
        final int request = ++pngRequest;
        // png must not be null; an empty string means no still frame, so onFinished hides the icon
        // right away.
        if (!png.isEmpty()) {
            GlideApp.with(context).asBitmap().load(png).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (request == pngRequest) {
                        pngBitmap = resource;
                    }
                }
            });
        }
        // The still-frame load above has already started, so an empty or bad animation URL still
        // updates pngBitmap while nothing plays.
        if (TextUtils.isEmpty(svgaUrl)) return;
        URL url = null;
        try {
            url = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        // times becomes the SVGA loop count; the finish callback fires after the last loop.
        svga_icon.setLoops(times);

        SVGAParser parser = new SVGAParser(context);
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svga_icon.setImageDrawable(drawable);
                svga_icon.startAnimation();
                svga_icon.setVisibility(VISIBLE);
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
    }

    /**
     * 更新是否为游戏房主
     */
    public void updateGameOwner(boolean isGameOwner) {
        LogUtil.d("StateChange updateGameOwner:{}", isGameOwner);
        if (isGameOwner) {
            iv_game_owner.setVisibility(VISIBLE);
        } else {
            iv_game_owner.setVisibility(GONE);
        }
    }

    /**
     * 更新游戏准备状态
     */
    public void updateGameReadyStatus(int status) {
        LogUtil.d("StateChange updateGameReadyStatus:{}", status);

        // 已准备
        if (status == 0) {
            tv_ready.setText("已准备");
            tv_ready.setBackgroundResource(R.drawable.party_ready_bg);
            tv_ready.setVisibility(VISIBLE);
        }
        // 未准备
        else if (status == 1) {
            tv_ready.setText("未准备");
            tv_ready.setBackgroundResource(R.drawable.party_not_ready_bg);
            tv_ready.setVisibility(VISIBLE);
        }
        // 游戏中
        else if (status == 3) {
            tv_ready.setText("游戏中");
            tv_ready.setBackgroundResource(R.drawable.party_game_start_bg);
            tv_ready.setVisibility(VISIBLE);
        }
        // 不在游戏
        else if (status == 2) {
            LogUtil.d("StateChange updateGameReadyStatus:{}， 不在游戏", status);
            tv_ready.setText("");
            tv_ready.setBackground(null);
            tv_ready.setVisibility(GONE);
            iv_game_owner.setVisibility(GONE);
        } else if (status == 4) { // 游戏中持续状态
            if (!TextUtils.isEmpty(tv_ready.getText().toString())) {
                tv_ready.setBackgroundResource(R.drawable.party_game_start_bg);
            }
            tv_ready.setVisibility(VISIBLE);
        }

    }

    /**
     * Resets the seat to vacant by hiding every part and clearing the avatar; the name text, head
     * frame drawable and any pending expression timer are left in place.
     */
    public void empty() {
        radar.setVisibility(GONE);
        iv_avatar.setImageDrawable(null);
        svga_head.setVisibility(View.GONE);
        tv_name.setVisibility(View.GONE);
        svga_icon.setVisibility(View.GONE);
        tv_ready.setVisibility(GONE);
        iv_game_owner.setVisibility(GONE);
        radarStop();
    }

    /**
     * Clears only the game badges and leaves the avatar, name and radar alone.
     */
    public void emptyGame() {
        tv_ready.setVisibility(GONE);
        iv_game_owner.setVisibility(GONE);
    }

}
