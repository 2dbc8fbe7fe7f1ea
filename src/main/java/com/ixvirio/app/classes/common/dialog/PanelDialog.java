/*
 * Builds in code a column of full-width buttons inside a container 85% of the screen wide, centred
 * over a half-transparent black backdrop. addItem appends each button with a 1 px divider before
 * every button after the first, and adjusts backgrounds so the newest button uses the bottom style
 * and earlier middle ones use the centre style. onStart then restyles the first button as a single
 * or top piece depending on the count, so items should be added before the dialog is shown.
 */
package com.ixvirio.app.classes.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.ArrayList;

public class PanelDialog extends BaseDialog {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_GREY = 1;

    private LinearLayout mailLayout;
    private ArrayList<Button> buttons;
    private LinearLayout container;

    /**
     * Sets a grey background on press and white on release or cancel. It returns false, so the
     * view's own click handling still runs.
     */
    View.OnTouchListener pressTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // press
                v.setBackgroundColor(0xCCCCCCCC);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // up
                v.setBackgroundColor(0xFFFFFFFF);
            }
            return false;
        }
    };

    public PanelDialog(Context context) {
        super(context, R.style.CommonDialog);

        Context context2 = getContext();
        mailLayout = new LinearLayout(context2);
        mailLayout.setOrientation(LinearLayout.VERTICAL);
        mailLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mailLayout.setBackgroundColor(0x80000000);
        mailLayout.setGravity(Gravity.CENTER);


        Context context3 = getContext();
        container = new LinearLayout(context3);
        container.setOrientation(LinearLayout.VERTICAL);
        // The container is 85% of the screen width, truncated to an int. For example, 1080 px
        // gives 918 px.
        container.setLayoutParams(new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() * .85), LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setBackgroundResource(R.drawable.common_dialog_button_bg);
        mailLayout.addView(container);

        buttons = new ArrayList<Button>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mailLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With one button, it gets the single-piece background. With more, the first button's
        // bottom or centre background is replaced by the top style. With none, nothing changes.
        if (buttons.size() == 1) {
            buttons.get(0).setBackgroundResource(R.drawable.common_dialog_btn_one);
        } else if (buttons.size() > 1) {
            buttons.get(0).setBackgroundResource(R.drawable.common_dialog_btn_top);
        }
    }

    public void addItem(CharSequence text, int style, View.OnClickListener onclick) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The height is 48 dp converted to pixels, and the text size is 18 sp.
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(48)));
        button.setTextColor(0xFF407ACD);
        button.setBackgroundResource(R.drawable.common_dialog_btn_bottom);
        // The check runs before the new button is added. The first add keeps the bottom style, and
        // the second leaves the first button as bottom until onStart makes it top. On the third
        // add the previous button (index 1) switches to the centre style.
        if (buttons.size() > 1) {
            buttons.get(buttons.size() - 1).setBackgroundResource(R.drawable.common_dialog_btn_center);
        }
        button.setOnClickListener(onclick);
        buttons.add(button);

        // The count includes the new button, so a divider goes in before every button except the
        // first.
        if (buttons.size() > 1) {
            View line = new View(getContext());
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            line.setBackgroundColor(0xFFC8C8C8);
            container.addView(line);
        }

        container.addView(button);
    }

}
