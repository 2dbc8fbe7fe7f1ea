package com.ixvirio.app.presentation.home.view.widget;

public class NewCommentItemView {
}
