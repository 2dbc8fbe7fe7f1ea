package com.ixvirio.app.classes.common;

import android.content.Context;

/**
 * The common dialogs under the names the space screens use.
 */
public final class Dialogs {

    private Dialogs() {
    }

    public static class CommonDialog extends com.ixvirio.app.classes.common.CommonDialog {
        public CommonDialog(Context context) {
            super(context);
        }
    }

    /** A common dialog; style 1 is the only one the screens ask for. */
    public static class TipDialog extends com.ixvirio.app.classes.common.CommonDialog {
        public TipDialog(Context context, int style) {
            super(context);
        }
    }

    public static class ActionSheetDialog extends com.ixvirio.app.classes.common.ActionSheetDialog {
        public ActionSheetDialog(Context context) {
            super(context);
        }
    }

    public static class LoadingDialog extends com.ixvirio.app.classes.common.LoadingDialog {
        private LoadingDialog(Context context) {
            super(context);
        }

        public static LoadingDialog create(Context context) {
            return new LoadingDialog(context);
        }
    }
}
