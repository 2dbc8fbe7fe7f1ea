/*
 * Title bar built from the jutrade_titlebarview layout, with a left back area, a close button, a
 * title and up to three right image buttons. init finds every child and sets the default
 * visibilities. setTitleBarStyle then applies only the style values that PageConfig.hasSetValue
 * accepts, and addRightButton fills the right slots in order. Each right button it shows also
 * turns the left view in the matching position from GONE to INVISIBLE, so that view takes up
 * space.
 */
package com.jalrario.trade.android.sdk.base;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.utils.ScreenUtils;

public class TitleBarView extends FrameLayout {

    private TextView mTitleText;
    private ViewGroup mLeftText;
    private ImageView mCloseText;
    private TextView mLeft3;
    private ImageButton mRightImageButton1;
    private ImageButton mRightImageButton2;
    private ImageButton mRightImageButton3;
    private View mTitleLayout;
    private int rightButtonSize;
    private View leftLayout;
    private ImageView leftImageView;
    private TextView leftTextView;


    public TitleBarView(@NonNull Context context) {
        super(context);
        init();
    }

    public TitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout and returns this view, so
        // mTitleLayout is the TitleBarView itself.
        mTitleLayout = inflate(getContext(), R.layout.jutrade_titlebarview, this);
        leftLayout = findViewById(R.id.leftLayout);
        mLeftText = findViewById(R.id.ib_left1);
        leftImageView = findViewById(R.id.ib_left1_imageView);
        leftTextView = findViewById(R.id.ib_left1_textView);
        mCloseText = findViewById(R.id.ib_left2);
        mLeft3 = findViewById(R.id.ib_left3);
        mTitleText = findViewById(R.id.tv_title);
        // White is the default background; setTitleBarStyle can replace it.
        mTitleLayout.setBackgroundColor(Color.WHITE);
        mRightImageButton1 = findViewById(R.id.ib_right1);
        mRightImageButton2 = findViewById(R.id.ib_right2);
        mRightImageButton3 = findViewById(R.id.ib_right3);

        mLeft3.setVisibility(View.GONE);
        // Right buttons 1 and 2 start INVISIBLE and keep their space. Button 3 and the third left
        // view start GONE and take none.
        mRightImageButton1.setVisibility(INVISIBLE);
        mRightImageButton2.setVisibility(INVISIBLE);
        mRightImageButton3.setVisibility(View.GONE);
    }

    /**
     * Each style field is applied only when hasSetValue accepts it, so unset fields keep the
     * layout defaults. The close button is hidden at the end whatever the style.
     */
    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        if (PageConfig.hasSetValue(titleBarStyle.getTitleBarBackgroundColor())) {
            mTitleLayout.setBackgroundColor(titleBarStyle.getTitleBarBackgroundColor());
        }
        if (PageConfig.hasSetValue(titleBarStyle.getTitleBarHeight())) {
            ViewGroup.LayoutParams layoutParams = mTitleLayout.getLayoutParams();
            // Since mTitleLayout is this view, this resizes the bar itself. It needs layout params
            // to exist already, so the view must be inside a parent or inflated from XML.
            layoutParams.height = titleBarStyle.getTitleBarHeight();
            mTitleLayout.setLayoutParams(layoutParams);
        }
        if (PageConfig.hasSetValue(titleBarStyle.getTitleTextColor())) {
            mTitleText.setTextColor(titleBarStyle.getTitleTextColor());
        }
        if (PageConfig.hasSetValue(titleBarStyle.getTitleTextSize())) {
            mTitleText.setTextSize(titleBarStyle.getTitleTextSize());
        }

        // 8 dp converted to pixels for the current screen density.
        int padding = ScreenUtils.dip2px(getContext(), 8);

        // Icon and text both set: the text view shows the icon as a left drawable beside the text,
        // with left padding. Icon alone: the image view shows it, with right padding. No icon:
        // only right padding, and the views are left as they were.
        if (PageConfig.hasSetValue(titleBarStyle.getBackButtonIconResId()) && !TextUtils.isEmpty(titleBarStyle.getBackButtonText())) {
            leftImageView.setVisibility(GONE);
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(titleBarStyle.getBackButtonText());
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(titleBarStyle.getBackButtonIconResId(), 0, 0, 0);
            leftLayout.setPadding(padding, 0, 0, 0);
        } else if (PageConfig.hasSetValue(titleBarStyle.getBackButtonIconResId()) && TextUtils.isEmpty(titleBarStyle.getBackButtonText())) {
            leftImageView.setVisibility(VISIBLE);
            leftTextView.setVisibility(GONE);
            leftImageView.setImageResource(titleBarStyle.getBackButtonIconResId());
            leftLayout.setPadding(0, 0, padding, 0);
        } else {
            leftLayout.setPadding(0, 0, padding, 0);
        }
        // Button size and colour apply only to the text view, so an icon-only back button is
        // unaffected.
        if (PageConfig.hasSetValue(titleBarStyle.getButtonSize())) {
            leftTextView.setTextSize(titleBarStyle.getButtonSize());
        }

        if (PageConfig.hasSetValue(titleBarStyle.getButtonColor())) {
            leftTextView.setTextColor(titleBarStyle.getButtonColor());
        }
        // The close button is hidden but keeps its space until showCloseButton is called.
        mCloseText.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setTitle(int titleResId) {
        mTitleText.setText(titleResId);
    }

    public void setClickBackListener(OnClickListener onClickListener) {
        mLeftText.setOnClickListener(onClickListener);
    }

    public void setClickCloseListener(OnClickListener onClickListener) {
        mCloseText.setOnClickListener(onClickListener);
    }

    /**
     * rightButtonSize counts calls and never decreases. Call 1 fills right slot 1 and pairs it
     * with the back area. Call 2 fills slot 2 and pairs it with the close button. Call 3 and every
     * later call reuse slot 3 with the third left view, replacing its icon and listener.
     */
    public ImageButton addRightButton(int resId, OnClickListener onClickListener) {
        ImageButton imageButton;
        View imageView;
        rightButtonSize++;
        switch (rightButtonSize) {
            case 1:
                imageButton = mRightImageButton1;
                imageView = mLeftText;
                break;
            case 2:
                imageButton = mRightImageButton2;
                imageView = mCloseText;
                break;
            default:
                imageButton = mRightImageButton3;
                imageView = mLeft3;
                break;
        }
        set(imageButton, resId, onClickListener);
        // A paired left view that is GONE becomes INVISIBLE and so takes space; one already
        // visible is left shown. For example, the third call turns mLeft3 from GONE to INVISIBLE.
        if (imageView.getVisibility() == View.GONE) {
            imageView.setVisibility(View.INVISIBLE);
        }
        return imageButton;
    }

    private void set(ImageButton button, int resId, OnClickListener onClickListener) {
        button.setVisibility(VISIBLE);
        button.setImageResource(resId);
        button.setOnClickListener(onClickListener);
    }

    public void showCloseButton() {
        mCloseText.setVisibility(View.VISIBLE);
    }

    public void hideCloseButton() {
        mCloseText.setVisibility(View.INVISIBLE);
    }

    public void setBackButtonText(String text) {
        // Both this and setBackButtonIcon use the text view, so calling both shows the icon beside
        // the text.
        leftImageView.setVisibility(GONE);
        leftTextView.setVisibility(VISIBLE);
        leftTextView.setText(text);
    }

    public void setBackButtonIcon(int icon) {
        leftImageView.setVisibility(GONE);
        leftTextView.setVisibility(VISIBLE);
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

}
