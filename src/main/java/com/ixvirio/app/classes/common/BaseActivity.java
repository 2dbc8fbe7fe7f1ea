/*
 * Shared activity base that shows a non-cancelable dialog sending the user back to sign-in
 * whenever a resume finds no logged-in account. It also offers one spinning waiting dialog at a
 * time. Both dialogs are held in fields so onDestroy can dismiss whatever is still showing, and
 * each show is gated by isAlive.
 */
package com.ixvirio.app.classes.common;

import android.os.Build;
import android.view.View;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;

public abstract class BaseActivity extends LoveBaseActivity {
  /**
   * 是否需要授权过期弹框
   */
  protected boolean hasAuthFailDialog = true;
  /**
   * 是否需要锁屏: the call and sign-in screens clear it.
   */
  protected boolean hasScreenLock = true;
  private ConfirmDialog authFailDialog;

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, so a logout that happened while the screen was hidden is caught
    // on return. showAuthFailedDialog ignores the call if its dialog is already up.
    if (hasAuthFailDialog && !AccountManager.isLogin()) {
      showAuthFailedDialog();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (authFailDialog != null && authFailDialog.isShowing()) {
      authFailDialog.dismiss();
    }
    hideWaiting();
    LogUtil.d("{}：onDestory", getClass().getSimpleName());
  }


  /************************************************ 等待弹框 *****************************************************/
  protected HintDialog waitingDialog;

  /**
   * 显示一个一直转圈的等待框
   */
  public void showWaiting(String message) {
    showWaiting(message, true);
  }

  /**
   * 显示一个一直转圈的等待框
   *
   * @param message    文字说明
   * @param cancelable 是否可以关闭
   */
  public void showWaiting(String message, boolean cancelable) {
    LogUtil.d("showWaiting message = {} cancelable = {}", message, cancelable);
    // Dismissing first keeps at most one waiting dialog referenced, so a second showWaiting
    // replaces the first.
    hideWaiting();
    if (!isAlive()) {
      return;
    }
    waitingDialog = HintDialog.showWaiting(this);
    waitingDialog.setCancelable(cancelable);
    // A null message keeps whatever text HintDialog.showWaiting gave the dialog.
    if (message != null) {
      waitingDialog.setHintText(message);
    }
    if (!waitingDialog.isShowing() && isAlive()) {
      waitingDialog.show();
    }
  }

  /**
   * 隐藏显示一直转圈的等待框
   */
  public void hideWaiting() {
    LogUtil.d("hideWaiting");
    // The dialog is dismissed whenever it is showing, including during destroy, and the
    // reference is cleared either way.
    if (waitingDialog != null && waitingDialog.isShowing()) {
      waitingDialog.dismiss();
    }
    waitingDialog = null;
  }

  /**
   * 显示授权过期弹框
   */
  public void showAuthFailedDialog() {
    showAuthFailedDialog(getResources().getString(R.string.auth_failed));
  }

  /**
   * 显示授权过期弹框
   */
  public void showAuthFailedDialog(String str) {
    if (!hasAuthFailDialog) {
      return;
    }
    if (authFailDialog != null && authFailDialog.isShowing()) {
      return;
    }
    // The dialog is built even on a dying activity, but it is shown only when isAlive holds.
    authFailDialog = new ConfirmDialog(this);
    authFailDialog.setText(str);
    // Because the dialog is not cancelable, the confirm button is its only exit. Pressing it logs
    // out and starts the account station with clearActivities().
    authFailDialog.setCancelable(false);
    authFailDialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {

      @Override
      public void onClick(TipDialog dialog, View view) {
        dialog.dismiss();
        AccountManager.logout();
        Router.Account.createAccountStation().clearActivities().start(BaseActivity.this);
      }
    });
    if (isAlive()) {
      authFailDialog.show();
    }
  }

  protected boolean isAlive() {
    // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). The short-circuit skips it on older
    // versions, where finishing is the only check.
    return !this.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !this.isDestroyed());
  }
}
