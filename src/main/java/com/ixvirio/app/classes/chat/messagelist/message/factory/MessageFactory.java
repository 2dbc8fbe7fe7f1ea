/*
 * Turns a message type string, and for "status" also its JSON content, into a new message model
 * object of the matching class. Status messages split three ways: a JSON object with a "distance"
 * key gives a location status, a free call check gives a free call status, and anything else gives
 * a plain status. Any type not listed becomes an UnsupportMessage that keeps the original type.
 * The view renderer calls isDistance again so that its casts match the class chosen here.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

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
import com.ixvirio.app.classes.chat.messagelist.message.model.UnsupportMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息创建的工厂类
 */
public class MessageFactory {

    /**
     * @param type 消息的类型
     * @return 消息体，未知类型返回带有该类型的UnsupportMessage
     */
    public static Message createMessage(String type, String content) {
        // Both checks run for every type, but only the "status" branch reads them; isDistance is
        // false for any other type. The type must not be null, because a switch on a null String
        // throws NullPointerException.
        boolean isDistance = isDistance(type, content);
        boolean isFreeCall=FreeCallStatusMessage.isFreeCallMessage(type, content);
        switch (type) {
            case "text":
                return new TextMessage();
            case "image":
                return new PhotoMessage();
            case "status":
                // The distance test comes first, so status content that has a "distance" key and
                // also passes the free call check still becomes a LocationStatusMessage.
                if (isDistance) {
                    return new LocationStatusMessage();
                }else if(isFreeCall){
                    return new FreeCallStatusMessage();
                }else {
                    return new StatusMessage();
                }
            case "disposable_image":
                return new DisposablePhotoMessage();
            case "voice":
                return new VoiceMessage();
            case "emotion":
                return new FaceMessage();
            case "link":
                return new LinkMessage();
            case "short_video":
                return new ShortVideoMessage();
            case "card":
                return new GameMessage();
            case "comm":
                return new CommMessage();
            case "voi":
                return new VoiMessage();
            default:
                // The raw type is kept on the fallback object so that a type unknown here, such as
                // "sticker", can still be identified later.
                UnsupportMessage unsupportMessage = new UnsupportMessage();
                unsupportMessage.setType(type);
                return unsupportMessage;
        }
    }

    /**
     * 是否是带距离信息的状态消息
     */
    public static boolean isDistance(String type, String content){
        // This is true only when the type is "status" and the content parses as a JSON object that
        // has a "distance" key. For example, {"distance":12} gives true and {"text":"hi"} gives
        // false. Content that fails to parse is logged through the stack trace and counts as
        // false, not as an error.
        boolean isDistance = false;
        if (type != null && type.equals("status")) {
            try {
                JSONObject json = new JSONObject(content);
                isDistance = json.has("distance");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isDistance;
    }

}
