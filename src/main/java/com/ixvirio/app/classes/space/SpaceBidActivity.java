/*
 * Shows the bid screen: the user's coin count, a price wheel and a bid button whose listener is in
 * a separate class. A bid-price request is started on creation. getDefaultPriceIndex reads
 * bidPrice, so bidPrice must be set before it is called.
 */
package com.ixvirio.app.classes.space;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.Dialogs.TipDialog;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.space.SpaceHttpRequest;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.app.ui.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.Arrays;

public class SpaceBidActivity extends TopbarActivity {

    private Button bidButton;
    TextView championText;
    TextView tenText;
    WheelView priceWheel;
    AbstractWheelTextAdapter priceAdapter;
    BidPrice bidPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        bidButton = findViewById(R.id.space_bid_btn);
        championText = findViewById(R.id.space_bid_champion);
        tenText = findViewById(R.id.space_bid_ten);
        priceWheel = findViewById(R.id.space_data_wheel);
        TextView myCoins = findViewById(R.id.space_my_coins);
        // The coin count is shown in a pink font through an HTML string.
        myCoins.setText(Html.fromHtml(getString(R.string.space_bid_myCoins) + "<font color=\"#f45595\">" +
                UserManager.getInstance().getCoins() + "</font>"));

        requestBidInfo();

        bidButton.setOnClickListener(new BidClickListener(this));

    }

    @Override
    public int getLayoutId() {
        // This layout is the one TopbarActivity inflates for this screen.
        return R.layout.space_focus;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        topBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    private void requestBidInfo() {
        SpaceHttpRequest req = new SpaceHttpRequest(new BidInfoCallback(this, this));

        req.requestBidPrices();
    }

    // Index of the first price above the current top bid.
    final int getDefaultPriceIndex() {

        // binarySearch needs the prices sorted in ascending order. For prices {10, 20, 30}: a top
        // bid of 20 is found at 1 and moved to 2; a top bid of 30 stays at 2, the last index; a
        // top bid of 25 returns -3, which becomes 2. A top bid of 40 returns -4, which becomes 3,
        // equal to the array length.
        int pos = indexOfPrice(bidPrice.getPrices(), bidPrice.getTopBids()[0]);
        if (pos >= 0) {
            if (pos < bidPrice.getPrices().length - 1) {
                pos++;
            }
        } else {
            pos = Math.abs(pos) - 1;
        }
        return pos;
    }

    final int indexOfPrice(Integer[] ary, int key) {
        // A negative result is -(insertion point) - 1, which getDefaultPriceIndex turns back into
        // the insertion point.
        return Arrays.binarySearch(ary, Integer.valueOf(key));
    }

    final void showErrorDialog() {
        // The tip dialog has an OK button and a pay-coins button, each closing over the dialog.
        TipDialog dialog = new TipDialog(this, 1);
        dialog.setMessage(R.string.error_code_40014);
        dialog.setPositiveButton(R.string.ok, new ErrorDialogOkListener(this, dialog));

        dialog.setNegativeButton(R.string.pay_coin_btn_text, new PayCoinClickListener(this, dialog));
        dialog.show();
    }

}
