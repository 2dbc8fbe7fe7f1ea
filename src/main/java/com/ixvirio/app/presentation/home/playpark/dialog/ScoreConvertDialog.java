/*
 * Bottom sheet that confirms exchanging one product for points. It shows the product's exchange
 * score and marks the first character of each tip red. Confirming runs the exchange request behind
 * a global loading dialog. On success the sheet closes and the ExchangeSucListener is told; on
 * failure the error goes to PartyCommon's common handler and the sheet stays open.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ProductListEntity;
import com.ixvirio.app.utils.LoadingDialogUtils;

public class ScoreConvertDialog extends BottomPopupView {

    /**
     * Provides the score shown in the title and the pid sent in the exchange request.
     */
    private ProductListEntity.Product product;
    /**
     * Optional; a null listener means success just closes the sheet.
     */
    private ExchangeSucListener listener;

    private TextView tvScore;
    private ImageView ivClose;
    private TextView tvNum;
    private TextView tvTips;
    private TextView tvTips1;
    private TextView tvTips2;
    private TextView tvConfirm;

    private final ParkRepository parkRepository;

    public ScoreConvertDialog(@NonNull Context context, ProductListEntity.Product product, ExchangeSucListener listener) {
        super(context);
        this.product = product;
        this.listener = listener;
        this.parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_score_convert;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvScore = findViewById(R.id.tv_score);
        ivClose = findViewById(R.id.iv_close);
        tvNum = findViewById(R.id.tv_num);
        tvTips = findViewById(R.id.tv_tips);
        tvTips1 = findViewById(R.id.tv_tips1);
        tvTips2 = findViewById(R.id.tv_tips2);
        tvConfirm = findViewById(R.id.tv_confirm);

        // Colours the first character of each of the three tips (their leading mark) red.
        ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tvTips.getText().toString());
        // Spanning characters 0 to 1 requires each tip's layout text to have at least one
        // character. An empty tip would make setSpan throw.
        stringBuilder.setSpan(styleSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(stringBuilder);

        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(tvTips1.getText().toString());
        stringBuilder1.setSpan(styleSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(stringBuilder1);

        SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder(tvTips2.getText().toString());
        stringBuilder2.setSpan(styleSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips2.setText(stringBuilder2);

        // The points suffix is appended to the raw score value. For example, a score of 200 reads
        // "200积分".
        tvScore.setText(product.getExchangeScore() + "积分");

        ivClose.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // The loading dialog is global, not owned by this sheet, so both callbacks below must
            // dismiss it.
            LoadingDialogUtils.showDialog("请稍后…");
            parkRepository.exchangeProduct(product.getPid(), new DefaultSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    LoadingDialogUtils.dismiss();
                    // The sheet closes before the listener runs, so the listener sees it already
                    // dismissed.
                    dismiss();
                    if (listener != null) {
                        listener.exchangeSuc();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LoadingDialogUtils.dismiss();
                    // The sheet is left open after the error is reported, so Confirm can be tapped
                    // again.
                    PartyCommon.commonRequestErr(getContext(), false, 0, e);
                }
            });
        });
    }

    public interface ExchangeSucListener {
        void exchangeSuc();
    }
}
