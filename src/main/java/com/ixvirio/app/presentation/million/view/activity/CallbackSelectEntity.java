package com.ixvirio.app.presentation.million.view.activity;

public class CallbackSelectEntity {
}
