/*
 * Base for fluent packet-dialog builders. The setters store texts and a listener and return the
 * subclass type T. create() makes a new dialog, sets the subclass's layout and calls initViews,
 * which reads the stored fields once. Setters must therefore be called before create().
 */
package com.dorrotro.feature.packet;

import android.content.Context;
import android.content.DialogInterface;

public abstract class PacketDialogBuilder<T extends PacketDialogBuilder> {
    protected final Context mContext;
    protected PacketDialog mDialog;
    protected ActionListener listener;
    protected DialogInterface.OnDismissListener mOnBottomDialogDismissListener;
    protected String title, supplement, explain, note, amount;

    public PacketDialogBuilder(Context context) {
        mContext = context;
    }

    public T title(String title) {
        this.title = title;
        // Unchecked cast that lets chained calls keep the subclass type.
        return (T) this;
    }

    public T title(int title) {
        // The int overloads resolve a string resource id through the context.
        this.title = mContext.getResources().getString(title);
        return (T) this;
    }

    public T supplement(String supplement) {
        this.supplement = supplement;
        return (T) this;
    }

    public T supplement(int supplement) {
        this.supplement = mContext.getResources().getString(supplement);
        return (T) this;
    }

    public T explain(String explain) {
        this.explain = explain;
        return (T) this;
    }

    public T note(String note) {
        this.note = note;
        return (T) this;
    }

    public T amount(String amount) {
        this.amount = amount;
        return (T) this;
    }

    public T setActionListener(ActionListener listener) {
        this.listener = listener;
        return (T) this;
    }

    public static final String PACKET_TYPE_CONFESS = "confess";
    public static final String PACKET_TYPE_INVITATION = "invite";
    public static final String PACKET_TYPE_FORUM = "forum";

    /**
     * Receives the dialog so the caller can, for example, call openPacket or dismiss on it.
     */
    public interface ActionListener {
        void onAction(PacketDialog dialog);
    }

    protected abstract int getContentLayoutRes();

    protected abstract void initViews(PacketDialog dialog);

    /**
     * Each call makes a new dialog and replaces mDialog, which the subclasses' click handlers
     * dismiss or pass on.
     */
    public PacketDialog create() {
        mDialog = new PacketDialog(mContext);
        mDialog.setContentView(getContentLayoutRes());
        initViews(mDialog);
        // The dismiss listener is attached only when one has been stored.
        if (mOnBottomDialogDismissListener != null) {
            mDialog.setOnDismissListener(mOnBottomDialogDismissListener);
        }
        return mDialog;
    }
}
