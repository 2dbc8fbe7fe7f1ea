/*
 * Shows each bound account as a row that fills a format string with the masked username and the
 * nickname. Each view holder loads the mask string and the format string once. setData then masks
 * the name, sets the text and measures the bracket view's text. That width becomes the bracket
 * view's width and negative start margin, and the main text reserves the same width as its end
 * margin.
 */
package com.ixvirio.app.account.view.adapter;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shizhefei.recyclerview.HFAdapter;
import com.ixvirio.app.account.R;
import com.ixvirio.app.domain.model.account.Account;

import java.util.List;

public class LoginSelectAccountAdapter extends HFAdapter {

    private List<Account.BindAccount> accounts;

    public LoginSelectAccountAdapter(List<Account.BindAccount> accounts) {
        this.accounts = accounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int position) {
        return new ItemViewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.accout_item_loginselectaccount, parent, false));
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ItemViewViewHolder itemViewViewHolder = (ItemViewViewHolder) holder;
        itemViewViewHolder.setData(accounts.get(position));
    }

    @Override
    public int getItemCountHF() {
        // A null list counts as zero rows instead of failing.
        return accounts == null ? 0 : accounts.size();
    }


    private class ItemViewViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private final TextView bracketTextView;
        private final String hideText;
        private final String formatText;
        private Account.BindAccount data;

        public ItemViewViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_loginselectaccount_textView);
            bracketTextView = itemView.findViewById(R.id.item_loginselectaccount_bracket_textView);
            hideText = textView.getContext().getString(R.string.account_username_hide_text);
            formatText = textView.getContext().getString(R.string.account_login_select_account_format);
        }

        public void setData(Account.BindAccount data) {

            this.data = data;
            String username = data.getUsername();

            // Empty and one-character names are shown unmasked. Two characters keep the first one
            // ("ab" becomes "a*"), and three keep the first and last ("abc" becomes "a*c").
            if (!TextUtils.isEmpty(username) && username.length() != 1) {
                if (username.length() == 2) {
                    username = username.substring(0, 1) + "*";
                } else if (username.length() == 3) {
                    username = username.substring(0, 1) + "*" + username.substring(2, 3);
                } else {
                    // For four to eight characters the first two and the last character stay, and
                    // the middle is replaced by as many mask characters from hideText. For example
                    // "abcdef" keeps "ab" and "f" and swaps "cde" for three mask characters. The
                    // mask string must have at least five characters, or substring throws on an
                    // eight-character name.
                    if (username.length() < 9) {
                        int length = username.length() - 3;
                        String hideText = this.hideText.substring(0, length);
                        username = new StringBuilder(username).replace(2, username.length() - 1, hideText).toString();
                    } else {
                        // From nine characters up, the whole hideText field replaces the middle,
                        // so the shown length no longer follows the real length.
                        username = new StringBuilder(username).replace(2, username.length() - 1, hideText).toString();
                    }
                }
            }

            String nickname = data.getNickname();

            textView.setText(String.format(formatText, username, nickname));

            // Measuring the text with the view's paint does not depend on the view having been
            // laid out.
            int textWidth = getTextWidth(bracketTextView);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bracketTextView.getLayoutParams();
            layoutParams.leftMargin = -textWidth;
            // setMarginStart exists only from API 17; the left and right margins set beside it
            // cover older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(-textWidth);
            }
            layoutParams.width = textWidth;
            bracketTextView.setLayoutParams(layoutParams);


            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.rightMargin = textWidth;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams1.setMarginEnd(textWidth);
            }
            textView.setLayoutParams(layoutParams1);
        }


        /**
         * 计算指定的TextView的宽度
         *
         * @param textView TextView
         * @return TextView的宽度
         */
        private int getTextWidth(TextView textView) {
            // Returns the right edge of the text bounds (left plus width), or 0 for a null view.
            if (textView != null) {
                Rect bounds = new Rect();
                String text = textView.getText().toString();
                Paint paint = textView.getPaint();
                paint.getTextBounds(text, 0, text.length(), bounds);
                return bounds.left + bounds.width();
            } else {
                return 0;
            }
        }
    }

}
