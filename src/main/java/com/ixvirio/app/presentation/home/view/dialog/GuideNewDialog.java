package com.ixvirio.app.presentation.home.view.dialog;

public class GuideNewDialog {
}
