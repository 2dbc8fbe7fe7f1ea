/*
 * Builds the emoji panel's bottom bar: a horizontally scrolling row of tab buttons inside
 * btnLayout, plus a send button and a settings icon whose visibility depends on the selected tab.
 * Tab buttons and thin dividers alternate as children of btnLayout, so a tab's index is its child
 * index divided by two, and its button sits at child index*2. The first four children are treated
 * as fixed, addTab inserts extra category tabs right after them, and removeAllTab strips those
 * again. Tab clicks route through selectTab, which updates highlighting and the send button and
 * reports changes to the OnTabSelectedListener.
 */
package com.ixvirio.app.classes.chat.input.faces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.model.RedHintsInfo;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.remindButton.RedHintManager;
import com.ixvirio.app.widget.remindButton.RemindButton;

import java.io.File;

public final class FaceFragmentBottomBar extends RelativeLayout {

    private Button faceSendBtn;
    private ImageView settingIv;
    private LinearLayout btnLayout;
    private OnTabSelectedListener mOnTabSelectedListener;
    /**
     * View-tag key under which each tab button stores its tab index; click handlers read the index
     * back from the tag instead of searching for the view's position.
     */
    private int P_KEY = R.id.id_p_key;
    private HorizontalScrollView horizontalScrollView;
    private RelativeLayout.LayoutParams hScrollViewParams;
    private View faceBtnLayout;

    /**
     * Tab index at which added category tabs are inserted; as a child index that is START_INDEX*2
     * = 4, directly after the fixed children.
     */
    private final int START_INDEX = 2;
    /**
     * Number of leading btnLayout children (two tab/divider pairs) that removeAllTab keeps and
     * updateBtnIndexTag leaves untagged.
     */
    private final int FIX_TAB_CHILD_COUNT = 4;
    /**
     * Right margin in dp for the scroll view, converted to pixels in init.
     */
    private final int RIGHT_MARGIN = 51;
    /**
     * Last tab reported as selected; it starts at 0, so the selectTab(1) call in init counts as a
     * change.
     */
    private int mCurrentTab = 0;

    private ImageView shopBtn;
    private View shopDivider;

    public FaceFragmentBottomBar(Context context) {
        super(context);
        init();
    }

    public FaceFragmentBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private RemindButton shopRemindBtn;

