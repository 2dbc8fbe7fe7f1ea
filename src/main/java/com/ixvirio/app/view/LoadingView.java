/*
 * Wraps an inflated loading layout holding an indeterminate progress bar and a message text, and
 * lets callers switch between showing a spinner, a message, or nothing.
 */
package com.ixvirio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;

public class LoadingView extends RelativeLayout {

	ProgressBar progressBar;
	private TextView msgTextView;
	RelativeLayout loadingLayout;

	public LoadingView(Context context) {
		super(context);
		initUI();
	}

	public LoadingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initUI();
	}
	
    private void initUI() {
	    	// Inflating with this view as root attaches the layout to it and returns this view, so
	    	// the lookups below search its children.
	    	View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.loading_view, this);
	    	progressBar = loadingView.findViewById(R.id.prograssBar);
	    	progressBar.setIndeterminateDrawable(getResources().getDrawable(R.anim.progress_view_grey_anim));
	    	msgTextView  = loadingView.findViewById(R.id.msgText);
    }

	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		msgTextView.setVisibility(View.GONE);
	}

	/**
	 * Hides both children; a later showMessage brings back only the text.
	 */
	public void stopLoading() {
		msgTextView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * The progress bar's visibility is left as it is, so call stopLoading first to show the
	 * message alone.
	 */
	public void showMessage(String msg) {
		msgTextView.setText(msg);
		msgTextView.setVisibility(View.VISIBLE);
	}
}
