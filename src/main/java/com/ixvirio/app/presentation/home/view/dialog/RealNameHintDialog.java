/*
 * Asks the user to confirm a name and ID number and, on submit, posts them for real-name
 * verification. Submit dismisses this popup, shows a loading popup and calls
 * HomeRepository.postRealNameReport. The subscriber then closes the loading popup and shows either
 * RealNameSucDialog or, for two business error codes, RealNameErrorDialog. Popups opened after
 * submit attach to AppUtils.currentActivity() rather than the stored context. Return only closes
 * the popup and sends nothing.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.RelationController;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameHintDialog extends CenterPopupView {
    private TextView tv_name, tv_idCard, tv_return, tv_submit;
    private String name;
    private String idCard;
    private Context context;

    /**
     * Holds the title and content parsed from the most recent business error message that was
     * valid JSON.
     */
    private String title;
    private String content;

    /**
     * Built only when an error message parses as JSON. When a message is empty or not JSON, this
     * field keeps the dialog from an earlier error.
     */
    private RealNameErrorDialog errorDialog;

    public RealNameHintDialog(Context context, String name, String idCard) {
        super(context);
        this.context = context;
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_name = findViewById(R.id.tv_name);
        tv_idCard = findViewById(R.id.tv_idCard);
        tv_return = findViewById(R.id.tv_return);
        tv_submit = findViewById(R.id.tv_submit);

        tv_name.setText(name);
        tv_idCard.setText(idCard);

        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup closes before the request starts, so results appear in new popups
                // rather than here.
                dismiss();
                // The loading popup blocks outside taps and back presses, and both onNext and
                // onError below dismiss it.
                BasePopupView dialog = new XPopup.Builder(AppUtils.currentActivity()).hasShadowBg(false)
                        .dismissOnTouchOutside(false).hasStatusBarShadow(false)
                        .isLightStatusBar(true).dismissOnBackPressed(false)
                        .asLoading().setTitle("请稍后...");
                dialog.show();

                // A new repository chain is built on each submit, and the name and ID are sent
                // exactly as entered in RealNameCheckDialog.
                new HomeRepository(new RemoteDatasource(new HomeApi())).postRealNameReport(name, idCard, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        dialog.dismiss();
                        // Sends RealNameCheckEvent's dismiss through the event bus once before the
                        // profile reload starts and once after.
                        EventBus.postMain(RealNameCheckEvent.class).dismiss();
                        // The profile reload runs with the application context rather than this
                        // popup's context.
                        RelationController controller = new RelationController(Utils.getApp());
                        controller.getProfile();
                        EventBus.postMain(RealNameCheckEvent.class).dismiss();
                        new XPopup.Builder(AppUtils.currentActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                .hasStatusBarShadow(false).isLightStatusBar(true)
                                .asCustom(new RealNameSucDialog(AppUtils.currentActivity()))
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        dialog.dismiss();
                        LogUtil.d("realNameReport:" + e.getMessage());
                        // Only business errors carry a code and a message to show
                        if (!(e instanceof BizException)) {
                            return;
                        }
                        // Only business errors reach this point. The error bean supplies the
                        // numeric code and a message that is parsed as JSON with title and content
                        // keys.
                        BizErrorData errorBean = ((BizException) e).getErrorBean();
                        int errorCode = errorBean.getCode();


                        if (!TextUtils.isEmpty(errorBean.getMessage())) {
                            try {
                                // A message that is not a JSON object throws JSONException, which
                                // is printed, leaving title, content and errorDialog unchanged. A
                                // missing key gives an empty string.
                                JSONObject jsonObject = new JSONObject(errorBean.getMessage());
                                title = jsonObject.optString("title");
                                content = jsonObject.optString("content");
                                errorDialog = new RealNameErrorDialog(AppUtils.currentActivity(), title, content);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }


                        // The error popup appears only for these two codes. For any other business
                        // error the loading popup closes and nothing more is shown.
                        if (errorCode == 663601 || errorCode == 663612) {
                            if (errorDialog != null)
                                new XPopup.Builder(AppUtils.currentActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                        .hasStatusBarShadow(false).isLightStatusBar(true)
                                        .asCustom(errorDialog)
                                        .show();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
