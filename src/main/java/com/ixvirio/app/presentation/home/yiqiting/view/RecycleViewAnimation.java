package com.ixvirio.app.presentation.home.yiqiting.view;

public class RecycleViewAnimation {
}
