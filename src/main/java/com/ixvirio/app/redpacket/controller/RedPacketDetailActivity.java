/*
 * Shows the details of a received red packet: the RedPacketInfo comes from the intent through the
 * router's detail station and fills in the amount, owner name and logo. The go button opens the
 * receive screen with that same info object, and the custom back button finishes the activity. The
 * title bar gets its own color and icon.
 */
package com.ixvirio.app.redpacket.controller;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.redpacket.RedPacketDetailStation;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public class RedPacketDetailActivity extends LoveTitleBarActivity {

    private TextView moneyTextView;
    private TextView nameTextView;
    private Button goButton;
    private ImageView iconImageView;
    private TitleBarView titleBarView;
    /**
     * Read once in onCreate; its fields are used directly, so the station must have carried a
     * non-null info.
     */
    private RedPacketInfo redPacketInfo;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // One listener could serve several views, so it checks identity; only the go button
            // does anything.
            if (v == goButton) {
                Router.RedPacket.createReceiveRedPacketActivityStation().setRedPacketInfo(redPacketInfo).start(RedPacketDetailActivity.this);
            }
        }
    };

    private View.OnClickListener onClickBackListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };


    @Override
    protected int getContentLayout() {
        return R.layout.activity_redpacketdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedPacketDetailStation redPacketDetailStation = Router.RedPacket.getRedPacketDetailStation(getIntent());
        // The station returns a general type, which is cast back to the SDK's RedPacketInfo.
        redPacketInfo = (RedPacketInfo) redPacketDetailStation.getRedPacketInfo();
        goButton = findViewById(R.id.redpacketdetail_go_button);

        moneyTextView = findViewById(R.id.redpacketdetail_money_textView);
        iconImageView = findViewById(R.id.redpacketdetail_icon_imageView);
        titleBarView = findViewById(R.id.redpacketdetail_titleBar);

        nameTextView = findViewById(R.id.redpacketdetail_name_textView);
        String formatName = getResources().getString(R.string.redpack_name_format);
        // myAmount is shown as given, with no formatting.
        moneyTextView.setText(redPacketInfo.myAmount);
        // The owner name fills the placeholder in the redpack_name_format resource string.
        nameTextView.setText(String.format(formatName, redPacketInfo.ownerName));
        ImageDisplayUtils.showImage(iconImageView, redPacketInfo.logoURL, null);

        // One color is applied to both the title and the left text.
        int redpacketBackGround = ContextCompat.getColor(this, R.color.redpacketrecord_title_text);
        titleBarView.getTitleTextView().setTextColor(redpacketBackGround);
        titleBarView.getLeftTextView().setTextColor(redpacketBackGround);
        // Replaces the default back icon; onClickBackListener simply finishes the activity.
        titleBarView.setLeft(R.drawable.redpacket_detail_back_icon, R.string.back);
        titleBarView.setLeftButtonClickListener(onClickBackListener);
        goButton.setOnClickListener(onClickListener);
    }

}
