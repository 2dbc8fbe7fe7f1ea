/*
 * Static helpers that show account-restriction notices in two forms: an XPopup center popup
 * holding caller text, and a ConfirmDialog whose cancel button leads to an appeal page. In the
 * ConfirmDialog variants, the appeal target is read from app SharedPreferences under
 * "user_appeal_url" at tap time and opened through Router. The dialog is dismissed first, so an
 * exception on the routing path is only caught and printed.
 */
package com.dorrotro.common.app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.utils.AppUtils;

public class ForbidDialogUtils {


    /**
     * 暂时封禁
     */
    public static void showForbidTempDialog(Context mContext, String forbidDataTip){
        // Back-key and outside-tap dismissal are turned off, so the popup closes only through
        // ForbidTempDialog's own tap handling. asCustom returns the base popup type, which is why
        // the cast is needed.
        ForbidTempDialog forbidTempDialog=
                (ForbidTempDialog)new XPopup.Builder(mContext)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(true)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(new ForbidTempDialog(mContext,forbidDataTip));

        forbidTempDialog.show();
    }

    /**
     * 永久封禁
     */
    public static void showForbidForeverDialog(Context context,String message){
        ConfirmDialog mConfirmDialog=new ConfirmDialog(context);
        mConfirmDialog.hasCancelButton();
        mConfirmDialog.setTitle("提示");
        mConfirmDialog.setMessage(message);
        mConfirmDialog.setCancelText("去申诉");
        mConfirmDialog.setConfirmText("我知道了");
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                try {
                    String url=SPTools.getAppSP().getString("user_appeal_url");
                    // This overload starts the route from AppUtils.currentActivity(), not from the
                    // passed context.
                    Router.createStationWithUri(url).start(AppUtils.currentActivity());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

    /**
     * 永久封禁
     */
    public static void showForbidForeverDialog(Context context, String content,
                                                ConfirmDialog.OnConfirmDialogListener listener){
        ConfirmDialog mConfirmDialog = new ConfirmDialog(context);
        mConfirmDialog.hasCancelButton();
        mConfirmDialog.setTitle("提示");
        mConfirmDialog.setMessage("您在社区的行为或发布的内容严重影响了社区环境，" +
                "账号和设备已被禁止使用该功能。如有疑问，请提交申诉。\n" +
                "（官方依据账号是否违规实情进行处理，请勿轻信任何收费解禁）");
        // content must not be null. An empty string keeps the built-in message above, and any
        // other text replaces it.
        if(!content.isEmpty()){
          mConfirmDialog.setMessage(content);
        }
        mConfirmDialog.setCancelText("去申诉");
        mConfirmDialog.setConfirmText("我知道了");
        mConfirmDialog.setCancelable(false);  //返回键不可关闭
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setClickListener(listener);

        // A null listener is replaced by the default handling: dismiss, then open the appeal URL
        // from the passed context. A non-null listener gets full control, including dismissing.
        if(listener==null){
           mConfirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    try {
                        String url=SPTools.getAppSP().getString("user_appeal_url");
                        Router.createStationWithUri(url).start(context);
                    }catch (Exception e){
                        e.printStackTrace();

                    }
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mConfirmDialog.show();
    }

}
