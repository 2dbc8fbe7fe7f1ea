package com.ixvirio.app.presentation.home.yiqihai.view.adapter;

public class LoadingAdapter {
}