    public void setOnTabSelectedListener(OnTabSelectedListener listener){
        mOnTabSelectedListener = listener;
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly; it must be added before
     * the findViewById calls on this at the end, which search this view's children.
     */
    private void init(){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.chat_input_faces_bottombar, this, false);
        addView(v);
        btnLayout = v.findViewById(R.id.btnLayout);

        for (int i=0; i<btnLayout.getChildCount(); i++){
            if(btnLayout.getChildAt(i) instanceof RelativeLayout){
                RelativeLayout child = (RelativeLayout) btnLayout.getChildAt(i);
                // Child i gets tab index i/2 because dividers sit between the tabs; for example,
                // children 0 and 2 map to tabs 0 and 1.
                child.setTag(P_KEY, Integer.valueOf(i/2));
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (Integer) v.getTag(P_KEY);
                        selectTab(index);
                    }
                });
            }
            if(btnLayout.getChildAt(i) instanceof ImageView){
                ImageView child = (ImageView) btnLayout.getChildAt(i);
                child.setTag(P_KEY, Integer.valueOf(i/2));
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (Integer) v.getTag(P_KEY);
                        selectTab(index);
                    }
                });
            }
        }

        settingIv = v.findViewById(R.id.iv_setting);
	    faceSendBtn = v.findViewById(R.id.faceSendBtn);
        faceBtnLayout = v.findViewById(R.id.sendBtnLayout);

        horizontalScrollView = v.findViewById(R.id.hScrollView);
        // Reuses the existing LayoutParams so that only the right margin changes, then sets them
        // again so the new margin takes effect.
        hScrollViewParams = (RelativeLayout.LayoutParams) horizontalScrollView.getLayoutParams();
        hScrollViewParams.rightMargin = ScreenUtils.dip2px(RIGHT_MARGIN);
        horizontalScrollView.setLayoutParams(hScrollViewParams);

        settingIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Starts on tab 1, which shows the send button and highlights child 2; no listener can be
        // set during construction, so nothing is notified, but mCurrentTab becomes 1.
        selectTab(1);

        shopBtn = findViewById(R.id.shop);
        shopDivider = findViewById(R.id.shop_divider);
        shopRemindBtn = findViewById(R.id.shop_remind_button);

    }

    /**
     * Shows the red-dot badge on the shop button only when the hint stored under this key exists
     * and is marked to show; a missing hint hides it.
     */
    public void showShopRemindBtn() {
        if (shopRemindBtn != null) {
            RedHintsInfo info = RedHintManager.getInstance().getHeadRedHintsInfo("ixvirio.mine.face");
            if (info != null && info.isShow()) {
                shopRemindBtn.show();
            } else {
                shopRemindBtn.hide();
            }
        }
    }

    /**
     * 设置发送按钮点击监听
     * @param listener
     */
    public void setFaceSendBtnListener(View.OnClickListener listener){
        faceSendBtn.setOnClickListener(listener);
    }

    /**
     * Tab 0 skips highlighting and send-button changes but still updates mCurrentTab and notifies.
     * Tab 1 shows the send button, and any other tab shows the settings icon instead. Only
     * ImageView children are highlighted, so a tab built as a RelativeLayout never gets the grey
     * background. The listener fires only when the index differs from mCurrentTab, so reselecting
     * the current tab just refreshes the highlight.
     */
    public void selectTab(int index){
        if(index != 0){
            if(index == 1){
                showFaceSendBtn();
            } else {
                hideFaceSendBtn();
            }

            for (int i=0; i<btnLayout.getChildCount(); i++){
                if(btnLayout.getChildAt(i) instanceof ImageView){
                    ImageView child = (ImageView) btnLayout.getChildAt(i);
                    // The selected tab's button sits at child index index*2, and every other
                    // ImageView is cleared, so at most one button stays highlighted.
                    if(index*2 == i){
                        child.setSelected(true);
                        child.setBackgroundResource(R.color.color_bg_grey);
                    } else {
                        child.setSelected(false);
                        child.setBackgroundResource(0);
                    }
                }
            }
        }

        if(index == mCurrentTab){
            return;
        }else{
			mCurrentTab = index;
		}

        if(mOnTabSelectedListener!=null){
            mOnTabSelectedListener.onTabSelected(index);
        }

    }

    /**
     * Scrolls so that the tab's button starts at the left edge. The work is posted with a 1 ms
     * delay to the calling thread's looper, so it runs on a later pass of the message queue and
     * the child's left position is read only then.
     */
    public void scrollToIndex(final int index){

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(btnLayout!=null){
                    if(horizontalScrollView!=null){
                        View view = btnLayout.getChildAt(index*2);
                        horizontalScrollView.scrollTo(view.getLeft(), 0);
                    }
                }
            }
        }, 1);

    }

    /**
     * Counts tab/divider pairs; an odd child count is rounded down.
     */
    public int getTabCount(){
        return btnLayout.getChildCount()/2;
    }


    /**
     * Creates a 45×37 dp tab button and places it with its divider. While fewer than four children
     * exist, it is appended and tagged with the next tab index. After that it is inserted at child
     * 4, ahead of tabs added earlier, so the newest tab appears first. Its tag of 2 is right only
     * for itself, so the addTab callers follow up with updateBtnIndexTag to retag the tabs it
     * pushed to the right.
     */
    private ImageView createBtn(){

        ImageView btn = new ImageView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ScreenUtils.dip2px(45), ScreenUtils.dip2px(37));
        btn.setPadding(0, 0, 0, 0);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag(P_KEY);
                selectTab(index);
            }
        });

        if(btnLayout.getChildCount()<FIX_TAB_CHILD_COUNT){
            btn.setTag(P_KEY, Integer.valueOf(btnLayout.getChildCount()/2));
            btnLayout.addView(btn, layoutParams);
            btnLayout.addView(createDivider());
        }else{
            btn.setTag(P_KEY, Integer.valueOf(START_INDEX));
            btnLayout.addView(btn, START_INDEX*2, layoutParams);
            btnLayout.addView(createDivider(), START_INDEX*2+1);
        }

        btn.setBackgroundResource(R.color.transparent);
        btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return btn;
    }

    /**
     * Adds a one-pixel-wide, 25 dp tall grey line after each tab button.
     */
    private View createDivider(){
        View v = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, ScreenUtils.dip2px(25));
        v.setBackgroundColor(getContext().getResources().getColor(R.color.color_divider_grey_ec));
        v.setLayoutParams(layoutParams);
        return v;
    }

    private void addTab(int drawableId){
        Drawable icon = getResources().getDrawable(drawableId);
        addTab(icon);
    }

    /**
     * 添加表情分类
     * @param iconPath
     */
    public void addTab(String iconPath){

        // Uses the file as the category icon, falling back to the built-in face icon when the path
        // is null, the file is missing, or decoding returns null or throws.
        if(iconPath!=null){
            File icon = new File(iconPath);
            if(icon.exists()){
                try{
                    Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
                    if(bitmap!=null){
                        addTab(bitmap);
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        addTab(R.drawable.icon_face_input_face);
    }

    /**
     * 添加表情分类
     * @param drawable
     */
    private void addTab(Drawable drawable){
        View btn = createBtn();
        ((ImageView)btn).setImageDrawable(drawable);
        // Retagging is needed after each insert; for example, with tab A added and then tab B, B
        // lands at child 4 and A moves to 6, so B gets index 2 and A gets index 3.
        updateBtnIndexTag();
    }

    /**
     * 添加表情分类
     * @param bitmap
     */
    public void addTab(Bitmap bitmap){
        // Scales the bitmap to a 30 dp square before showing it.
        View btn = createBtn();
        ((ImageView)btn).setImageBitmap(Bitmap.createScaledBitmap(bitmap, ScreenUtils.dip2px(30), ScreenUtils.dip2px(30), true));
        updateBtnIndexTag();
    }


    /**
     * 删除所有表情分类
     */
    public void removeAllTab(){
        // Keeps the four fixed children and removes the rest; for example, with three added tabs,
        // 10 children shrink to 4.
        int count = btnLayout.getChildCount();

        LogUtil.d("removeAllTab before childCount = {}", count);

        if(count<FIX_TAB_CHILD_COUNT){
            return;
        }
        // Removing from the end keeps the indices still to be visited valid.
        for(int i=count-1; i>=FIX_TAB_CHILD_COUNT; i--){
            btnLayout.removeViewAt(i);
        }
        btnLayout.invalidate();
        LogUtil.d("removeAllTab after childCount = {}", btnLayout.getChildCount());
    }

    /**
     * Recomputes tab indices of added tabs from their current child positions (i/2), because each
     * insert at child 4 shifts the older tabs two places to the right.
     */
    private void updateBtnIndexTag(){
        int count = btnLayout.getChildCount();
        if(count<FIX_TAB_CHILD_COUNT){
            return;
        }
        for (int i=FIX_TAB_CHILD_COUNT; i<count; i++){
            if(btnLayout.getChildAt(i) instanceof ImageView){
                ImageView child = (ImageView) btnLayout.getChildAt(i);
                child.setTag(P_KEY, Integer.valueOf(i/2));
            }
        }
    }

    /**
     * This helper and hideFaceSendBtn keep exactly one of the send button and the settings icon
     * visible.
     */
    private void showFaceSendBtn() {
        faceSendBtn.setVisibility(View.VISIBLE);
        settingIv.setVisibility(View.GONE);
    }

    private void hideFaceSendBtn() {
        faceSendBtn.setVisibility(View.GONE);
        settingIv.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the send button as active (blue with white text) when the input is not blank, and as
     * transparent with grey text when it is.
     */
    public void setEditTextChange(boolean isEditTextIsBlank){
        if(faceSendBtn!=null){
            if(!isEditTextIsBlank){
                faceSendBtn.setBackgroundColor(getContext().getResources().getColor(R.color.color_btn_blue_7a));
                faceSendBtn.setTextColor(getContext().getResources().getColor(R.color.white));
            }else{
                faceSendBtn.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                faceSendBtn.setTextColor(getContext().getResources().getColor(R.color.color_text_grey_8e));
            }
        }
    }

    public interface OnTabSelectedListener{
        void onTabSelected(int index);
    }

    public void hideShopRecentBtn() {
        // Hides the shop entry together with the divider that belongs to it.
        shopBtn.setVisibility(GONE);
        shopDivider.setVisibility(GONE);
    }

    /**
     * Starts the MineStickerStation route with source "chat" and animation arguments 3 and 1.
     */
    private void goToMineSticker() {
        Router.FaceStore.createMineStickerStation()
                .setFrom("chat")
                .setAnimal(3, 1)
                .start(getContext());
    }

}
