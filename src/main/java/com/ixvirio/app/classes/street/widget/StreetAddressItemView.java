/*
 * Address list item: each constructor inflates the layout into this view and collects its child
 * views into a ViewHolder. That holder is then handed to a StreetAddressItemPresenter. render()
 * has the presenter fill the holder's views, and getPresenter exposes the presenter only as a
 * BaseMallPresenter.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.presenter.BaseMallPresenter;
import com.ixvirio.app.classes.street.presenter.StreetAddressItemPresenter;

/**
 * 地址item.
 */
public class StreetAddressItemView extends RelativeLayout {

    private Context mContext = null;
    /**
     * The inflated root; inflating with this as the parent returns this view itself.
     */
    private StreetAddressItemView mContextLayout = null;
    private ViewHolder mViewHolder = null;
    private StreetAddressItemPresenter mPresenter = null;

    public StreetAddressItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public StreetAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StreetAddressItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Because inflate attaches the layout to this and returns this, the cast to
        // StreetAddressItemView holds.
        mContextLayout = (StreetAddressItemView) StreetAddressItemView.inflate(mContext, R.layout.street_address_item_view, this);
        mViewHolder = new ViewHolder();
        mViewHolder.addressItemLayout = mContextLayout.findViewById(R.id.street_address_item);
        mViewHolder.nameText = mContextLayout.findViewById(R.id.street_address_name_txt);
        mViewHolder.phoneText = mContextLayout.findViewById(R.id.street_address_phone_txt);
        mViewHolder.addressText = mContextLayout.findViewById(R.id.street_address_content_txt);
        mViewHolder.isDefaultToggleBtn = mContextLayout.findViewById(R.id.street_address_isSelector_img);
        // Created only after every holder field is set, since the presenter gets the holder in its
        // constructor.
        mPresenter = new StreetAddressItemPresenter(mViewHolder);
    }

    public void render() {
        mPresenter.render(mViewHolder);
    }

    public BaseMallPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Holds the child views looked up once in initView, so render avoids repeated findViewById
     * calls.
     */
    public class ViewHolder {
        public StreetBaseItemView addressItemLayout = null;
        public ImageView isDefaultToggleBtn = null;
        public TextView nameText = null;
        public TextView phoneText = null;
        public TextView addressText = null;
    }
}
