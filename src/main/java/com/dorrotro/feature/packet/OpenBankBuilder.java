/*
 * Builds a bottom sheet where the user picks a payment channel and confirms it. The setters store
 * the texts, the amount, a comma-separated channel list and a default channel. buildViews then
 * inflates one of two layouts, fills in the texts, shows a row for each recognised channel and
 * stores that channel string as the row's tag. Tapping a row moves the selection icon and copies
 * its tag onto the pay button; tapping the pay button passes that tag and the dialog to
 * ActionListener. All setters must run before buildViews, which reads the fields only once.
 */
package com.dorrotro.feature.packet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;

public class OpenBankBuilder extends BottomSheet.BottomSheetBuilder<OpenBankBuilder> implements View.OnClickListener {

    protected String title;
    /**
     * Comma-separated channel names such as "alipay,wx". Their order picks the layout and the tag
     * each row gets.
     */
    protected String channel;
    protected String linkText;
    protected String linkUrl;
    protected String supplement;
    protected String amount;
    protected String wxSubTitle;
    protected String aliSubTitle;
    /**
     * Must be set before buildViews. Only "wx" or "alipay" preselect a row.
     */
    protected String defaultChannel;

    private TextView tvWxpay;
    private TextView tvWxpaySubTitle;
    private TextView tvAlipay;
    private TextView tvAlipaySubTitle;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvSupplement;
    private TextView tvPayButton;

    private ConstraintLayout clWxpay;
    private ConstraintLayout clAlipay;

    /**
     * Icon drawn at the end of the selected channel's label, while unPitchDrawable marks the other
     * one.
     */
    private Drawable pitchDrawable;
    private Drawable unPitchDrawable;

    /**
     * May be null, in which case pay taps are ignored.
     */
    protected ActionListener listener;

    public interface ActionListener {
        void onAction(BottomSheet dialog, String tag);
    }

    public OpenBankBuilder(Context context) {
        super(context);
    }

    /**
     * Used unless buildViews switches to the v2 layout. Both layouts must hold every view id
     * looked up there.
     */
    protected int getContentViewLayoutId() {
        return R.layout.dialog_open_bank;
    }

    protected int getNewContentViewLayoutId() {
        return R.layout.dialog_open_bank_v2;
    }


