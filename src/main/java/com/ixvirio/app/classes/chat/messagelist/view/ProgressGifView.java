/*
 * A progress bar whose indeterminate animation always comes from the progress_gif_anim drawable,
 * whatever the constructor. show and hide toggle its visibility.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.ixvirio.app.R;

public class ProgressGifView extends ProgressBar {
    public ProgressGifView(Context context) {
        super(context);
        // Set after super, so this drawable replaces any indeterminate drawable given by XML
        // attributes or style.
        setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_gif_anim));
    }

    public ProgressGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_gif_anim));
    }

    public ProgressGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_gif_anim));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        setVisibility(View.GONE);
    }
}
