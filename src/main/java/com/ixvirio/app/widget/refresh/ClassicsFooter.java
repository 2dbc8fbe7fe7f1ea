package com.ixvirio.app.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The load-more footer of the app's lists: the refresh layout's classic footer, from
 * io.github.scwang90:refresh-footer-classics.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
