/*
 * Screen where a buyer rates an order on four criteria and submits the votes. onCreate reads the
 * order from the router intent, builds one grade row per criterion, each backed by a Reviews
 * object kept in reviewsArr, and then wires the submit button and the product header. Submitting
 * first checks that every vote is positive, then sends the order id with the four votes in array
 * order; on success it sets RESULT_OK and finishes. Both the back key and back() ask for
 * confirmation once any vote has been given.
 */
package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.model.Reviews;
import com.ixvirio.app.classes.street.presenter.StreetProductInfoPresenter;
import com.ixvirio.app.classes.street.presenter.StreetReviewsPresenter;
import com.ixvirio.app.classes.street.widget.StreetProductInfoLayout;
import com.ixvirio.app.classes.street.widget.StreetReviewsGradeView;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetOrderReviewsStation;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetOrderReviewsActivity extends StreetBaseActivity {

    private StreetProductInfoLayout productInfoLayout;
    private LinearLayout reviewsLayout;
    private StreetProductInfoPresenter streetProductInfoPresenter;
    private Button reviewsSubmitBtn;
    private Order order;

    /**
     * Fixed four slots. The index equals the position passed to addReviewView, and reqReviews
     * sends slots 0 to 3 as the four votes, so the row order and the request argument order must
     * match.
     */
    private Reviews[] reviewsArr = new Reviews[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetOrderReviewsStation station = Router.Street.getStreetOrderReviewsStation(getIntent());
        // The order can be null; initView, the header click and reqReviews each check for that
        // before using it.
        order = (Order) station.getOrder();

        initView();
        bindListener();
    }

    private void initView() {
        productInfoLayout = findViewById(R.id.street_reviews_product_info_layout);
        reviewsLayout = findViewById(R.id.street_reviews_layout);
        // This runs before the order null check, so all four slots are filled even without an
        // order; checkReviews and back() read every slot without null checks.
        initReviewsView();
        if (order != null) {
            streetProductInfoPresenter = new StreetProductInfoPresenter(productInfoLayout, order);
            streetProductInfoPresenter.render();
        }

        reviewsSubmitBtn = findViewById(R.id.street_reviews_submit_btn);
    }

    private void initReviewsView() {
        addReviewView(getString(R.string.street_aftersale_proper_description), 0);
        addReviewView(getString(R.string.street_aftersale_service_satisfaction), 1);
        addReviewView(getString(R.string.street_aftersale_speed_of_consignment), 2);
        addReviewView(getString(R.string.street_aftersale_speed_of_logistics), 3);
    }

    /**
     * The same Reviews instance is stored in reviewsArr and handed to the row's presenter, so the
     * array is where the votes are later read. A vote of 0 means not rated yet.
     */
    private void addReviewView(String title, int position) {
        Reviews reviews = new Reviews();
        reviews.setTitle(title);
        reviews.setVote(0);
        reviewsArr[position] = reviews;

        StreetReviewsGradeView streetReviewsGradeView = new StreetReviewsGradeView(this);
        StreetReviewsPresenter streetReviewsPresenter = new StreetReviewsPresenter(streetReviewsGradeView.getReviewsGradeView(), reviews);

        reviewsLayout.addView(streetReviewsGradeView.getReviewsGradeView());
        // divider after every row except the last one
        if (position != 3) {
            View view = new View(this);
            // The divider is full width and 1 pixel high, with 11dp margins on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layoutParams.leftMargin = ScreenUtils.dip2px(11.0F);
            layoutParams.rightMargin = ScreenUtils.dip2px(11.0F);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(getResources().getColor(R.color.street_order_divider_grey_color));
            reviewsLayout.addView(view);
        }
        // render is called only after the row has been attached to reviewsLayout.
        streetReviewsPresenter.render();
    }

    private void bindListener() {
        reviewsSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String message = checkReviews();
                // checkReviews returns an empty string rather than null when the input is valid;
                // both cases count as valid here.
                if (message == null || message.length() == 0) {
                    reqReviews();
                } else {
                    // The hint stays on screen for 1500 ms, and no request is sent.
                    HintDialog.show(StreetOrderReviewsActivity.this, message, 1500L);
                }
            }
        });

        productInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (order == null) {
                    return;
                }
                // Opens the product detail screen using the product id and rush id taken from the
                // order.
                Router.Street.createStreetProductDetailStation()
                        .setProductId(order.getProduct().getId())
                        .setRushId(order.getProduct().getRushId())
                        .start(StreetOrderReviewsActivity.this);
            }
        });
    }

    private void reqReviews() {
        if (order == null) {
            return;
        }
        // The waiting indicator is skipped if the activity is already closing.
        if (!isFinishing()) {
            showWaiting(null);
        }

        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                if (!isFinishing()) {
                    hideWaiting();
                }
                // The activity finishes with RESULT_OK before the base handler processes the
                // response.
                finishByReqCode();
                super.onSuccess(data);
            }

            @Override
            public void onError(int errCode) {
                if (!isFinishing()) {
                    hideWaiting();
                }
                super.onError(errCode);
            }
        });
        // The argument order is description, service, consignment speed, then logistics speed,
        // matching the slots filled in initReviewsView.
        streetHttpHelper.reviewOrder(order.getId(),
                reviewsArr[0].getVote(),
                reviewsArr[1].getVote(),
                reviewsArr[2].getVote(),
                reviewsArr[3].getVote()
        );
    }

    /**
     * Both failure branches give the same message, and valid input yields an empty string. For
     * votes {3,0,5,4}: sum is 12, but isRate is false, so it fails. For {0,0,0,0}: sum is 0, so it
     * fails. For {1,2,3,4}: it returns "".
     */
    private String checkReviews() {
        boolean isRate = true;
        String message = "";
        int sum = 0;
        for (int i = 0; i < reviewsArr.length; i++) {
            if (reviewsArr[i].getVote() <= 0) isRate = false;
            sum += reviewsArr[i].getVote();
        }

        if (sum == 0) {
            message = getString(R.string.street_reviews_submit_invalid_all);
        } else if (!isRate) {
            message = getString(R.string.street_reviews_submit_invalid_all);
        }
        return message;
    }

    @Override
    public int getContentLayout() {
        return R.layout.street_order_reviews_activity;
    }

    @Override
    public void back() {
        // Any nonzero total means the user has rated something. For {0,0,0,0} it exits directly;
        // for {2,0,0,0} the sum is 2, so the confirmation dialog appears instead.
        int sum = 0;
        for (int i = 0; i < reviewsArr.length; i++) {
            sum += reviewsArr[i].getVote();
        }
        if (sum > 0) {
            showConfirmExitDialog();
        } else {
            super.back();
        }
    }

    /**
     * RESULT_OK tells the launching screen that the review was submitted.
     */
    private void finishByReqCode() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key always goes through back() and is reported as handled, so the default back
        // handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void showConfirmExitDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.showTip(R.string.street_reviews_exit_tips, R.string.ok,
                new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog tipDialog, View v) {
                        tipDialog.dismiss();
                        // Confirming closes the screen with a right-slide animation; the cancel
                        // button only dismisses the dialog and keeps the entered votes.
                        StreetOrderReviewsActivity.this.finish();
                        overridePendingTransition(R.anim.push_right_in,
                                R.anim.push_right_out);
                    }
                }, R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog tipDialog, View v) {
                        tipDialog.dismiss();
                    }
                });
    }
}
