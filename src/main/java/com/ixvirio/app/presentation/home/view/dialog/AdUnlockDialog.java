/*
 * Shows a dialog with caller-supplied text, an unlock button and a close button. Tapping unlock
 * requests reward-video ad settings for a fixed site value and passes them to the reward video
 * helper. When the helper reports success, a home-ad record is posted through the university
 * repository. When that post returns a value, a VipEvent goes out on the main thread. The dialog
 * is dismissed as soon as the request starts, so the rest of the chain runs after it is gone.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.entity.ad.RewardAdTacticsEntity;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.tools.RewardVideoHelper;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 解锁广告弹窗
 */
public class AdUnlockDialog extends UIDialog implements View.OnClickListener {

    /**
     * Used for the toast and the activity cast. The reward video step needs it to be a
     * BaseCompatActivity, or the cast in onNext throws ClassCastException.
     */
    private Context mContext;
    private View mView;
    private RelativeLayout mUnlock;
    private ImageView mClose;
    private TextView mContent;

    private UniversityRepository mUniversityRepository;
    private final AdApi adApi;
    private final RewardVideoHelper rewardVideoHelper;

    /**
     * Sent as the only entry of the ad settings request, under the key site.
     */
    private final static int SITE = 2000;

    public AdUnlockDialog(Context context, String buyText) {
        super(context);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_unlock, null);
        mUnlock = mView.findViewById(R.id.re_unlock);
        mClose = mView.findViewById(R.id.img_close_ad);

        mContent = mView.findViewById(R.id.text);
        mContent.setText(buyText);
        setContentView(mView);

        adApi = new AdApi();
        rewardVideoHelper = new RewardVideoHelper();
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        mUnlock.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getvideoAd only starts the asynchronous request, so dismiss runs before any result
        // arrives. The callbacks use mContext and the helper fields, not this dialog's views.
        if (v == mUnlock){
            getvideoAd();
            dismiss();
        }else if (v == mClose){
            dismiss();
        }
    }

    private void getvideoAd() {
        Map<String, Integer> map = new HashMap<>();
        map.put("site", SITE);

        Subscriber subscriber = new Subscriber<List<RewardAdTacticsEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed settings request ends the flow with a long toast, and nothing is
                // retried.
                Toast.makeText(mContext, "网络不给力，请稍后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<RewardAdTacticsEntity> rewardAdTacticsEntities) {
                LogUtil.e("请求广告配置成功：{}", rewardAdTacticsEntities);
                // The whole list of tactics is passed on, and RewardVideoHelper chooses and shows
                // the ad. Its onError is ignored here.
                rewardVideoHelper.showRewardVideo((BaseCompatActivity) mContext, rewardAdTacticsEntities, new RewardVideoHelper.OnResultListener() {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(boolean isRewardSuccess, int platformId) {
                        // Of the post's callbacks, only onNext acts: it fires the VipEvent. A
                        // failure here shows the user nothing.
                        mUniversityRepository.postHomeAd(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {
                                EventBus.postMain(VipEvent.class).onCoupleVipOpened();
                            }
                        });
                    }
                });
            }
        };

        // Nothing runs until subscribe is called. No scheduler is set here, so the callback
        // threads depend on what getVideoTactics returns.
        adApi.getVideoTactics(map).subscribe(subscriber);
    }
}
