/*
 * Inflates the forum sections layout, with padding cleared, as this LinearLayout's single child
 * and keeps references to its forumLayout container and text1 title view.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvirio.app.R;

public class SectionsLayout extends LinearLayout {

    private LinearLayout forumLayout;
    private View titleView;

    public SectionsLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        setPadding(0, 0, 0, 0);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added, so the root view receives its layout
        // params from this parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.extention_forum_sections_layout, this, false);
        addView(view);
        forumLayout = view.findViewById(R.id.forumLayout);
        titleView   = view.findViewById(R.id.text1);
    }
}
