/*
 * Builds the bottom-sheet content for choosing a payment channel and starting payment. The caller
 * sets title, amount, channel list and an ActionListener through the chained setters before
 * building; buildViews then reads them, inflates one of two layouts, shows the offered channel
 * rows and preselects a default taken from app preferences. Each row stores its exact channel
 * string as its view tag, and selecting a row copies that tag onto the pay button, whose click
 * hands it to the listener.
 */
package com.ixvirio.app.feature.forum.view.widget.showlove;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class LoveShowPayBuilder extends BottomSheet.BottomSheetBuilder<LoveShowPayBuilder> implements View.OnClickListener {
    protected ActionListener listener;
    protected String title;
    /**
     * Comma-separated channel names; only "alipay", "native_alipay", "wx" and "native_wx" are
     * acted on, and other names are ignored.
     */
    protected String channel;
    protected String amount;

    private TextView tvTitle, tvWxpay, tvWxpaySubTitle, tvAlipay, tvAlipaySubTitle, tvPayButton;
    private ConstraintLayout clWxpay, clAlipay;
    private boolean isAli, isWx;
    private Drawable pitchDrawable, unPitchDrawable;

    public LoveShowPayBuilder(Context mContext) {
        super(mContext);
    }

    protected int getContentViewLayoutId() {
        return R.layout.love_show_dialog_pay;
    }

    protected int getNewContentViewLayoutId() {
        return R.layout.love_show_dialog_pay_v2;
    }

    @Override
    protected View buildViews() {
        // The default layout is inflated first and may be replaced just below, so both layouts
        // must hold the same view ids used by the lookups that follow.
        ViewGroup view = (ViewGroup) View.inflate(mContext, getContentViewLayoutId(), null);
        pitchDrawable = mContext.getResources().getDrawable(R.drawable.pay_pitch);
        unPitchDrawable = mContext.getResources().getDrawable(R.drawable.pay_un_pitch);
        String[] channels = new String[]{};
        if (!StringUtils.isTrimEmpty(channel)) {
            channels = channel.split(",");
            // e.g. "alipay,wx" selects the v2 layout, while "wx,alipay" or a lone "alipay" keeps
            // the default one.
            if (channels.length > 1 && (channels[0].equals("alipay") || channels[0].equals("native_alipay"))) {
                //多个渠道且支付宝排在首位时使用另一套布局
                view = (ViewGroup) View.inflate(mContext, getNewContentViewLayoutId(), null);
            }
        }

        tvTitle = view.findViewById(R.id.tv_title);
        clWxpay = view.findViewById(R.id.cl_wxpay);
        clAlipay = view.findViewById(R.id.cl_alipay);
        tvWxpay = view.findViewById(R.id.tv_wxpay);
        tvWxpaySubTitle = view.findViewById(R.id.tv_wxpay_sub_title);
        tvAlipay = view.findViewById(R.id.tv_alipay);
        tvAlipaySubTitle = view.findViewById(R.id.tv_alipay_sub_title);
        tvPayButton = view.findViewById(R.id.tv_pay_button);
        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        tvAgreement.setText(Html.fromHtml(mContext.getString(R.string.pay_config)));

        String defaultChannel = SPTools.getAppSP().getString("pay_default_channel");
        String wxSubTitle = SPTools.getAppSP().getString("pay_wx_sub_title");
        String aliSubTitle = SPTools.getAppSP().getString("pay_ali_sub_title");
        if (!StringUtils.isEmpty(wxSubTitle)) {
            tvWxpaySubTitle.setText(wxSubTitle);
            tvWxpaySubTitle.setVisibility(View.VISIBLE);
            // The cast requires the row's parent to be a LinearLayout; a row whose subtitle is
            // shown gets a 16dp bottom margin.
            LinearLayout.LayoutParams wxMarginParams = (LinearLayout.LayoutParams) clWxpay.getLayoutParams();
            wxMarginParams.bottomMargin = ScreenUtils.dip2px(mContext, 16);
            clWxpay.setLayoutParams(wxMarginParams);
        }
        if (!StringUtils.isEmpty(aliSubTitle)) {
            tvAlipaySubTitle.setText(aliSubTitle);
            tvAlipaySubTitle.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams alipayMarginParams = (LinearLayout.LayoutParams) clAlipay.getLayoutParams();
            alipayMarginParams.bottomMargin = ScreenUtils.dip2px(mContext, 16);
            clAlipay.setLayoutParams(alipayMarginParams);
        }

        if (!StringUtils.isEmpty(title)) {
            // The amount is appended after the title in orange through Html markup; when title is
            // empty the layout's own title text stays and the amount is not shown.
            String msg = "<font color='#FF6600' >" + amount + "</font>";
            tvTitle.setText(Html.fromHtml(title + msg));
        }

        if (channels.length > 0) {
            // In develop builds the configured names are replaced while keeping the count: the
            // first becomes "wx" and every later one "alipay".
            if (AppTools.getBuildType().equals("develop")) {
                for (int i = 0; i < channels.length; i++) {
                    if (i == 0) {
                        channels[i] = "wx";
                    } else {
                        channels[i] = "alipay";
                    }
                }
            }
            for (String channel : channels) {
                if ("alipay".equals(channel) || "native_alipay".equals(channel)) {
                    isAli = true;
                    // The tag holds the exact name, native or not, and becomes the channel passed
                    // to the listener; if both forms of one method appear, the later one wins.
                    clAlipay.setTag(channel);
                } else if ("wx".equals(channel) || "native_wx".equals(channel)) {
                    isWx = true;
                    clWxpay.setTag(channel);
                }
            }
            // Rows are only ever made visible here; a row that is not offered keeps whatever
            // visibility the layout gives it.
            if (isAli && isWx) {
                clAlipay.setVisibility(View.VISIBLE);
                clWxpay.setVisibility(View.VISIBLE);
            } else if (isAli) {
                clAlipay.setVisibility(View.VISIBLE);
            } else if (isWx) {
                clWxpay.setVisibility(View.VISIBLE);
            }
        }
        // The preselection copies the row's tag, so a default naming a channel that was not
        // offered leaves the pay button tag null and payment waits until a row is tapped.
        if (defaultChannel.equals("wx")) {
            tvWxpay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
            String channel = (String) clWxpay.getTag();
            tvPayButton.setTag(channel);
        } else if (defaultChannel.equals("alipay")) {
            tvAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
            String channel = (String) clAlipay.getTag();
            tvPayButton.setTag(channel);
        }
        // Tapping a row marks it with the selected drawable, clears the other row, and moves that
        // row's channel onto the pay button.
        clWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("选择了微信支付");
                tvWxpay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
                tvAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, unPitchDrawable, null);
                String channel = (String) clWxpay.getTag();
                tvPayButton.setTag(channel);
            }
        });
        clAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("选择了支付宝支付");
                tvWxpay.setCompoundDrawablesWithIntrinsicBounds(null, null, unPitchDrawable, null);
                tvAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
                String channel = (String) clAlipay.getTag();
                tvPayButton.setTag(channel);
            }
        });

        tvPayButton.setOnClickListener(this);
        // The agreement text opens the URL stored under "charge_agreement" in a web view.
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Common.createWebViewStation().setUrl(SPTools.getAppSP().getString("charge_agreement")).start(mContext);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Does nothing without a listener or while no channel is selected; the dialog is passed on
        // so the listener can dismiss it.
        if (listener != null) {
            String channel = (String) tvPayButton.getTag();
            LogUtil.d("selected channel : {}", channel);
            if (!StringUtils.isEmpty(channel)) {
                listener.onAction(mDialog, channel);
            }
        }
    }

    public LoveShowPayBuilder title(String title) {
        this.title = title;
        return this;
    }

    public LoveShowPayBuilder channel(String channel) {
        this.channel = channel;
        return this;
    }

    public LoveShowPayBuilder amount(String amount) {
        this.amount = amount;
        return this;
    }

    public LoveShowPayBuilder setActionListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the open dialog and the chosen channel string as stored in the row tag.
     */
    public interface ActionListener {
        void onAction(BottomSheet dialog, String channel);
    }
}
