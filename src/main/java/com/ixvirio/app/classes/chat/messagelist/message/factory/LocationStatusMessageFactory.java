package com.ixvirio.app.classes.chat.messagelist.message.factory;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.LocationStatusMessage;
import com.ixvirio.app.classes.chat.messagelist.view.StatusMessageView;

/**
 * Renders the status messages that carry the distance between the two, and tells the user when no
 * location could be had.
 */
public class LocationStatusMessageFactory extends StatusMessageFactory {

    public static boolean isDistanceMsg(Message message) {
        return message instanceof LocationStatusMessage
                || MessageFactory.isDistance(message.getType(), message.getContent());
    }

    public static void render(LocationStatusMessage message, StatusMessageView view) {
        view.setAvatar();
        renderLover(message, view);
    }

    /** Same as render except that the avatar is not set. */
    public static void renderLover(LocationStatusMessage message, StatusMessageView view) {
        view.setStatus(message.getStatus());
        int icon = getIconResId(view.getContext(), LocationStatusMessage.STATUS_ID);
        view.setStatusIcon(icon != 0 ? icon : R.drawable.ic_status_030);
        view.setStatusText(getDistanceText(view.getContext(), message));
        view.setContentTextColor(R.color.tv_chat_message_text_color);
        if (message.getUserType() == Message.USERTYPE_USER) {
            view.setContentBackground(R.drawable.bg_chat_item_right_status);
        } else {
            view.setContentBackground(R.drawable.bg_chat_item_left_status);
        }
        view.requestLayout();
    }

    /**
     * The distance in words: under 100 m, under 200 m, in metres under 1 km, else in km with one
     * decimal (1,250 m gives 1.2). Without a distance the message's own text is shown.
     */
    static String getDistanceText(android.content.Context context, LocationStatusMessage message) {
        double distance = message.getDistance();
        if (distance == LocationStatusMessage.INVALID_DISTANCE || distance < 0) {
            return message.getContentText();
        }
        if (distance < 100) {
            return context.getString(R.string.locationstatuscontent1);
        } else if (distance < 200) {
            return context.getString(R.string.locationstatuscontent2);
        } else if (distance < 1000) {
            return String.format(context.getString(R.string.locationstatuscontent3), (int) distance);
        }
        return String.format(context.getString(R.string.locationstatuscontent4), (int) (distance / 100) / 10.0);
    }

    /** Tells the user the location failed; nothing when no screen is in front. */
    public static void alertFailLocateDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.get_location_fail_title)
                .setMessage(R.string.get_location_fail_message)
                .setPositiveButton(R.string.know, null)
                .show();
    }
}
