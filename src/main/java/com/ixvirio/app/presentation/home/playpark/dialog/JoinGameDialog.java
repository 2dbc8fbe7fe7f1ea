/*
 * Lets the player confirm joining a game, shows their current game coins, and offers a way to
 * exchange for more. The coin label is first filled from the cached asset in ParkHelper and then
 * refreshed from the server. While the dialog is shown it is registered on the EventBus, and each
 * AssetUpdateEvent triggers another refresh. Confirming sends the game-plan request behind a
 * touch-blocking mask. On success the JoinGameListener is told and the dialog closes; on a coin
 * shortfall an allowance or exchange prompt opens instead.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.playpark.ParkHelper;
import com.ixvirio.app.presentation.home.playpark.event.AssetUpdateEvent;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeIndexEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkAssetEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkGamePlanEntity;

public class JoinGameDialog extends BottomPopupView implements AssetUpdateEvent {

    private ViewGroup root;
    /**
     * rid and mgId are passed unchanged to the game-plan request when the player confirms.
     */
    private int rid;
    private long mgId;
    /**
     * Supplies the score rule and consume-tips text set in onCreate, so it must be non-null by the
     * time the dialog is shown.
     */
    private GameInfoEntity.GameInfo gameInfo;

    private ConstraintLayout content;
    private LinearLayout llCoin;
    private TextView tvCoin;
    private TextView tvContent;
    private TextView tvTips;
    private TextView tvCancel;
    private LinearLayout llConfirm;
    private TextView tvConfirm;
    private ProgressBar pbLoading;
    private TextView tvLoading;

    private JoinGameListener joinGameListener;

    /**
     * Each dialog builds its own repository chain. It serves the asset, exchange-index and
     * game-plan requests below.
     */
    private final ParkRepository parkRepository;

    public JoinGameDialog(@NonNull Context context, ViewGroup root, int rid, long mgId, GameInfoEntity.GameInfo gameInfo, JoinGameListener joinGameListener) {
        super(context);
        this.root = root;
        this.rid = rid;
        this.mgId = mgId;
        this.gameInfo = gameInfo;
        this.joinGameListener = joinGameListener;
        this.parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_join_game;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registration here is paired with the unregister in dismiss, so assetUpdate refreshes the
        // coin label only while the dialog is open.
        EventBus.register(this);

        content = findViewById(R.id.content);

        llCoin = findViewById(R.id.ll_coin);
        tvCoin = findViewById(R.id.tv_coin);
        tvContent = findViewById(R.id.tv_content);
        tvTips = findViewById(R.id.tv_tips);
        tvCancel = findViewById(R.id.tv_cancel);
        llConfirm = findViewById(R.id.ll_confirm);
        tvConfirm = findViewById(R.id.tv_confirm);
        pbLoading = findViewById(R.id.pb_loading);
        tvLoading = findViewById(R.id.tv_loading);

        tvContent.setText(gameInfo.getScoreRule());
        tvTips.setText(gameInfo.getConsumeTips());

        initData();
        bindListener();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after super.dismiss stops later asset events from calling getCoin on this
        // closed dialog.
        EventBus.unregister(this);
    }

    private void bindListener() {
        tvCancel.setOnClickListener(v -> dismiss());
        llCoin.setOnClickListener(v -> {
            // Ignores rapid repeat taps so one tap gives one exchange-index request and one
            // dialog, not several stacked ones.
            if (PartyCommon.isFastClick()) {
                return;
            }
            showExchangeDialog();
        });
        llConfirm.setOnClickListener(v -> {
            // Swaps the confirm label for the progress views. A mask popup that ignores outside
            // touches and back presses then blocks further taps until the request finishes. Every
            // exit path below must dismiss it.
            setLoading(true);
            BasePopupView emptyDialog = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(false)
                    .hasStatusBarShadow(false)
                    .asCustom(new EmptyMaskDialog(getContext())).show();
            parkRepository.gamePlan(rid, mgId, new DefaultSubscriber<ParkGamePlanEntity>() {
                @Override
                public void onNext(ParkGamePlanEntity planEntity) {
                    super.onNext(planEntity);
                    // On a coin shortfall the mask is removed and the button restored, and this
                    // dialog stays open. An empty giveNum means no allowance is offered, so the
                    // not-enough prompt appears; otherwise the allowance dialog shows giveNum and
                    // its tips.
                    if (planEntity.isCoinLack()) {
                        String giveNum = planEntity.getGiveNum();
                        emptyDialog.dismiss();
                        setLoading(false);
                        if (TextUtils.isEmpty(giveNum)) {
                            showNotEnoughDialog();
                        } else {
                            showHelpDialog(giveNum, planEntity.getGiveTips());
                        }
                        return;
                    }
                    // The listener is told before the mask and this dialog close. The listener may
                    // be null, in which case success only closes the dialogs.
                    if (joinGameListener != null) {
                        joinGameListener.joinSuc();
                    }
                    emptyDialog.dismiss();
                    dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the mask is removed and the confirm button restored, leaving the
                    // dialog open so the player can try again.
                    super.onError(e);
                    emptyDialog.dismiss();
                    setLoading(false);
                }

            });
        });
    }

    private void initData() {
        // Shows the cached count at once when one exists. getCoin then overwrites it with the
        // server value.
        if (ParkHelper.getParkAsset() != null) {
            tvCoin.setText(ParkHelper.getParkAsset().getGameCoin());
        }
        getCoin();
    }

    private void getCoin() {
        parkRepository.getParkAsset(new DefaultSubscriber<ParkAssetEntity>() {
            @Override
            public void onNext(ParkAssetEntity parkAssetEntity) {
                super.onNext(parkAssetEntity);
                tvCoin.setText(parkAssetEntity.getGameCoin());
                // Caching the fresh asset lets the next dialog open with this value before its own
                // request returns.
                ParkHelper.saveParkAsset(parkAssetEntity);
            }
        });
    }

    private void setLoading(boolean isLoading) {
        tvConfirm.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        tvLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void showHelpDialog(String giveNum, String giveTips) {
        // Both the allowance popup and its builder use the current activity rather than this
        // popup's context.
        AllowanceDialog allowanceDialog = new AllowanceDialog(AppUtils.currentActivity(), giveNum, giveTips);
        new XPopup.Builder(AppUtils.currentActivity())
                .asCustom(allowanceDialog)
                .show();
    }

    private void showNotEnoughDialog() {
        CommonCenterDialog dialog = new CommonCenterDialog(AppUtils.currentActivity());
        dialog.hasCancel(true);
        dialog.setContent("爱豆不足~");
        dialog.setCancelText("关闭");
        dialog.setEnsureText("马上兑换");
        dialog.setEnsureBold(true);
        // Ensure closes the prompt and opens the exchange flow, the same path as tapping the coin
        // row but without the fast-click guard.
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                showExchangeDialog();
            }
        });
        new XPopup.Builder(AppUtils.currentActivity())
                .asCustom(dialog)
                .show();
    }

    private void showExchangeDialog() {
        // The exchange index is fetched first. ExchangeIndexDialog appears only after the request
        // succeeds, and nothing is shown on failure.
        parkRepository.getExchangeIndex(new DefaultSubscriber<ExchangeIndexEntity>() {
            @Override
            public void onNext(ExchangeIndexEntity exchangeIndexEntity) {
                super.onNext(exchangeIndexEntity);
                new XPopup.Builder(AppUtils.currentActivity())
                        .hasStatusBarShadow(false)
                        .asCustom(new ExchangeIndexDialog(AppUtils.currentActivity(), exchangeIndexEntity))
                        .show();
            }
        });
    }

    @Override
    public void assetUpdate() {
        getCoin();
    }

    public interface JoinGameListener {
        void joinSuc();
    }
}
