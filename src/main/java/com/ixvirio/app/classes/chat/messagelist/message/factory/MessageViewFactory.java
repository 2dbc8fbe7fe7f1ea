/*
 * Maps an integer view type to a new chat item view and renders a message into a view of that
 * type. The same code is used for both steps: createMessageView picks the view class and whether
 * it shows the user's side or the lover's side, and render casts the message and view to the
 * matching classes and hands them to the per-type factory. The two switches must stay in step. A
 * code that creates one view class here but is rendered as another fails with a
 * ClassCastException.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.CommMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.DisposablePhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.FaceMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.FreeCallStatusMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.GameMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.LinkMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.LocationStatusMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.ShortVideoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.app.classes.chat.messagelist.view.BaseItemView;
import com.ixvirio.app.classes.chat.messagelist.view.CommMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.DisposablePhotoView;
import com.ixvirio.app.classes.chat.messagelist.view.FaceMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.GameMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.GifMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.LinkMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.PhotoMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.RecallMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.ShortVideoItemView;
import com.ixvirio.app.classes.chat.messagelist.view.StatusMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.TextMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.VoiMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.VoiceMessageView;

/**
 * 消息View的工厂类
 */

public class MessageViewFactory {

    // 用户类型：1 为自己，2 为对方
    public static BaseItemView createMessageView(Context context, int viewType) {
        // Stays null for any code that is not listed, for example 28 or -1, so the caller gets
        // null back.
        BaseItemView messageView = null;
        switch (viewType) {
            case 1:
                messageView = new PhotoMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 4:
                messageView = new PhotoMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 16:
                messageView = new DisposablePhotoView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 17:
                messageView = new DisposablePhotoView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 2:
                messageView = new StatusMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 5:
                messageView = new StatusMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            // Code 24 pairs with 25 and is the unsupported-message code. Its text view is created
            // like code 0, and render sends it to UnsupportMessageFactory instead.
            case 24:
            case 0:
                messageView = new TextMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 25:
            case 3:
                messageView = new TextMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 8:
                messageView = new FaceMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 9:
                messageView = new FaceMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 10:
                messageView = new GifMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 11:
                messageView = new GifMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            // Within each pair the view class is the same and only the side differs. Here the
            // lover side is listed before the user side.
            case 13:
                messageView = new LinkMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 12:
                messageView = new LinkMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 7:
                messageView = new VoiceMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 6:
                messageView = new VoiceMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 14:
                messageView = new RecallMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 15:
                messageView = new RecallMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            // In this pair the odd code, 19, is the user side and 18 is the lover side. Most other
            // pairs from 6 upward use the even code for the user side.
            case 18:
                messageView = new ShortVideoItemView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 19:
                messageView = new ShortVideoItemView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 20:
                messageView = new GameMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 21:
                messageView = new GameMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 23:
                messageView = new CommMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
            case 22:
                messageView = new CommMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 26:
                messageView = new VoiMessageView(context);
                messageView.setUserType(Message.USERTYPE_USER);
                break;
            case 27:
                messageView = new VoiMessageView(context);
                messageView.setUserType(Message.USERTYPE_LOVER);
                break;
        }
        return messageView;
    }

    /**
     * 渲染ItemView
     */
    public static void render(int viewType, Message message, BaseItemView itemView, long timeStamp, int from, View.OnLongClickListener onLongClickListener) {
        // viewType must match the code passed to createMessageView for this itemView, and the
        // message must be the class that MessageFactory created for its type. Otherwise a cast
        // below throws. Of the extra arguments, only photo views use from, only text and
        // unsupported views use onLongClickListener, and only face and gif views use timeStamp.
        switch (viewType) {
            case 0:
            case 3:
                TextMessageFactory.render((TextMessage) message, (TextMessageView) itemView, onLongClickListener);
                break;
            case 2:
                // The status subclass is worked out again from the message's own type and content,
                // with the same checks in the same order as MessageFactory.createMessage. That way
                // the cast names the class that was actually created.
                if (MessageFactory.isDistance(message.getType(), message.getContent())) {
                    LocationStatusMessageFactory.render((LocationStatusMessage) message, (StatusMessageView) itemView);
                } else if (FreeCallStatusMessage.isFreeCallMessage(message.getType(), message.getContent())) {
                    FreeCallMessageFactory.render((FreeCallStatusMessage) message, (StatusMessageView) itemView);
                } else {
                    StatusMessageFactory.render((StatusMessage) message, (StatusMessageView) itemView);
                }
                break;
            case 5:
                if (MessageFactory.isDistance(message.getType(), message.getContent())) {
                    LocationStatusMessageFactory.renderLover((LocationStatusMessage) message, (StatusMessageView) itemView);
                } else if (FreeCallStatusMessage.isFreeCallMessage(message.getType(), message.getContent())) {
                    FreeCallMessageFactory.renderLover((FreeCallStatusMessage) message, (StatusMessageView) itemView);
                } else {
                    // The lover side falls back to the same plain status render as the user side.
                    // StatusMessageFactory then picks the bubble side from the message's user
                    // type.
                    StatusMessageFactory.render((StatusMessage) message, (StatusMessageView) itemView);
                }
                break;
            case 1:
            case 4:
                PhotoMessageFactory.render((PhotoMessage) message, (PhotoMessageView) itemView, from);
                break;
            case 16:
            case 17:
                DisposablePhotoMessageFactory.render((DisposablePhotoMessage) message, (DisposablePhotoView) itemView);
                break;
            case 6:
            case 7:
                VoiceMessageFactory.render((VoiceMessage) message, (VoiceMessageView) itemView);
                break;
            case 10:
            case 11:
            // Face codes 8/9 and gif codes 10/11 share one renderer. It takes the uncast
            // BaseItemView, because the two codes create different view classes.
            case 8:
            case 9:
                FaceMessageFactory.render((FaceMessage) message, itemView, timeStamp);
                break;
            case 13:
            case 12:
                LinkMessageFactory.render((LinkMessage) message, (LinkMessageView) itemView);
                break;
            case 14:
            case 15:
                // Recall messages are passed as the base Message class with no cast, so any
                // message class can be shown as recalled.
                RecallMessageFactory.render(message, (RecallMessageView) itemView);
                break;
            case 18:
            case 19:
                ShortVideoMessageFactory.render((ShortVideoMessage) message, (ShortVideoItemView) itemView);
                break;
            case 20:
            case 21:
                GameMessageFactory.render((GameMessage) message, (GameMessageView) itemView);
                break;
            case 23:
            case 22:
                CommMessageFactory.render((CommMessage) message, (CommMessageView) itemView);
                break;
            case 24:
            case 25:
                // Unsupported messages are drawn into the same TextMessageView that
                // createMessageView builds for codes 24 and 25.
                UnsupportMessageFactory.render(message, (TextMessageView) itemView, onLongClickListener);
                break;
            case 26:
            case 27:
                VoiMessageFactory.render((VoiMessage) message, (VoiMessageView) itemView);
                break;
            default:
                // Any other code is treated as text. This only works when itemView is a
                // TextMessageView and the message is a TextMessage.
                TextMessageFactory.render((TextMessage) message, (TextMessageView) itemView, onLongClickListener);
                break;
        }
    }
}
