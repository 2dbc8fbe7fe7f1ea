/*
 * Static hint screen with a titled top bar whose back button, like the single action button, is
 * wired to a listener in this package. The action button also gets ButtonTouchHelper's shared
 * pressTouchListener.
 */
package com.ixvirio.app.classes.space;

import android.os.Bundle;
import android.widget.Button;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.utils.ButtonTouchHelper;
import com.ixvirio.app.widget.TopBarView;

public class  HintActivity extends BaseActivity {
    TopBarView topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_hint_activity);
        topBar = findViewById(R.id.spaceHintActivityTopbar);
        topBar.setTitleRes(R.string.space_name);
        topBar.setLeftClickListener(new HintBackClickListener(this));

        Button button = findViewById(R.id.spaceHintActivityBtn);
        button.setOnTouchListener(ButtonTouchHelper.pressTouchListener);
        button.setOnClickListener(new HintButtonClickListener(this));
    }
}
