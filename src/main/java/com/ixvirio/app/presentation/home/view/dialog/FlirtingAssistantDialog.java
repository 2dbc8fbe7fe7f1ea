/*
 * Shows a bottom sheet of message suggestions. Tapping a row's send button passes that text to the
 * caller's callback and closes the sheet. showDialog does all the setup: it builds the sheet with
 * its own style, fills the remaining-times title, hides the times row when isDvip is true and
 * binds the list. Each row holds a ScrollView. The touch listeners decide whether that ScrollView
 * or its parents take a vertical drag, so long suggestions can scroll inside the sheet while the
 * list and sheet still move.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天助手弹框
 */
public class FlirtingAssistantDialog extends BottomSheetDialog {

    public FlirtingAssistantDialog(Context context) {
        super(context);
    }

    public FlirtingAssistantDialog(Context context, int theme) {
        super(context, theme);
    }

    protected FlirtingAssistantDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The Material bottom sheet has its own background on the design_bottom_sheet frame. Clearing
     * it to transparent leaves only the inflated layout's background visible. It runs on each
     * setContentView, because the frame exists only once content is set.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    public static void showDialog(Context context, ValueCallback<String> callback, List<String> datas, int chatAssistantLeftRemindTimes, boolean isDvip) {
        FlirtingAssistantDialog bottomSheetDialog = new FlirtingAssistantDialog(context, R.style.BottomSheetDialogStyle);
        Window window = bottomSheetDialog.getWindow();
        // A dim amount of 0 leaves the content behind the sheet undarkened.
        window.setDimAmount(0);
        View mView = View.inflate(context, R.layout.flirting_assistant_dialog, null);
        TextView tvBottomTitle = mView.findViewById(R.id.tv_bottom_title);
        // The title's layout text is the format pattern with one integer specifier: with %d and 3,
        // the 3 goes in its place.
        tvBottomTitle.setText(String.format(tvBottomTitle.getText().toString(), chatAssistantLeftRemindTimes));
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        mView.findViewById(R.id.ll_remind_times).setVisibility(isDvip ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_recharge_line_14));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The suggestions are copied into a new list that the send buttons read from. datas must
        // be non-null, or addAll throws.
        List<String> data = new ArrayList<>();
        data.addAll(datas);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(context, data, R.layout.flirting_assistant_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrollIng) {
                // Each bind attaches a fresh touch listener, so the drag state below starts over
                // whenever a recycled row is rebound.
                ScrollView sv_content = (ScrollView) holder.getView(R.id.sv_content);
                sv_content.setOnTouchListener(new View.OnTouchListener() {
                    // preY is the last y seen. moveDistance is the change on the latest move and
                    // is negative when the finger goes up.
                    float preY;
                    float curY;
                    float moveDistance;

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        boolean consumed = false;
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                preY = motionEvent.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                curY = motionEvent.getY();
                                moveDistance = curY - preY;
                                preY = curY;
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                break;
                        }
                        View childMeasure = sv_content.getChildAt(0);
                        if (childMeasure != null) {
                            int childHeight = childMeasure.getHeight();
                            // The ScrollView only keeps the drag when its content is taller than
                            // itself, such as 500 pixels of text in a 200-pixel view.
                            consumed = (sv_content.getHeight() < childHeight);

                            // Let the parent take over once the content is scrolled to its edge
                            if (consumed && Math.abs(moveDistance) > 0) {
                                if (moveDistance < 0) {
                                    // Finger moving up at the bottom end. With content 500, view
                                    // 200 and scrollY 300, the check is 500 <= 300 + 200, so the
                                    // parent takes over.
                                    if (childMeasure.getMeasuredHeight() <= sv_content.getScrollY() + sv_content.getHeight()) {
                                        consumed = false;
                                    }
                                } else {
                                    // Finger moving down with scrollY 0, where nothing is left
                                    // above, so the parent takes over.
                                    if (sv_content.getScrollY() == 0) {
                                        consumed = false;
                                    }
                                }
                            }
                        }
                        if (consumed) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        // Returning false lets the ScrollView still handle the event itself. This
                        // listener only controls whether parents may intercept.
                        return false;
                    }
                });
                holder.setText(R.id.tv_content, item);
                holder.getView(R.id.fl_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            // position is the value captured when this row was bound, and it
                            // indexes the copied list.
                            callback.onReceiveValue(data.get(position));
                        }
                        // The sheet closes after each send, even with no callback, and the send is
                        // then logged as an analytics event.
                        bottomSheetDialog.dismiss();
                        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.chataid.send");
                    }
                });
            }
        };
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch on the list releases the intercept lock on the parent of the first
                // sv_content that findViewById finds. This lets the list and sheet take drags
                // again.
                mView.findViewById(R.id.sv_content).getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        bottomSheetDialog.setContentView(mView);
        // The peek height is set after setContentView, because only then is the inflated view's
        // parent the sheet frame. The sheet first opens 441 dp tall.
        BottomSheetBehavior.from((View) mView.getParent()).setPeekHeight(DisplayHelper.dpToPx(441));
        bottomSheetDialog.show();
    }
}
