/*
 * Builds the street profile screen: a fixed 244dp header with the user's avatar, display name and
 * order-category counts, followed by a StreetProfileContentView, both stacked into the main
 * layout. The avatar and name are set once from UserManager when the header is built. The order
 * counts are fetched on every resume and written into the category view when the response code is
 * 300. Both the back layout and the hardware back key finish the screen with the same keyboard
 * hiding and right-slide transition. Every activity started from here is tagged with this class
 * name as stat_caller.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.street.widget.StreetProfileContentView;
import com.ixvirio.app.classes.street.widget.StreetProfileOrderCategoryView;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.NetRequest;
import com.ixvirio.app.net.RequestListener;
import com.ixvirio.app.stat.StatEntry;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.widget.AvatarView;

import org.json.JSONObject;

public class StreetProfileActivity extends BaseActivity {
    private LinearLayout contentLayout = null;
    private RelativeLayout backLayout = null;

    //header
    private RelativeLayout headerLayout = null;
    //avatar

    private AvatarView avatarView = null;
    private TextView coupleTextView = null;

    private StreetProfileContentView contentView = null;
    private StreetProfileOrderCategoryView orderCategoryView = null;
    private View headerView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews, which looks up views in this layout.
        setContentView(R.layout.street_profile_activity);

        initViews();
        bindListeners();
    }
    private void initViews(){
        contentLayout = (LinearLayout)findViewById(R.id.mainlayout);

        backLayout = (RelativeLayout)findViewById(R.id.backLayout);

        // The header is added before the content view, so it sits at the top of the vertical
        // layout.
        initHeader();

        contentView = new StreetProfileContentView(this);
        contentLayout.addView(contentView);

    }

    private void initHeader(){
        View headerView = LayoutInflater.from(this).inflate(R.layout.street_profile_header_layout, null);
        headerLayout = (RelativeLayout)headerView.findViewById(R.id.headerLayout);
        avatarView = (AvatarView) headerView.findViewById(R.id.coupleIco);
        orderCategoryView = (StreetProfileOrderCategoryView) headerView.findViewById(R.id.categoryView);
        // The header is attached to the activity's layout before updateCoupleInfo runs, which lets
        // that method find coupleTextView through the activity's findViewById.
        contentLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(244.0F)));
        updateCoupleInfo();
    }
    private void bindListeners(){
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                StreetProfileActivity.this.finish();
                DensityUtil.hideSoftInput(StreetProfileActivity.this);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Consumes the back key so the custom exit animation replaces the default back handling;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            DensityUtil.hideSoftInput(this);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    /**
     * For a single user, the icon is the user's own avatar. Otherwise it is the couple avatar URL
     * with a size suffix taken from the avatar view's layout size; for example, 120 by 120 appends
     * "?imageView/1/w/120/h/120". If the couple URL is null for a couple, the icon URL stays
     * empty.
     */
    private void updateCoupleInfo() {
        String imageIco="";
        String imageBg="";

        String imageUrl = UserManager.getInstance().getCoupleAvatarUrl();
        if(UserManager.isSingle()){
            imageIco = UserManager.getInstance().getAvatarUrl();
            if (imageUrl != null) {
                imageBg = imageUrl + "?imageView/1/w/" + DensityUtil.getScreenWidth() + "/h/"
                        + DensityUtil.getScreenWidth();
            }else {
                imageBg = imageIco;
            }
        }else {
            if (imageUrl != null) {
                imageIco = imageUrl + "?imageView/1/w/" + avatarView.getLayoutParams().width + "/h/" + avatarView.getLayoutParams().height;
                imageBg = imageUrl + "?imageView/1/w/" + DensityUtil.getScreenWidth() + "/h/"
                        + DensityUtil.getScreenWidth();
            }
        }



        LogUtil.debug("imageIco = " + imageIco);
        LogUtil.debug("imageBg = " + imageBg);
        avatarView.setImageUrl(imageIco);

        coupleTextView = (TextView) findViewById(R.id.coupleTextView);
        String coupleName = "";

        // A single user is shown by nickname, or by username when the nickname is null or empty. A
        // couple is shown as two names joined by the R.string.and text, with each side falling
        // back the same way.
        if(UserManager.isSingle()){
            if (UserManager.getInstance().getNickname() != null && !UserManager.getInstance().getNickname().equals("") ) {
                coupleName = "" + UserManager.getInstance().getNickname();
            } else {
                coupleName = "" + UserManager.getInstance().getUsername();
            }

        }else {

            if (UserManager.getInstance().getNickname() != null && !UserManager.getInstance().getNickname().equals("") ) {
                coupleName = UserManager.getInstance().getNickname() + getResources().getString(R.string.and);
            } else {
                coupleName = UserManager.getInstance().getUsername() + getResources().getString(R.string.and);
            }
            if (UserManager.getInstance().getLoverNickname() != null && !UserManager.getInstance().getLoverNickname().equals("")) {
                coupleName += UserManager.getInstance().getLoverNickname();
            } else {
                coupleName += UserManager.getInstance().getLoverUsername();
            }
        }

        coupleTextView.setText(coupleName);
    }

    /**
     * 获取Profile数据
     */
    private void loadProfileData(){
        NetRequest request = new NetRequest(new RequestListener(this){
            @Override
            public void OnResponse(JSONObject response) {
                if (response == null) {
                    return;
                }
                if(response.optInt("code") == 300){
                    updateOrderCounts(response.optJSONObject("data"));
                }

            }
        });
        request.getStreetProfile();
    }

    /**
     * Missing count keys read as 0 through optInt; a null data object leaves the previous counts
     * on screen.
     */
    final void updateOrderCounts(JSONObject response) {
        if (response != null) {
            int afterSale  = response.optInt("after_sale");
            int delivery = response.optInt("delivery");
            int payment = response.optInt("payment");
            int score = response.optInt("score");
            int waitingDelivery = response.optInt("waiting_delivery");
            orderCategoryView.setWaitingDeliveryCount(waitingDelivery);
            orderCategoryView.setPaymentCount(payment);
            orderCategoryView.setDeliveryCount(delivery);
            orderCategoryView.setScoreCount(score);
            orderCategoryView.setAfterSaleCount(afterSale);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the counts refresh on first start and again each time the
        // screen comes back.
        loadProfileData();
    }
    @Override
    public void startActivity(Intent intent) {
        // Adds the caller tag before delegating, so each launched screen receives this class name.
        intent.putExtra("stat_caller", getComponentName().getClassName());
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent.putExtra("stat_caller", getComponentName().getClassName());
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void initStat(StatEntry entry) {
        super.initStat(entry);
    }

}
