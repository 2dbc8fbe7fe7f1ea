package com.ixvirio.app.presentation.home.view.viewholder;

public class NotificationItemViewHolder {

    public static class NotificationItemListener {
    }
}
