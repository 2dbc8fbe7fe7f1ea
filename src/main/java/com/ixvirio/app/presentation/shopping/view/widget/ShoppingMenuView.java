/*
 * Inflates a three-entry shopping menu into this RelativeLayout and turns taps on those entries
 * into calls on a listener. The constructor inflates the layout and binds it with ButterKnife,
 * which wires the @OnClick ids to onClick. onClick reports each tap to VdsAgent first, then picks
 * the listener method by view id. Until a listener is set, taps are only reported.
 */
package com.ixvirio.app.presentation.shopping.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;

public class ShoppingMenuView extends RelativeLayout {

    private OnMenuClickListener mListener;

    public ShoppingMenuView(Context context) {
        // Passing null attrs sends code-built views through the same inflate-and-bind path as
        // XML-built ones.
        this(context, null);
    }

    public ShoppingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_shopping_menu, this);
        // Binding must follow inflate, because the click targets only exist once the layout has
        // been inflated into this view.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.ll_cart, R.id.ll_tmall_order, R.id.ll_love_order})
    @Instrumented
    public void onClick(View view) {
        // This runs before the null check, so the tap is reported even when no listener is set.
        VdsAgent.onClick(this, view);
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.ll_cart:
                    mListener.onCart();
                    break;
                case R.id.ll_tmall_order:
                    mListener.onTmallOrder();
                    break;
                case R.id.ll_love_order:
                    mListener.onLoveOrder();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns the callbacks off.
     */
    public void setOnMenuClckListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    public interface OnMenuClickListener {
        void onCart();

        void onTmallOrder();

        void onLoveOrder();
    }

}