    /**
     * Converts dp to px, rounding to the nearest pixel. For example, 16dp at density 2.75 gives
     * 44.0 + 0.5 = 44.5, which truncates to 44.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density; // dp-->px
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected View buildViews() {
        // Inflated first so the default layout is kept when channel is blank or lists a single
        // entry. It may be replaced below.
        ViewGroup viewGroup = (ViewGroup) View.inflate(mContext, getContentViewLayoutId(), null);
        pitchDrawable = mContext.getResources().getDrawable(R.drawable.pay_pitch);
        unPitchDrawable = mContext.getResources().getDrawable(R.drawable.pay_un_pitch);

        // Stays empty for a blank channel, so no row's visibility or tag is changed later.
        String[] channels = new String[]{};
        if (!StringUtils.isTrimEmpty(channel)) {
            channels = channel.split(",");
            // "alipay,wx" switches to the v2 layout, while "wx,alipay" or a lone "alipay" keeps
            // the first layout.
            if (channels.length > 1 && (channels[0].equals("alipay") || channels[0].equals("native_alipay"))) {
                viewGroup = (ViewGroup) View.inflate(mContext, getNewContentViewLayoutId(), null);
            }
        }
        // Views are looked up after the final inflate, so they belong to whichever layout was
        // chosen.
        tvTitle = viewGroup.findViewById(R.id.tv_title);
        tvPrice = viewGroup.findViewById(R.id.tv_price);
        tvSupplement = viewGroup.findViewById(R.id.tv_supplement);
        clWxpay = viewGroup.findViewById(R.id.cl_wxpay);
        clAlipay = viewGroup.findViewById(R.id.cl_alipay);
        tvWxpay = viewGroup.findViewById(R.id.tv_wxpay);
        tvWxpaySubTitle = viewGroup.findViewById(R.id.tv_wxpay_sub_title);
        tvAlipay = viewGroup.findViewById(R.id.tv_alipay);
        tvAlipaySubTitle = viewGroup.findViewById(R.id.tv_alipay_sub_title);
        tvPayButton = viewGroup.findViewById(R.id.tv_pay_button);


        // Without a title, the title view keeps its layout text and the link is skipped, even when
        // linkText and linkUrl are set.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
            if (!StringUtils.isEmpty(linkText) && !StringUtils.isEmpty(linkUrl)) {
                // 核心代码，如果不添加这两行代码的话会导致 点击事件无效
                tvTitle.setHighlightColor(tvTitle.getResources().getColor(android.R.color.transparent));
                tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

                // The link text is appended to the title, and the span covers only its trailing
                // characters. For example, title "Agree " plus linkText "Terms" gives a span from
                // 6 to 11.
                SpannableString ss = new SpannableString(title + linkText);
                ServiceAgreementSpan clickableSpan = new ServiceAgreementSpan(tvTitle.getContext(), linkUrl);
                ss.setSpan(clickableSpan, ss.length() - linkText.length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
            }
        }

        // The amount is set as it is; a null amount shows empty text.
        tvPrice.setText(amount);

        if (!StringUtils.isEmpty(supplement)) {
            tvSupplement.setText(supplement);
        } else {
            tvSupplement.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(wxSubTitle)) {
            tvWxpaySubTitle.setText(wxSubTitle);
            tvWxpaySubTitle.setVisibility(View.VISIBLE);
            // The cast requires each row's parent to be a LinearLayout in both layouts.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) clWxpay.getLayoutParams();
            lp.bottomMargin = dip2px(mContext, 16);
            clWxpay.setLayoutParams(lp);
        }

        if (!StringUtils.isEmpty(aliSubTitle)) {
            tvAlipaySubTitle.setText(aliSubTitle);
            tvAlipaySubTitle.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) clAlipay.getLayoutParams();
            lp.bottomMargin = dip2px(mContext, 16);
            clAlipay.setLayoutParams(lp);
        }


        if (channels.length > 0) {
            // Develop builds rename the channels after the layout has been chosen: the first
            // becomes "wx" and every other one "alipay", so "alipay,native_alipay" turns into
            // "wx,alipay".
            if (AppTools.getBuildType().equals("develop")) {
                for (int i = 0; i < channels.length; i++) {
                    if (i == 0) {
                        channels[i] = "wx";
                    } else {
                        channels[i] = "alipay";
                    }
                }
            }

            // Unrecognised names are skipped. When two names map to the same row, the later name's
            // tag wins.
            for (String s : channels) {
                if ("alipay".equals(s) || "native_alipay".equals(s)) {
                    clAlipay.setVisibility(View.VISIBLE);
                    clAlipay.setTag(s);
                } else if ("wx".equals(s) || "native_wx".equals(s)) {
                    clWxpay.setVisibility(View.VISIBLE);
                    clWxpay.setTag(s);
                }
            }
        }

        // Preselects the default row and copies its tag onto the pay button. If that row was never
        // tagged, the button gets null until a row is tapped.
        if (defaultChannel.equals("wx")) {
            tvWxpay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
            String tag = (String) clWxpay.getTag();
            tvPayButton.setTag(tag);
        } else if (defaultChannel.equals("alipay")) {
            tvAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
            String tag = (String) clAlipay.getTag();
            tvPayButton.setTag(tag);
        }


        // Each row's tap swaps the two icons and copies the row's own tag to the pay button, so
        // the button holds the last chosen channel.
        clWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("选择了微信支付");
                tvWxpay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
                tvAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, unPitchDrawable, null);
                String tag = (String) clWxpay.getTag();
                tvPayButton.setTag(tag);
            }
        });

        clAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("选择了支付宝支付");
                tvWxpay.setCompoundDrawablesWithIntrinsicBounds(null, null, unPitchDrawable, null);
                tvAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, pitchDrawable, null);
                String tag = (String) clAlipay.getTag();
                tvPayButton.setTag(tag);
            }
        });

        tvPayButton.setOnClickListener(this);

        return viewGroup;
    }

    @Override
    public void onClick(View v) {
        // Acts only when there is a listener and a non-empty tag. mDialog comes from
        // BottomSheetBuilder.
        if (listener != null) {
            String tag = (String) tvPayButton.getTag();
            LogUtil.d("selected channel : {}", tag);
            if (!StringUtils.isEmpty(tag)) {
                listener.onAction(mDialog, tag);
            }
        }
    }

    /**
     * Each setter stores a value and returns this for chaining. None of them touches the views, so
     * a call made after buildViews does not change the sheet being shown.
     */
    public OpenBankBuilder title(String title) {
        this.title = title;
        return this;
    }

    public OpenBankBuilder channel(String channel) {
        this.channel = channel;
        return this;
    }

    public OpenBankBuilder linkText(String linkText) {
        this.linkText = linkText;
        return this;
    }

    public OpenBankBuilder linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public OpenBankBuilder supplement(String supplement) {
        this.supplement = supplement;
        return this;
    }

    public OpenBankBuilder amount(String amount) {
        this.amount = amount;
        return this;
    }

    public OpenBankBuilder wxSubTitle(String wxSubTitle) {
        this.wxSubTitle = wxSubTitle;
        return this;
    }

    public OpenBankBuilder aliSubTitle(String aliSubTitle) {
        this.aliSubTitle = aliSubTitle;
        return this;
    }


    public OpenBankBuilder defaultChannel(String defaultChannel) {
        this.defaultChannel = defaultChannel;
        return this;
    }


    public OpenBankBuilder setActionListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

}
