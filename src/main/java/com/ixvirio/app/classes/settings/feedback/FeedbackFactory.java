/*
 * Fills a feedback row with its message, using the adapter's type codes: 0 and 1 for text, 2 for
 * photos. Each overload casts the message and view to the concrete text or photo classes, so a
 * type that does not match the item throws ClassCastException. The order-aware overload differs
 * only in sending photos through renderStreetFeed with the order id.
 */
package com.ixvirio.app.classes.settings.feedback;

import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.PhotoMessageFactory;
import com.ixvirio.app.classes.chat.messagelist.message.factory.TextMessageFactory;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.app.classes.chat.messagelist.view.BaseItemView;
import com.ixvirio.app.classes.chat.messagelist.view.PhotoMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.TextMessageView;

public class FeedbackFactory {


    public static void render(int type, final Message message, final BaseItemView view) {

        if (type == 1 || type == 0) {
            //文字消息
            TextMessageFactory.render((TextMessage) message, (TextMessageView) view, null);
            // Only type 1 rows copy the message's user type onto the view; type 0 keeps the user
            // type set when the view was created.
            if (type == 1) {
                //服务器消息
                view.setUserType(message.getUserType());
            }
        } else if (type == 2) {
            //图片消息
            PhotoMessageFactory.render(((PhotoMessage) message), (PhotoMessageView) view, 3);
        }

    }

    public static void render(int type, final Message message, final BaseItemView view, final long orderId) {

        if (type == 1 || type == 0) {
            //文字消息
            TextMessageFactory.render((TextMessage) message, (TextMessageView) view, null);
            if (type == 1) {
                //服务器消息
                view.setUserType(message.getUserType());
            }
        } else if (type == 2) {
            //图片消息
            PhotoMessageFactory.renderStreetFeed(((PhotoMessage) message), (PhotoMessageView) view, orderId);
        }
    }

}
