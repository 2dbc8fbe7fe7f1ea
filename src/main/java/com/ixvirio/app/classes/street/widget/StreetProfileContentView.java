/*
 * Builds the shop's personal panel: a set of tappable rows for orders, address, cart, favourites,
 * help and cooperation. init inflates the layout and looks up each row and label. bindClicks then
 * gives every row its own listener object holding this view, so each constructor has to call init
 * first, or the row fields are still null. When UserManager.isSingle() returns true, the order and
 * favourite labels are replaced with their alternative strings. Two page addresses are kept as
 * constant fields.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserManager;

/**
 * 商城我的
 */
public class StreetProfileContentView extends RelativeLayout {
    /**
     * Saved from the constructor.
     */
    Context context = null;
    //content view
    private RelativeLayout contentView = null;

    //order
    private RelativeLayout orderLayout = null;
    //address
    private RelativeLayout addressLayout = null;
    //cart
    private RelativeLayout cartLayout = null;
    //favourite
    private RelativeLayout favouriteLayout = null;
    //help
    private RelativeLayout helpLayout = null;
    //cooperation
    private RelativeLayout cooperationLayout = null;

    private TextView orderText = null;
    private TextView favouriteText = null;
    private TextView addressText = null;

    private final String faqUrl = "http://static.shop.example/street/faq.html";
    private final String cooperationUrl = "http://static.shop.example/mall/cooperation.html";


    public StreetProfileContentView(Context context) {
        super(context);
        // init must run before bindClicks, because bindClicks uses the row fields that init fills.
        this.init(context);
        this.bindClicks();
    }

    public StreetProfileContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
        this.bindClicks();
    }

    public StreetProfileContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
        this.bindClicks();
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout and returns this view, so
        // contentView refers to the panel itself.
        contentView = (RelativeLayout) inflater.inflate(R.layout.street_profile_content_layout, this);


        orderLayout = (RelativeLayout) contentView.findViewById(R.id.layout_order);
        addressLayout = (RelativeLayout) contentView.findViewById(R.id.layout_address);
        cartLayout = (RelativeLayout) contentView.findViewById(R.id.layout_cart);
        favouriteLayout = (RelativeLayout) contentView.findViewById(R.id.layout_favourite);
        helpLayout = (RelativeLayout) contentView.findViewById(R.id.layout_help);
        cooperationLayout = (RelativeLayout) contentView.findViewById(R.id.layout_cooperation);

        orderText = (TextView) contentView.findViewById(R.id.street_order_txt);
        addressText = (TextView) contentView.findViewById(R.id.street_address_txt);
        favouriteText = (TextView) contentView.findViewById(R.id.street_favourite_txt);
        // Only the order and favourite labels change. The address label keeps its layout text in
        // both cases.
        if (UserManager.isSingle()) {
            orderText.setText(R.string.street_order_single);
            favouriteText.setText(R.string.street_favorites_single);
        }
    }

    private void bindClicks() {
        // Each row gets its own listener instance, and each one receives this panel.
        orderLayout.setOnClickListener(new OrderClickListener(this));
        addressLayout.setOnClickListener(new AddressClickListener(this));
        cartLayout.setOnClickListener(new CartClickListener(this));
        favouriteLayout.setOnClickListener(new FavouriteClickListener(this));
        helpLayout.setOnClickListener(new HelpClickListener(this));
        cooperationLayout.setOnClickListener(new CooperationClickListener(this));
    }

}
