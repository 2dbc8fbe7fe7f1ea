package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.ActionSheetDialog;
import com.ixvirio.app.utils.cache.CacheUtils;
import com.ixvirio.app.classes.street.presenter.StreetCustomerServicePresenter;
import com.ixvirio.router.street.StreetCustomerServiceStation;

/**
 * Applies for after-sale service on an order: a reason, a description and up to three pictures.
 * Type 1 is a refund, 2 a refund or return, 3 an exchange; type 4 only shows the text of an
 * application already made. A sent application records its result for the choice screen and
 * closes with OK.
 */
public class StreetCustomerServiceActivity extends StreetBaseActivity {

    /** Request code of the album picker; its pictures come back under "image_url_array". */
    private static final int REQUEST_PICK = 21;

    /** The views the after-sale presenter fills. */
    public class ViewHolder {
        public TextView refundReasonTxt;
        public EditText refundTxt;
        public ImageView firstAttachImg;
        public ImageView secondAttachImg;
        public ImageView thirdAttachImg;
        public ImageView firstDelImg;
        public ImageView secondDelImg;
        public ImageView thirdDelImg;
        public TextView applyBtn;
    }

    private final ViewHolder viewHolder = new ViewHolder();
    private StreetCustomerServicePresenter presenter;
    private long orderId;

    @Override
    public int getContentLayout() {
        return R.layout.street_customer_service_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetCustomerServiceStation station = new StreetCustomerServiceStation();
        station.setDataFromIntent(getIntent());
        orderId = station.getOrderId();
        initView();
        if (station.getServiceType() == 4) {
            TextView messageTxt = findViewById(R.id.street_service_msg_txt);
            messageTxt.setText(station.getServiceMsg());
            messageTxt.setVisibility(View.VISIBLE);
            findViewById(R.id.street_service_form_layout).setVisibility(View.GONE);
            return;
        }
        presenter = new StreetCustomerServicePresenter(this, viewHolder);
        presenter.setOrderId(orderId);
        presenter.setAfterSaleType(station.getServiceType());
        presenter.enableApplyBtn();
        bindListener();
    }

    private void initView() {
        viewHolder.refundReasonTxt = findViewById(R.id.street_service_reason_txt);
        viewHolder.refundTxt = findViewById(R.id.street_service_content_edit);
        viewHolder.firstAttachImg = findViewById(R.id.street_service_first_img);
        viewHolder.secondAttachImg = findViewById(R.id.street_service_second_img);
        viewHolder.thirdAttachImg = findViewById(R.id.street_service_third_img);
        viewHolder.firstDelImg = findViewById(R.id.street_service_first_del_img);
        viewHolder.secondDelImg = findViewById(R.id.street_service_second_del_img);
        viewHolder.thirdDelImg = findViewById(R.id.street_service_third_del_img);
        viewHolder.applyBtn = findViewById(R.id.street_service_apply_btn);
    }

    private void bindListener() {
        viewHolder.refundReasonTxt.setOnClickListener(v -> chooseReason());
        viewHolder.firstDelImg.setOnClickListener(v -> removeImage(0));
        viewHolder.secondDelImg.setOnClickListener(v -> removeImage(1));
        viewHolder.thirdDelImg.setOnClickListener(v -> removeImage(2));
        viewHolder.applyBtn.setOnClickListener(v -> presenter.apply(orderId,
                viewHolder.refundReasonTxt.getText().toString(),
                viewHolder.refundTxt.getText().toString(),
                presenter.getImageUrls()));
    }

    private void chooseReason() {
        ActionSheetDialog sheet = new ActionSheetDialog(this);
        for (final String reason : getResources().getStringArray(R.array.street_refund_reasons)) {
            sheet.addTextItem(reason, ActionSheetDialog.STYLE_NORMAL, v -> {
                viewHolder.refundReasonTxt.setText(reason);
                presenter.enableApplyBtn();
            });
        }
        sheet.show();
    }

    private void removeImage(int position) {
        if (position < presenter.getImageUrls().length) {
            presenter.removeImageUrl(position);
            presenter.intercepImgSrcToView();
            presenter.enableApplyBtn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            String[] urls = data.getStringArrayExtra("image_url_array");
            if (urls != null) {
                presenter.addImageUrls(urls);
                presenter.intercepImgSrcToView();
                presenter.enableApplyBtn();
            }
        }
    }

    /** The application was taken: the choice screen reads the result, the opener reloads. */
    public void successAction(String data) {
        CacheUtils.put(StreetOrderDetailActivity.class.getName() + StreetCustomerServiceActivity.class.getName(), "result_success");
        Intent intent = new Intent();
        intent.putExtra("street_service_result", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
