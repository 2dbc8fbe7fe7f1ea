/*
 * Full-screen carousel of activity notices: a ViewPager of banner images, a row of indicator dots
 * and a close icon. onCreate logs an analytics event and builds the pager and adapter. It then
 * fills the dots, reports the notices as read to the server and wires up the close button. The
 * dots and the pager share the prePosition field, which the page listener uses to move the
 * highlight. Tapping a banner with a non-empty jump URL routes to that URL and closes the dialog.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.repository.entity.PopListEntity;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.List;

public class HomeActivityNoticeDialog extends FullScreenPopupView {

    /**
     * Kept for inflating page and dot views and for Glide, both of which also run inside the
     * adapter.
     */
    private Context mContext;

    private ImageView ivClose;

    private ViewPager vpNotices;

    private LinearLayout dotLayout;

    private List<PopListEntity.ActivityBean> notices;

    private ViewPagerAdapter mAdapter;

    private HomeRepository homeRepository;

    /**
     * Index of the page whose dot is highlighted; it starts at 0 to match the first dot lit in
     * setOvalLayout.
     */
    private int prePosition = 0;

    public HomeActivityNoticeDialog(Context context, List<PopListEntity.ActivityBean> popListEntities) {
        super(context);
        mContext = context;
        notices = popListEntities;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_activity_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.homenotice");
        // initView must run before initData, since initData uses the adapter and ViewPager that
        // initView creates.
        initView();
        initData();
        bindListen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView(){
        ivClose = findViewById(R.id.iv_close);
        vpNotices = findViewById(R.id.vp_activity_notice);
        dotLayout = findViewById(R.id.ll_activity_notice_dot);

        initViewPager();
    }

    private void initViewPager(){
        vpNotices.setPageMargin(SizeUtils.dp2px(16));
        // Keeps up to three pages on each side of the current one alive, so neighbouring banners
        // stay laid out for the scale transformer.
        vpNotices.setOffscreenPageLimit(3);
        mAdapter = new ViewPagerAdapter(notices);

        vpNotices.setAdapter(mAdapter);
        vpNotices.setPageTransformer(true,new ScaleInTransformer());
    }

    private void initData(){
        // The adapter already holds this list from its constructor, so these calls reapply the
        // same data after the dots are built.
        mAdapter.setNotices(notices);
        setOvalLayout();
        mAdapter.notifyDataSetChanged();

        homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
        // The read report is sent once each time the dialog is created, whichever pages are
        // viewed; success and failure are only logged.
        homeRepository.globalNoticeReportRead(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                LogUtil.d("Global Notice report read success");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("Global Notice report read err-> {}", e.toString());
            }
        });
    }

    private void bindListen(){
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setOvalLayout() {
        if (dotLayout != null){
            dotLayout.removeAllViews();
        }

        // With a null or empty list, no dots and no page listener are added.
        if (notices != null && notices.size() > 0){
            for (int i = 0; i < notices.size(); i++){
                // One dot view is added per notice, so child index i matches page index i.
                dotLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.view_home_activity_notice_item_dot, null));
            }

            // Each dot view holds v_dot for the normal state and s_dot for the selected state, and
            // only one of them is visible at a time.
            dotLayout.getChildAt(0).findViewById(R.id.v_dot).setVisibility(View.GONE);
            dotLayout.getChildAt(0).findViewById(R.id.s_dot).setVisibility(View.VISIBLE);
            vpNotices.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Example: moving from page 0 to page 2 shows v_dot and hides s_dot on child
                    // 0, does the reverse on child 2, then stores 2 so the next change clears it.
                    View pre = dotLayout.getChildAt(prePosition);
                    pre.findViewById(R.id.v_dot).setVisibility(View.VISIBLE);
                    pre.findViewById(R.id.s_dot).setVisibility(View.GONE);
                    View select = dotLayout.getChildAt(position);
                    select.findViewById(R.id.v_dot).setVisibility(View.GONE);
                    select.findViewById(R.id.s_dot).setVisibility(View.VISIBLE);
                    prePosition = position;
                }
            });
        }
    }

    /**
     * Inner class so it can use mContext and the dialog's dismiss.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private List<PopListEntity.ActivityBean> notices;

        public void setNotices(List<PopListEntity.ActivityBean> notices) {
            this.notices = notices;
        }

        public ViewPagerAdapter(List<PopListEntity.ActivityBean> notices){
            this.notices = notices;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inflated fresh and added to the container here; destroyItem removes it
            // again, and isViewFromObject relies on the returned object being that same view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_activity_notice_view, null);
            ImageView ivNotice = view.findViewById(R.id.iv_notice);
            ivNotice.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideApp.with(mContext)
                    .load(notices.get(position).getIcon())
                    .into(ivNotice);
            View clickView = view.findViewById(R.id.v_click);
            clickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty jump URL leaves the banner inert, and the dialog stays open.
                    if (notices.get(position).getJumpUrl().isEmpty()) {
                        return;
                    }
                    // Routing failures are printed and not rethrown, and the dialog is closed
                    // either way.
                    try {
                        Router.createStationWithUri(notices.get(position).getJumpUrl())
                                .start(AppUtils.currentActivity());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

            container.addView(view);

            return  view;
        }

        @Override
        public int getCount() {
            return notices.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
