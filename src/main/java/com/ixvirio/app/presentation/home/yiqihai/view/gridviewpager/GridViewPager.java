package com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager;

public class GridViewPager {
}
