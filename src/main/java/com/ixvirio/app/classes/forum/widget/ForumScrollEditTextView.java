/*
 * A scrollable post editor. It inflates one layout holding a text field, an image grid and a push
 * row, exposes those views through a single ViewHolder, and sizes the text field's minimum height
 * from the screen height. The ViewHolder is filled during construction, so getViewHolder can be
 * used as soon as the view exists.
 */
package com.ixvirio.app.classes.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class ForumScrollEditTextView extends ScrollView {
    private LinearLayout rootLayout = null;
    private ViewHolder viewHolder;

    /**
     * This constructor skips the minimum-height step, so instances made in code keep the layout's
     * own minimum height.
     */
    public ForumScrollEditTextView(Context context) {
        super(context);
        initView();
    }

    public ForumScrollEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initContentTxtMinHeight();
    }

    public ForumScrollEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initContentTxtMinHeight();
    }

    private void initView() {

        rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.forum_scroll_edit_text_view, null);
        // rootLayout becomes the ScrollView's only allowed direct child, and adding another view
        // would throw.
        this.addView(rootLayout);
        viewHolder = new ViewHolder();
        viewHolder.editText = rootLayout.findViewById(R.id.forum_input_content_edit);
        viewHolder.imgContainer = rootLayout.findViewById(R.id.forum_input_imgs);
        viewHolder.pushLayout = rootLayout.findViewById(R.id.forum_input_push_layout);
        viewHolder.pushBtn = rootLayout.findViewById(R.id.forum_input_push_btn);
    }

    /**
     * 动态设置EditText的高度
     */
    private void initContentTxtMinHeight() {
        int screenHeight = ScreenUtils.getScreenHeight();
        float rate;
        // The bands are: below 1280 uses 0.15, 1280 to 1799 uses 0.2, and 1800 or more uses 0.25.
        // For example, 1920 gives (int)(1920*0.25)=480 and 1000 gives 150.
        if (screenHeight >= 1280 && screenHeight < 1800) {
            rate = 0.2f;
        } else if (screenHeight >= 1800) {
            rate = 0.25f;
        } else {
            rate = 0.15f;
        }
        viewHolder.editText.setMinHeight((int) (screenHeight * rate));
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * initView fills these fields by id; a field stays null if the layout lacks that id.
     */
    public class ViewHolder {
        public EditText editText;
        public GridView imgContainer;
        public LinearLayout pushLayout;
        public ImageView pushBtn;
    }

}
