package com.ixvirio.app.presentation.home.view.fragment;

public class HomeShopFragment {
}
