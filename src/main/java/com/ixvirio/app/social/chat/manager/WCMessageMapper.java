/*
 * Converts chat messages between three shapes: a network MsgV2 into a MessageDBEntity row for
 * storage, and a stored row into a WCMessageObject assembled through its builder. A stored row
 * keeps its content as one string; for media types that string is JSON, which the reverse mapping
 * parses with the shared Gson into the matching media model. Between them the two methods fix how
 * each numeric message type is written and read back. Both methods return null when given null.
 */
package com.ixvirio.app.social.chat.manager;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.data.entity.nchat.MsgStatus;
import com.ixvirio.app.data.net.nchat.entity.MsgV2;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.social.chat.model.DisposableImage;
import com.ixvirio.app.social.chat.model.Face;
import com.ixvirio.app.social.chat.model.GiftModel;
import com.ixvirio.app.social.chat.model.Invite;
import com.ixvirio.app.social.chat.model.LocalH5Url;
import com.ixvirio.app.social.chat.model.Photo;
import com.ixvirio.app.social.chat.model.ShortVideo;
import com.ixvirio.app.social.chat.model.Voice;
import com.ixvirio.app.social.chat.model.WCMessageMedia;
import com.ixvirio.app.social.chat.model.WCMessageObject;

public class WCMessageMapper {

    /**
     * Group, sender and type go to the builder factory. The switch on the type then decides
     * whether content stays raw text, is parsed as JSON into one media model, or both. A Gson
     * parse failure on malformed JSON is thrown to the caller rather than caught here.
     */
    public static WCMessageObject transform(MessageDBEntity message) {
        if (message == null) {
            return null;
        }
        WCMessageObject.Builder builder = WCMessageObject.newBuilder(message.getGroupId(), message.getSendUid(), message.getMsgType())
                .id(message.getId())
                .seq(message.getSeq());
        // Switches on the type just handed to the builder, so it is the same value as
        // message.getMsgType().
        switch (builder.getMsgType()) {
            // Types 1, 12 and 1314 share the plain-text path with types 7 and 10 below: the
            // content string is copied unchanged and no media is set.
            case 1:
            case 12:
            case 1314:
                builder.content(message.getContent());
                break;
            case 3:
                builder.media(WCMessageMedia.newBuilder().voice(AppTools.getGson().fromJson(message.getContent(), Voice.class)).build());
                break;
            case 2:
                builder.media(WCMessageMedia.newBuilder().photo(AppTools.getGson().fromJson(message.getContent(), Photo.class)).build());
                break;
            case 6:
                builder.media(WCMessageMedia.newBuilder().disposableImage(AppTools.getGson().fromJson(message.getContent(), DisposableImage.class)).build());
                break;
            case 4:
                builder.media(WCMessageMedia.newBuilder().face(AppTools.getGson().fromJson(message.getContent(), Face.class)).build());
                break;
            case 5:
                builder.media(WCMessageMedia.newBuilder().shortVideo(AppTools.getGson().fromJson(message.getContent(), ShortVideo.class)).build());
                break;
            case 7:
                builder.content(message.getContent());
                break;
            case 8:
                builder.media(WCMessageMedia.newBuilder().gif(AppTools.getGson().fromJson(message.getContent(), GiftModel.class)).build());
                break;
            // Type 9 keeps both the parsed Invite as media and the raw JSON string as content.
            case 9:
                Invite invite = AppTools.getGson().fromJson(message.getContent(), Invite.class);
                builder.media(WCMessageMedia.newBuilder().invite(invite).build());
                builder.content(message.getContent());
                break;
            case 10:
                builder.content(message.getContent());
                break;
            // Type 11 content is JSON; only its url becomes the text content, while the whole
            // parsed object is kept as media.
            case 11:
                LocalH5Url localH5Url = AppTools.getGson().fromJson(message.getContent(), LocalH5Url.class);
                builder.content(localH5Url.getUrl());
                builder.media(WCMessageMedia.newBuilder().localH5Url(localH5Url).build());
                break;
            // Unknown types are not rejected; they get a fixed placeholder text as content and no
            // media.
            default:
                builder.content("[未知类型消息类型]");
                break;
        }
        // Fields shared by all types are copied after the switch, so they are set whichever branch
        // ran.
        return builder.date(message.getDate()).readState(message.getReadState())
                .sendState(message.getSendState()).srcPath(message.getSrcPath())
                .bag(message.getBag()).mult(message.getMult())
                .hide(message.getHide())
                .score(message.getScore())
                .expire(message.getExpire())
                .schema(message.getSchema())
                .build();
    }


    /**
     * Builds a fresh row from a received message. No id or send state is set here, and read state
     * is set only in the unreadable branch.
     */
    public static MessageDBEntity transform(MsgV2 message) {
        if (message == null) {
            return null;
        }
        MessageDBEntity msgDB = new MessageDBEntity();
        // When the meta marks the message unreadable, its real content and type are dropped. A
        // DisposableImage of zero width and height is stored as type 6 with read state 2, and
        // transform(MessageDBEntity) later parses it back through its type 6 branch.
        if (MsgStatus.isUnreadable(message.getMeta())) {
            msgDB.setContent(AppTools.getGson().toJson(DisposableImage.newBuilder().height(0).url("").width(0).build()));
            msgDB.setMsgType(6);
            msgDB.setReadState(2);
        } else {
            msgDB.setContent(message.getContent());
            msgDB.setMsgType(message.getType());
        }
        msgDB.setSeq(message.getSeq());
        msgDB.setSendUid(message.getSender_id());
        msgDB.setGroupId(message.getGroup_id());
        msgDB.setDate(message.getCreated_at());
        // Extra is optional; when it is null, bag, mult, hide, expire, score and schema are left
        // as the new entity has them.
        if (message.getExtra() != null) {
            msgDB.setBag(message.getExtra().getBag());
            msgDB.setMult(message.getExtra().getMult());
            msgDB.setHide(message.getExtra().getHide());
            msgDB.setExpire(message.getExtra().getExpire());
            // Score gets its own null check, so a missing score leaves the entity's value
            // untouched while the other extra fields are copied as they are.
            if (message.getExtra().getScore() != null) {
                msgDB.setScore(message.getExtra().getScore());
            }
            msgDB.setSchema(message.getExtra().getSchema());
        }
        return msgDB;
    }

}
