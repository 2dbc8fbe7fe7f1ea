/*
 * Fills a StatusMessageView with an icon and text taken from the message content, reusing
 * getIconResId from StatusMessageFactory. render and renderLover do the same work, except that
 * renderLover does not set the avatar.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.chat.messagelist.view.StatusMessageView;

public class FreeCallMessageFactory extends StatusMessageFactory {


    public static void render(StatusMessage message, StatusMessageView view) {

        view.setAvatar();
        view.setStatus(message.getStatus());

        String statusId = message.getContentType();
        int statusIcon = getIconResId(view.getContext(), statusId);
        // When no icon resource id comes back (0), ic_status_030 is used instead. For example, an
        // unknown content type still shows that icon next to its text.
        if (statusIcon == 0) {
            statusIcon = R.drawable.ic_status_030;
        }
        view.setStatusIcon(statusIcon);
        view.setStatusText(message.getContentText());
        // Asks for a new layout because the icon and text can change the item's size.
        view.requestLayout();
    }

    public static void renderLover(StatusMessage message, StatusMessageView view) {

        view.setStatus(message.getStatus());

        String statusId = message.getContentType();
        int statusIcon = getIconResId(view.getContext(), statusId);
        if (statusIcon == 0) {
            statusIcon = R.drawable.ic_status_030;
        }
        view.setStatusIcon(statusIcon);
        view.setStatusText(message.getContentText());
        view.requestLayout();
    }
}
