package com.ixvirio.app.presentation.shopping.view.activity;

import android.os.Bundle;

import com.ixvirio.router.Router;
import com.jalrario.trade.android.sdk.ali.AliAuthorizationActivity;

/**
 * The shop's authorization screen (route ixvirio.home.ShoppingAuthorization): the trade SDK's
 * Taobao login, opened for the cart (authorType 0) or the order list (authorType 1).
 */
public class ShoppingAuthorizationActivity extends AliAuthorizationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("jutrade_author_type",
                Router.Home.getShoppingAuthorizationStation(getIntent()).getAuthorType());
        super.onCreate(savedInstanceState);
    }
}
