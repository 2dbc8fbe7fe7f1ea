/*
 * Shows a short three-screen dialogue in which the text and the next button's label change as the
 * user steps forward or back. onCreate picks one random entry from a string array resource for the
 * middle screen before wiring the views, so the same pick holds for the whole visit. Both buttons
 * and the hardware back key feed buttonClick, which moves the shared step counter and redraws.
 * Stepping past either end closes the activity.
 */
package com.ixvirio.app.classes.extentions.quarrel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;

public class QuarrelActivity extends BaseActivity {
    private Button backButton;
    private Button nextButton;
    private TextView text;
    /**
     * Deltas added to step: NEXT moves one screen forward, BACK one screen back.
     */
    private final int NEXT = 1, BACK = -1;
    /**
     * Current screen from 1 to 3; any other value makes buttonClick finish the activity.
     */
    private int step = 1;
    private String step2String = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extention_quarrel_activity);
        String[] strings = getResources().getStringArray(R.array.quarrel_array);
        // getRandom's bounds are inclusive, so length - 1 is the last index it can return.
        int i = getRandom(0, strings.length - 1);
        step2String = strings[i];
        initView();
    }

    private void initView() {
        backButton = findViewById(R.id.ExtentionQuarrelBackBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick(BACK);
            }
        });

        nextButton = findViewById(R.id.ExtentionQuarrelNextBtn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick(NEXT);
            }
        });

        text = findViewById(R.id.ExtentionQuarrelText);
        text.setText("粑粑麻麻又吵架了啦？酱紫滴，正所谓小吵怡情，大吵伤身！最关键的是你们希望偶在一个不健康滴环境中成长吗...");
    }

    private void buttonClick(final int num) {
        // step changes before the switch, so BACK on screen 1 gives 0 and NEXT on screen 3 gives
        // 4, and both reach default and finish.
        step += num;
        switch (step) {
            case 1:
                text.setText("粑粑麻麻又吵架了啦？酱紫滴，正所谓小吵怡情，大吵伤身！最关键的是你们希望偶在一个不健康滴环境中成长吗...");
                nextButton.setText(R.string.quarrel_next_btn1);
                break;
            case 2:
                text.setText(step2String);
                nextButton.setText(R.string.quarrel_next_btn2);
                break;
            case 3:
                text.setText("木有然后了＾▽＾");
                nextButton.setText(R.string.quarrel_next_btn3);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Only the first down event counts, so holding the back key steps back just once.
        if (keyCoder == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            buttonClick(BACK);
        }

        return false;
    }

    // 获取min到max之间的随机数
    public static int getRandom(int min, int max) {
        // Reversed or negative bounds give -1 instead of a number in range.
        if (min > max || min < 0 || max < 0)
            return -1;
        // Math.random() lies in [0,1); scaling by the span count (max - min + 1) and truncating
        // gives min..max inclusive, e.g. min 0, max 4: 0.99 * 5 = 4.95 becomes 4.
        return (int) (Math.random() * (max - min + 1)) + min;
    }
}
