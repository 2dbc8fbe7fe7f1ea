package com.ixvirio.app.presentation.home.yiqihai.utils;

public class MyStatusBarUtil {
}
