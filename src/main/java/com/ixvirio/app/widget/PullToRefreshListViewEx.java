/*
 * A pull-to-refresh list that adds an inflated footer, made of a progress bar and a text view, to
 * its inner ListView and hides it at construction. Over-scroll is turned off on API 11 and above.
 * setNoMoreText later reveals the footer showing only the message.
 */
package com.ixvirio.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.app.R;

public class PullToRefreshListViewEx extends PullToRefreshListView {

    private View mFooterLayout = null;
    private ProgressBar mFooterProgressBar = null;
    private TextView mNoMoreTextView = null;

    /**
     * The library's refreshable ListView. It is set in init, which must run before the
     * constructor's over-scroll call uses it.
     */
    private ListView actualListView;

    @TargetApi(9)
    public PullToRefreshListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            actualListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private void init(Context context) {
        actualListView = getRefreshableView();
        // The footer stays attached to the list for the view's lifetime and is only shown or
        // hidden through its visibility.
        mFooterLayout = LayoutInflater.from(context).inflate(R.layout.widget_pulltorefresh_footer, null);
        actualListView.addFooterView(mFooterLayout);
        mFooterProgressBar = mFooterLayout.findViewById(R.id.refresh_list_footer_progressbar);
        mFooterProgressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_view_grey_anim));
        mNoMoreTextView = mFooterLayout.findViewById(R.id.refresh_list_footer_text);
        // GONE rather than INVISIBLE, so the hidden footer takes no space at the end of the list.
        mFooterLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the footer with the text and hides the spinner. No method here hides the footer again.
     */
    public void setNoMoreText(String noMoreString) {
        mFooterLayout.setVisibility(View.VISIBLE);
        mNoMoreTextView.setVisibility(View.VISIBLE);
        mFooterProgressBar.setVisibility(View.GONE);
        mNoMoreTextView.setText(noMoreString);
    }


}
