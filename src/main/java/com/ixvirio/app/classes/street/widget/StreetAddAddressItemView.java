package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;

/**
 * The "add address" row at the end of the address list.
 */
public class StreetAddAddressItemView extends RelativeLayout {

    public StreetAddAddressItemView(Context context) {
        super(context);
        inflate(context, R.layout.street_add_address_item_view, this);
    }
}
