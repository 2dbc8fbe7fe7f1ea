/*
 * Converts chat messages in two directions: a received protocol buffer Msg becomes a
 * MessageDBEntity, and a stored MessageDBEntity becomes a MessageObject. Message bodies travel as
 * JSON strings handled by the shared Gson from GsonSupplier. For media types, the stored content
 * is the JSON of the media object; the reverse mapping parses it back into a media object and
 * shows a bracketed placeholder as the text. Both methods return null for null input, and the Msg
 * mapping also returns null when its data is empty or cannot be parsed.
 */
package com.ixvirio.app.data.entity.mapper.chat;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.data.entity.chat.MessageContentEntity;
import com.ixvirio.app.data.entity.chat.MsgStatus;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.domain.internal.di.GsonSupplier;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.DisposableImage;
import com.ixvirio.app.domain.model.chat.media.Face;
import com.ixvirio.app.domain.model.chat.media.Photo;
import com.ixvirio.app.domain.model.chat.media.ShortVideo;
import com.ixvirio.app.domain.model.chat.media.Voice;
import com.ixvirio.app.domain.protocolBuffer.Msg;

public class MessageMapper {
    /**
     * DBEntity to Object
     */
    public static MessageObject transform(MessageDBEntity messageDBEntity){
        MessageObject messageObject = null;
        if(messageDBEntity != null){
            MessageObject.Builder builder;
            // A null msgType is replaced by unknown, which matches no case below, so such rows get
            // the default placeholder content and no media. The cast narrows sendUid to int, so a
            // value beyond the int range wraps.
            if(messageDBEntity.getMsgType() == null){
                builder = MessageObject.newBuilder(messageDBEntity.getGroupId(),(int)messageDBEntity.getSendUid(),"unknown")
                        .id(messageDBEntity.getId())
                        .seq(messageDBEntity.getSeq());
            }else{
                builder = MessageObject.newBuilder(messageDBEntity.getGroupId(), (int) messageDBEntity.getSendUid(), messageDBEntity.getMsgType())
                        .id(messageDBEntity.getId())
                        .seq(messageDBEntity.getSeq());
            }
            // Switches on the builder's type, which is either the row's msgType or unknown. Each
            // media case parses the stored content JSON into its media class and sets a
            // placeholder label as the text. Malformed JSON throws JsonSyntaxException out of this
            // method, because nothing here catches it.
            switch (builder.getMsgType()){
                case "text":
                    builder.content(messageDBEntity.getContent());
                    break;
                //一般图片
                case "image":
                    builder.content("[图片]");
                    builder.media(MessageMedia.newBuilder()
                            .photo(GsonSupplier.get().fromJson(messageDBEntity.getContent(), Photo.class))
                            .build());
                    break;
                //语音
                case "voice":
                    builder.content("[语音]");
                    builder.media(MessageMedia.newBuilder()
                            .voice(GsonSupplier.get().fromJson(messageDBEntity.getContent(), Voice.class))
                            .build());
                    break;
                //魔法表情
                case "emotion":
                    builder.content("[表情]");
                    builder.media(MessageMedia.newBuilder()
                            .face(GsonSupplier.get().fromJson(messageDBEntity.getContent(), Face.class))
                            .build());
                    break;
                //阅后即焚图片
                case "disposable_image":
                    builder.content("[图片]");
                    builder.media(MessageMedia.newBuilder()
                            .disposableImage(GsonSupplier.get().fromJson(messageDBEntity.getContent(), DisposableImage.class))
                            .build());
                    break;
                //小视频
                case "short_video":
                    builder.content("[视频]");
                    builder.media(MessageMedia.newBuilder()
                            .shortVideo(GsonSupplier.get().fromJson(messageDBEntity.getContent(), ShortVideo.class))
                            .build());
                    break;
                //撤回
                case "recall":
                    builder.content(messageDBEntity.getContent());
                    break;
                default:
                    builder.content("[未知类型消息类型]");
                    break;
            }
            // Date, read state, send state and source path are copied for every type, unknown ones
            // included.
            messageObject =  builder
                    .date(messageDBEntity.getDate())
                    .readState(messageDBEntity.getReadState())
                    .sendState(messageDBEntity.getSendState())
                    .srcPath(messageDBEntity.getSrcPath())
                    .build();
        }

        return messageObject;
    }

    /**
     * Msg to DBEntity
     */
    public static MessageDBEntity transform(final Msg message){
        // dbEntity stays null until the data has parsed, so a JsonSyntaxException from the parse
        // ends in a null return once it has been reported.
        MessageDBEntity dbEntity = null;
        if(message != null){
            MessageContentEntity content = null;
            try{
                // The data is parsed before the status check even though status 1 ignores it, so a
                // malformed body makes the whole message fail. Gson returns null for empty data,
                // which is why case 0 tests the raw string before it touches content.
                content = GsonSupplier.get().fromJson(message.getData(), MessageContentEntity.class);
                dbEntity = new MessageDBEntity();
                // Status 1 stores a placeholder DisposableImage of zero width and height as JSON,
                // with type disposable_image and read state 2, whatever the body held. Status 0
                // keeps the parsed content and type. Any other status sets neither, which leaves
                // msgType null; transform(MessageDBEntity) later maps that to unknown.
                switch (MsgStatus.getStatus(message.getPushUri())){
                    //阅后即焚消息
                    case 1:
                        dbEntity.setContent(GsonSupplier.get()
                                .toJson(DisposableImage.newBuilder().height(0).url("").width(0).build()));
                        dbEntity.setMsgType("disposable_image");
                        dbEntity.setReadState(2);
                        break;
                    case 0:
                        if(!TextUtils.isEmpty(message.getData())){
                            dbEntity.setContent(content.getContent());
                            dbEntity.setMsgType(content.getType());
                        } else {
                            // An empty body in a status 0 message yields null, with no seq, sender
                            // or date set.
                            return null;
                        }
                        break;
                }
                // These four fields come from the Msg itself, not from the parsed body, and are
                // set for every status that reaches this point.
                dbEntity.setSeq(message.getSeq());
                dbEntity.setSendUid(message.getSendId());
                dbEntity.setGroupId(message.getGroupId());
                dbEntity.setDate(message.getNts());
            }catch (JsonSyntaxException e){
                // The error is wrapped with the Msg's text so the crash report shows the failing
                // message, and then the method returns whatever dbEntity holds.
                CrashReport.postCatchedException(new JsonSyntaxException("syntax msg = " + message,e));
                e.printStackTrace();
            }
        }
        return dbEntity;
    }
}
