/*
 * One page of the new-version intro pager. setData supplies an index that picks the guide image,
 * and index 3 also gets a share checkbox and a whole-page click. Tapping that last page tells the
 * host NewVersionIntroActivity to go home. While the box is checked, it then posts a Sina Weibo
 * follow and share built from the activity's shareInfo. The lifecycle overrides forward each event
 * to VdsAgent after calling super.
 */
package com.ixvirio.app.classes.guide;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;

import org.json.JSONObject;

/**
 * Description:新版引导页分享fragment
 */
@Instrumented
public class IntroPageFragment extends Fragment {
    /**
     * Must be set through setData before the view is created, because initView reads it. It is not
     * saved to the Bundle, so a recreated fragment falls back to 0.
     */
    private int index;
    /**
     * Starts true, so the share runs unless the user unticks the box.
     */
    private boolean isCheck = true;
    private JSONObject shareInfo;

    public void setData(int index) {
        this.index = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_intro_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        ImageView imageView = view.findViewById(R.id.imageView);
        // The drawable numbering is offset by two from the index (index 0 shows
        // guide_slide_page2). An index outside 0–3 keeps whatever image the layout defines.
        switch (index) {
            case 0:
                imageView.setImageResource(R.drawable.guide_slide_page2);
                break;
            case 1:
                imageView.setImageResource(R.drawable.guide_slide_page3);
                break;
            case 2:
                imageView.setImageResource(R.drawable.guide_slide_page4);
                break;
            case 3:
                imageView.setImageResource(R.drawable.guide_slide_page5);
                // Only the last page gets the share text and the page-wide click listener.
                setPage5View(view);
                break;
        }
    }

    private void setPage5View(View view) {
        final TextView shareText = view.findViewById(R.id.shareText);
        shareText.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((NewVersionIntroActivity) getActivity()).toHomeActivity();
                // The host activity is cast and sent home first, and the share is posted
                // afterwards.
                shareAction();
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only flips the flag and swaps the left drawable to match; nothing is shared
                // until the page itself is clicked.
                isCheck = !isCheck;
                if (isCheck) {
                    shareText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_slide_page_check, 0, 0, 0);
                } else {
                    shareText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_slide_page_uncheck, 0, 0, 0);
                }
            }
        });
    }

    public void shareAction() {
        if (isCheck) {
            // new Handler() binds to the looper of the calling thread. Click callbacks run on the
            // main thread, so share() runs there after the current click finishes.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    share();
                }
            });
        }
    }

    private void share() {
        // shareInfo is read from the host at share time. If it is null, no follow and no share
        // happen.
        shareInfo = ((NewVersionIntroActivity) getActivity()).shareInfo;
        if (shareInfo != null) {
            Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            // Follows and shares only when the Weibo client is installed and already authorized;
            // otherwise it silently does nothing and never prompts the user.
            if (sinaWeibo != null && sinaWeibo.isClientValid() && sinaWeibo.isAuthValid()) {
                sinaWeibo.followFriend("示例官方账号");
                sinaWeiboShare(sinaWeibo);
            }
        }
    }

    private void sinaWeiboShare(Platform sinaWeibo) {
        Platform.ShareParams sp = new Platform.ShareParams();
        try {
            sp.setText(shareInfo.getString("content"));
            // If "content" or "image_url" is missing, getString throws a JSONException. The catch
            // below only prints it, so the share is skipped.
            sp.setImagePath(ImageDisplayUtils.getDiskCacheImagePath(shareInfo.getString("image_url")));
            sinaWeibo.share(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
