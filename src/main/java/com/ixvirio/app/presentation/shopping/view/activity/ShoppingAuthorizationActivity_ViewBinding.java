package com.ixvirio.app.presentation.shopping.view.activity;

public class ShoppingAuthorizationActivity_ViewBinding {
}
