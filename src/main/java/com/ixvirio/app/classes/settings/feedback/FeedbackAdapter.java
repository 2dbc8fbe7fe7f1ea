/*
 * Backs a list of feedback conversation rows held in a plain Object array, where every entry must
 * be a Message. Each row gets a view type from its item: photo, text with user type 1, or other
 * text. A view is created or reused, and FeedbackFactory fills it, using the order-aware overload
 * when feedbackType is 1. Long-pressing a message body opens a delete sheet and then a confirm
 * dialog. Confirming removes the item through FeedDB and reports it to OnDeleteListener, so the
 * caller can supply fresh data.
 */
package com.ixvirio.app.classes.settings.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.view.BaseItemView;
import com.ixvirio.app.db.FeedDB;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;

public class FeedbackAdapter extends BaseAdapter {

    public static final String MSG = "feedback_msg";

    private Context mContext;

    private Object[] mData;

    private FeedDB mFeedDB;

    private OnDeleteListener mOnDeleteListener;

    /**
     * This value picks both the render overload in getView and the FeedDB delete method on
     * confirm; the short constructor leaves it at 0.
     */
    private int feedbackType = 0; // 0或不传:常规反馈；1:街坊反馈

    /**
     * Read only when feedbackType is 1, where it is passed to FeedbackFactory.
     */
    private long orderId;

    public FeedbackAdapter(Object[] data, Context context, FeedDB feedDB, OnDeleteListener onDeleteListener) {
        mData = data;
        mContext = context;
        mFeedDB = feedDB;
        mOnDeleteListener = onDeleteListener;
    }

    public FeedbackAdapter(Object[] data, Context context, FeedDB feedDB, OnDeleteListener onDeleteListener, int feedbackType, long orderId) {
        mData = data;
        mContext = context;
        mFeedDB = feedDB;
        mOnDeleteListener = onDeleteListener;
        this.feedbackType = feedbackType;
        this.orderId = orderId;
    }


    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns (0 to 2), so recycled views reach
        // only rows of the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Photo items are checked first and always get type 2, whatever their user type; text with
        // user type 1 gets 0 and any other user type gets 1.
        Message msg = (Message) mData[position];
        if (msg instanceof FeedbackPhoto) {
            return 2;
        } else if (msg.getUserType() == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final Message msg = (Message) mData[position];
        int type = getItemViewType(position);
        View view;
        // A view is created only when none is offered for recycling. Its class and user type
        // follow the view type, and it stores itself as its tag, so a recycled convertView returns
        // it in the else branch.
        if (convertView == null) {
            if (type == 0) {
                view = new FeedbackMessageView(mContext);
                ((FeedbackMessageView) view).setUserType(1);
            } else if (type == 1) {
                view = new FeedbackMessageView(mContext);
                ((FeedbackMessageView) view).setUserType(2);
            } else if (type == 2) {
                view = new FeedbackPhotoView(mContext);
                ((FeedbackPhotoView) view).setUserType(1);
            } else {
                view = new FeedbackMessageView(mContext);
                ((FeedbackMessageView) view).setUserType(1);
            }
            view.setTag(view);
        } else {
            view = (View) convertView.getTag();
        }
        BaseItemView itemView = (BaseItemView) view;
        if (feedbackType == 1) {
            FeedbackFactory.render(type, msg, itemView, orderId);
        } else {
            FeedbackFactory.render(type, msg, itemView);
        }
        // Only items with user type 2 show a formatted timestamp; passing null hides the time
        // label.
        if (msg.getUserType() == 2) {
            itemView.setCreatedAt(TimeUtils.timestampFormat4Msg(msg.getTs()));
        } else {
            itemView.setCreatedAt(null);
        }

        // The listener is replaced on every bind so a recycled view deletes the message it shows
        // now. The cast below needs mContext to be an Activity.
        itemView.getMessageBody().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ScreenUtils.hideIme((Activity) mContext);
                setLongClickToDel(msg);
                return true;
            }
        });

        return view;
    }

    public void refresh(Object[] data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    private void setLongClickToDel(final Message message) {
        new BottomSheet.BottomActionSheetBuilder(mContext)
                .addAction(new UIDialogAction(mContext, R.string.delete, 2,
                        (dialog, which) -> {
                            dialog.dismiss();
                            showDelConfirm(message);
                        }))
                .build()
                .show();
    }

    private void showDelConfirm(final Message message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setMessage(R.string.chat_delete_comfirm);
        confirmDialog.hasCancelButton();
        confirmDialog.setConfirmText(mContext.getString(R.string.delete));
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // Street feedback and regular feedback are removed by different FeedDB methods.
                // The listener is called after the delete, and it must be non-null here.
                if (feedbackType == 1) {
                    mFeedDB.deleteStreetFeedback(message);
                } else {
                    mFeedDB.delete(message);
                }
                mOnDeleteListener.onDelete(message);
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }
}
