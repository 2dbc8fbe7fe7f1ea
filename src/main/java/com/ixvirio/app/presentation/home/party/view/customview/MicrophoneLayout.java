/*
 * Shows one party seat: an avatar, an optional animated or static head frame, a name with optional
 * shimmer, a temporary expression animation, a muted mark, a game-owner mark, a ready label and a
 * radar ring. The isGeneral attribute (default true) and isGame attribute (default false) pick one
 * of two size sets after inflation; if both are true the game sizes win because setGame runs
 * second. Callers fill the seat through the load and update methods and clear it with empty or
 * emptyGame. When an expression from loadSvgaIcon finishes, the icon either hides or shows a
 * result image for a set time, and if the local owner played it, a finish event is posted.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.view.customview.shimmer.Shimmer;
import com.ixvirio.app.presentation.home.party.view.customview.shimmer.ShimmerTextView;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class MicrophoneLayout extends ConstraintLayout {

    private Context context;

    private View view;
    private RadarLayout radar;
    private ImageView iv_avatar;
    private SVGAImageView svga_head;
    private ShimmerTextView tv_name;
    private Shimmer shimmer;
    private SVGAImageView svga_icon;
    private ImageView iv_shutUp;
    private ImageView iv_game_owner;
    private TextView tv_ready;
    /**
     * This is the result image shown after the expression animation ends. It is reset to null on
     * each loadSvgaIcon call and only filled by the latest image request.
     */
    private Bitmap pngBitmap;
    /**
     * The number of seconds the result image stays before the icon hides.
     */
    private int resultTs;
    private final Handler resultHandler = new Handler();
    /**
     * Counts loadSvgaIcon calls, so that an image that arrives late from an older call can be
     * recognised and ignored.
     */
    private int pngRequest;
    /**
     * When true, finishing the expression posts showExpressionFinish on the main thread.
     */
    private boolean isOwnerPlayExp;

    private boolean isGeneral;
    private boolean isGame;
    public MicrophoneLayout(Context context) {
        this(context, null);
    }

    public MicrophoneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicrophoneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor nothing is inflated, so every child view field stays null.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.MicrophoneLayout, 0, 0);
        isGeneral = array.getBoolean(R.styleable.MicrophoneLayout_isGeneral,true);
        isGame = array.getBoolean(R.styleable.MicrophoneLayout_isGame,false);
        array.recycle();

        LogUtil.d("isGeneral:{}",isGeneral);
        LogUtil.d("isGame:{}",isGame);

        // With attachToRoot set to true, the layout's children are added to this view and the
        // returned view is this layout itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_party_microphone, this, true);
        radar = view.findViewById(R.id.radar);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        svga_head = view.findViewById(R.id.svga_head);
        iv_shutUp = view.findViewById(R.id.iv_shutUp);
        tv_name = view.findViewById(R.id.tv_name);
        svga_icon = view.findViewById(R.id.svga_icon);
        iv_game_owner = view.findViewById(R.id.iv_game_owner);
        tv_ready = view.findViewById(R.id.tv_ready);

        if (isGeneral) {
            setGeneral();
        }
        if (isGame) {
            setGame();
        }

        // When the icon animation finishes and no result image has arrived, the icon hides at
        // once. Otherwise the image replaces the animation and a timer hides it after resultTs
        // seconds, so a resultTs of 3 gives a 3000 ms delay.
        svga_icon.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                if (pngBitmap == null) {
                   svga_icon.setVisibility(GONE);
                   if (isOwnerPlayExp) {
                       EventBus.postMain(PartyChatSendExpressionEvent.class).showExpressionFinish();
                   }
                } else {
                    svga_icon.setImageBitmap(pngBitmap);
                    resultHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            svga_icon.setVisibility(GONE);
                            if (isOwnerPlayExp) {
                                EventBus.postMain(PartyChatSendExpressionEvent.class).showExpressionFinish();
                            }
                        }
                    }, resultTs * 1000L);
                }
            }

            @Override
            public void onPause() {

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
     * Full-size seat: 12 sp text, a name 84 dp wide, a 116 dp radar, a 64 dp avatar, an 86 dp head
     * frame and a 76 dp icon. The casts require each view to sit directly under a ConstraintLayout
     * in the inflated layout. Reassigning the params triggers a relayout.
     */
    private void setGeneral(){
        tv_name.setTextSize(12);
        LayoutParams tv_nameLayoutParams = (LayoutParams) tv_name.getLayoutParams();
        tv_nameLayoutParams.width = SizeUtils.dp2px(84);
        tv_name.setLayoutParams(tv_nameLayoutParams);

        LayoutParams radarLayoutParams = (LayoutParams) radar.getLayoutParams();
        radarLayoutParams.width = SizeUtils.dp2px(116);
        radarLayoutParams.height = SizeUtils.dp2px(116);
        radar.setLayoutParams(radarLayoutParams);

        LayoutParams iv_avatarLayoutParams = (LayoutParams) iv_avatar.getLayoutParams();
        iv_avatarLayoutParams.width = SizeUtils.dp2px(64);
        iv_avatarLayoutParams.height = SizeUtils.dp2px(64);
        iv_avatar.setLayoutParams(iv_avatarLayoutParams);

        LayoutParams svga_headLayoutParams = (LayoutParams) svga_head.getLayoutParams();
        svga_headLayoutParams.width = SizeUtils.dp2px(86);
        svga_headLayoutParams.height = SizeUtils.dp2px(86);
        svga_head.setLayoutParams(svga_headLayoutParams);

        LayoutParams svga_iconLayoutParams = (LayoutParams) svga_icon.getLayoutParams();
        svga_iconLayoutParams.width = SizeUtils.dp2px(76);
        svga_iconLayoutParams.height = SizeUtils.dp2px(76);
        svga_icon.setLayoutParams(svga_iconLayoutParams);
    }

    /**
     * Compact seat at about half the general sizes, with a 6 dp top margin on the name; the radar
     * here is 59 by 53 dp, so it is not square.
     */
    private void setGame(){
        tv_name.setTextSize(10);
        LayoutParams tv_nameLayoutParams = (LayoutParams) tv_name.getLayoutParams();
        tv_nameLayoutParams.width = SizeUtils.dp2px(48);
        tv_nameLayoutParams.topMargin = SizeUtils.dp2px(6);
        tv_name.setLayoutParams(tv_nameLayoutParams);

        LayoutParams radarLayoutParams = (LayoutParams) radar.getLayoutParams();
        radarLayoutParams.width = SizeUtils.dp2px(59);
        radarLayoutParams.height = SizeUtils.dp2px(53);
        radar.setLayoutParams(radarLayoutParams);

        LayoutParams iv_avatarLayoutParams = (LayoutParams) iv_avatar.getLayoutParams();
        iv_avatarLayoutParams.width = SizeUtils.dp2px(32);
        iv_avatarLayoutParams.height = SizeUtils.dp2px(32);
        iv_avatar.setLayoutParams(iv_avatarLayoutParams);

        LayoutParams svga_headLayoutParams = (LayoutParams) svga_head.getLayoutParams();
        svga_headLayoutParams.width = SizeUtils.dp2px(44);
        svga_headLayoutParams.height = SizeUtils.dp2px(44);
        svga_head.setLayoutParams(svga_headLayoutParams);

        LayoutParams svga_iconLayoutParams = (LayoutParams) svga_icon.getLayoutParams();
        svga_iconLayoutParams.width = SizeUtils.dp2px(39);
        svga_iconLayoutParams.height = SizeUtils.dp2px(39);
        svga_icon.setLayoutParams(svga_iconLayoutParams);
    }

    public void updateRadarStatus(boolean isShow){
        if (isShow) {
            radarStart();
        } else {
            radarStop();
        }
    }

    public void radarStart(){
        radar.setVisibility(VISIBLE);
        radar.start();
    }

    public void radarStop(){
        radar.setVisibility(GONE);

    }

    public void loadAvatar(String avatar){
        GlideApp.with(context)
                .load(avatar)
                .into(iv_avatar);
    }

    /**
     * An empty or null URL leaves the current head frame as it is. A non-image URL must parse as a
     * URL; it is then decoded as an SVGA animation that starts and becomes visible on success,
     * while decode errors are ignored.
     */
    public void loadSvgaHead(String svgaUrl){
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }
        LogUtil.d("svgaUrl:{}",svgaUrl);
        // This is a substring test, so a path such as x.png.svga also takes the static branch and
        // is loaded by Glide instead of the SVGA parser.
        if (svgaUrl.contains(".png") || svgaUrl.contains(".jpg")) {
            // Glide is bound to the current activity here, not to this view's context.
            GlideApp.with(AppUtils.currentActivity())
                    .load(svgaUrl)
                    .into(svga_head);
            // 这里仅仅是为了让svga_head在屏幕上显示
            svga_head.setVisibility(VISIBLE);
            return;
        }
        URL url = null;
        try {
            url = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        SVGAParser parser = new SVGAParser(context);
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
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
            public void onPlay(@NotNull List<? extends File> list) {

            }
        });
    }

    public void letSvgaHeadVisibility(){
        svga_head.setVisibility(VISIBLE);
    }


    /**
     * Any nonzero value shows the muted mark; only 0 hides it.
     */
    public void isShowShutUp(int microhpone){
        if (microhpone == 0) {
            iv_shutUp.setVisibility(GONE);
        } else {
            iv_shutUp.setVisibility(VISIBLE);
        }
    }

    /**
     * Both color strings must be accepted by Color.parseColor, for example #RRGGBB, or it throws
     * IllegalArgumentException. The old shimmer is always cancelled before a new one starts, so
     * two never run on the name at once, and an empty primaryColor just stops any running shimmer.
     */
    public void setName(String name,String nameColor,String primaryColor,boolean isOwner){
        tv_name.setVisibility(VISIBLE);
        tv_name.setText(name);
        LogUtil.d("nameColor:{} primaryColor:{}",nameColor,primaryColor);
        // An empty nameColor keeps the primary color that was set before.
        if (!TextUtils.isEmpty(nameColor)) {
            tv_name.setPrimaryColor(Color.parseColor(nameColor));
        }
        if (!TextUtils.isEmpty(primaryColor)) {
            if (shimmer != null) {
                shimmer.cancel();
            }
            shimmer = new Shimmer();
            shimmer.setDuration(1800);
            tv_name.setReflectionColor(Color.parseColor(primaryColor));
            shimmer.start(tv_name);
            LogUtil.d("isShimmering:{} name:{}",tv_name.isShimmering(),name);
        } else {
            if (shimmer != null) {
                shimmer.cancel();
            }
        }
    }

    public void letNameVisible(){
        tv_name.setVisibility(VISIBLE);
    }

    /**
     * levelId must be a drawable resource id. The drawable gets explicit 15 dp bounds because
     * setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds already
     * set on the drawable.
     */
    public void setNameLeftDraw(int levelId){
        Drawable drawable = context.getResources().getDrawable(levelId);
        tv_name.setCompoundDrawablePadding(SizeUtils.dp2px(4));
        drawable.setBounds(0, 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        tv_name.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Starts an expression: it records the result duration and owner flag, clears the old result
     * image, requests the new one from png and decodes the SVGA at svgaUrl to play play times. png
     * must not be null because isEmpty is called on it.
     */
    public void loadSvgaIcon(String svgaUrl,String png,int resultTs,int play,boolean isOwner){
        this.resultTs = resultTs;
        pngBitmap = null;
        isOwnerPlayExp = isOwner;
        // Each call claims the next number. If calls capture 1 and 2 in quick succession and image
        // 1 arrives after call 2, it sees pngRequest at 2 and is dropped.
        final int request = ++pngRequest;
        if (!png.isEmpty()) {
            GlideApp.with(context).asBitmap().load(png).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (request == pngRequest) {
                        pngBitmap = resource;
                    }
                }
            });
        }
        // With an empty svgaUrl the image request above still runs, but no animation starts, so
        // the finish callback does not fire for this call.
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }
        URL url = null;
        try {
            url = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        svga_icon.setLoops(play);
        SVGAParser svgaParser = new SVGAParser(context);
        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                // Drops any pending hide from an earlier expression before this one shows, so the
                // old timer cannot hide the new animation.
                resultHandler.removeCallbacksAndMessages(null);
                svga_icon.setImageDrawable(drawable);
                svga_icon.startAnimation();
                svga_icon.setVisibility(VISIBLE);
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NotNull List<? extends File> list) {

            }
        });
    }

    public void updateGameOwner(boolean isGameOwner){
        LogUtil.d("StateChange updateGameOwner:{}",isGameOwner);
        LogUtil.d("showSeatInfo updateGameOwner isGameOwner：{}",isGameOwner);
        if (isGameOwner) {
            iv_game_owner.setVisibility(VISIBLE);
        } else {
            iv_game_owner.setVisibility(GONE);
        }
    }

    /**
     * Behaves like the one-argument form; the uid only goes into the log.
     */
    public void updateGameOwner(boolean isGameOwner,int uid){
        LogUtil.d("StateChange updateGameOwner:{}",isGameOwner);
        LogUtil.d("showSeatInfo updateGameOwner isGameOwner：{} {}",isGameOwner,uid);
        if (isGameOwner) {
            iv_game_owner.setVisibility(VISIBLE);
        } else {
            iv_game_owner.setVisibility(GONE);
        }
    }

    public void updateGameReadyStatus(int readyStatue){
        LogUtil.d("StateChange updateGameReadyStatus:{}",readyStatue);

        // 0: ready, 1: not ready, 3: playing, 2: not in game, 4: in game
        if (readyStatue == 0) {
            tv_ready.setText("已准备");
            tv_ready.setBackgroundResource(R.drawable.party_ready_bg);
            tv_ready.setVisibility(VISIBLE);
        } else if (readyStatue == 1) {
            tv_ready.setText("未准备");
            tv_ready.setBackgroundResource(R.drawable.party_not_ready_bg);
            tv_ready.setVisibility(VISIBLE);
        } else if (readyStatue == 3) {
            tv_ready.setText("游戏中");
            tv_ready.setBackgroundResource(R.drawable.party_game_start_bg);
            tv_ready.setVisibility(VISIBLE);
        } else if (readyStatue == 2) {
            LogUtil.d("showSeatInfo StateChange updateGameReadyStatus:{}， 不在游戏",readyStatue);

            tv_ready.setText("");
            tv_ready.setBackgroundResource(0);
            tv_ready.setVisibility(GONE);
            LogUtil.d("updateGameOwner updateGameReadyStatus");
        } else if (readyStatue == 4) {
            if (!TextUtils.isEmpty(tv_ready.getText().toString())) {
                tv_ready.setBackgroundResource(R.drawable.party_game_start_bg);
            }
            tv_ready.setVisibility(VISIBLE);

        }
    }

    /**
     * Clears the seat's avatar image and hides the radar, head frame, name, icon, ready label and
     * owner mark. The muted mark, the name's drawable and its shimmer are left as they are.
     */
    public void empty(){
        LogUtil.d("showSeatInfo StateChange empty");
        radar.setVisibility(GONE);
        iv_avatar.setImageDrawable(null);
        svga_head.setVisibility(GONE);
        tv_name.setVisibility(GONE);
        svga_icon.setVisibility(GONE);
        tv_ready.setVisibility(GONE);
        LogUtil.d("updateGameOwner empty");

        iv_game_owner.setVisibility(GONE);

        radarStop();
    }

    /**
     * Hides only the game parts, the ready label and the owner mark, and leaves the rest of the
     * seat shown.
     */
    public void emptyGame(){
        LogUtil.d("showSeatInfo updateGameOwner emptyGame");


        tv_ready.setVisibility(GONE);
        iv_game_owner.setVisibility(GONE);

    }
}
