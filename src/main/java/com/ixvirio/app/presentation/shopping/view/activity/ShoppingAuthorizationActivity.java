package com.ixvirio.app.presentation.shopping.view.activity;

public interface ShoppingAuthorizationActivity {
}
