package com.ixvirio.app.presentation.home.yiqihai.view;

public class MoveFrameLayout {
}
