/*
 * Fills one address list row from a Contact and sets the row's divider lines and background by
 * list position. The constructor keeps one ViewHolder, which setItemLine uses, while render writes
 * into whichever holder it is passed. setContact must come before render, because render reads
 * mContact with no null check.
 */
package com.ixvirio.app.classes.street.presenter;

import android.view.View;

import com.ixvirio.app.classes.street.model.Contact;
import com.ixvirio.app.classes.street.widget.StreetAddressItemView.ViewHolder;

public class StreetAddressItemPresenter extends BaseMallPresenter {

    private Contact mContact = null;
    private ViewHolder mViewHolder = null;
    private boolean isSelectorMode = false;

    public StreetAddressItemPresenter(ViewHolder viewholder) {
        this.mViewHolder = viewholder;
    }

    public void setSelectorMode(boolean isSelectorMode){
        this.isSelectorMode = isSelectorMode;
    }

    public void setContact(Contact addressInfo) {
        this.mContact = addressInfo;
    }

    public void render(final ViewHolder viewholder) {
        viewholder.nameText.setText(mContact.getReceiver());
        viewholder.phoneText.setText(mContact.getPhone());

        // The province/city/zone string has its commas removed and the street address is appended
        // with no separator, e.g. "A,B,C" plus "D" gives "ABCD".
        String address = mContact.getProvinceCityZone().replace(",", "");
        address += mContact.getAddress();
        viewholder.addressText.setText(address);

        // Selector mode always hides the default marker; otherwise the marker shows only for the
        // default contact.
        if (isSelectorMode) {
            viewholder.isDefaultToggleBtn.setVisibility(View.GONE);
        } else {
            if (mContact.isDefault()) {
                viewholder.isDefaultToggleBtn.setVisibility(View.VISIBLE);
            } else {
                viewholder.isDefaultToggleBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both short lines are switched on first, and only position 2 turns them off. Position 0, and
     * any position other than 1 or 2 (negatives included), gets background 2; position 1 gets
     * background 1; position 2 gets background 0.
     */
    public void setItemLine(int positon) {

        mViewHolder.addressItemLayout.setisTopShortLine(true);
        mViewHolder.addressItemLayout.setisBottomShortLine(true);

        if (positon == 0) {
            mViewHolder.addressItemLayout.setBackgroundWithPosition(2);
        } else if (positon == 1) {
            mViewHolder.addressItemLayout.setBackgroundWithPosition(1);
        } else if (positon == 2) {
            mViewHolder.addressItemLayout.setisTopShortLine(false);
            mViewHolder.addressItemLayout.setisBottomShortLine(false);

            mViewHolder.addressItemLayout.setBackgroundWithPosition(0);
        } else {
            mViewHolder.addressItemLayout.setBackgroundWithPosition(2);
        }
    }
}
