/*
 * A RelativeLayout that inflates a spinner and a message text into itself. It offers three states:
 * spinner only, nothing shown, or the message text shown while the spinner keeps its current
 * visibility.
 */
package com.ixvirio.app.classes.space;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;

public class  LoadingView extends RelativeLayout {
    ProgressBar progressBar;
    private TextView messageText;

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout to this view, so view is this layout and
        // both children are found inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.space_loading_view, this);
        progressBar = view.findViewById(R.id.prograssBar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_view_grey_anim));
        messageText = view.findViewById(R.id.msgText);
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        messageText.setVisibility(GONE);
    }

    public void hideLoading() {
        messageText.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    public void showMessage(String msg) {
        // Leaves the progress bar's visibility as it is; call hideLoading first to show only the
        // message.
        messageText.setText(msg);
        messageText.setVisibility(VISIBLE);
    }

}
