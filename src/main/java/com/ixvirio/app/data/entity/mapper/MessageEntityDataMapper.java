/*
 * Converts messages field by field between MessageModel and MessageEntity in both directions, and
 * converts an AgentModel into an AgentEntity. transformList applies transform to each element in
 * order, so lists and single items map the same way. The mapper holds no state. It is injectable
 * through an empty constructor and scoped per activity.
 */
package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.domain.model.AgentEntity;
import com.ixvirio.app.domain.model.MessageEntity;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.messaging.data.model.AgentModel;
import com.ixvirio.app.messaging.data.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class MessageEntityDataMapper {
    /**
     * The empty constructor is annotated so Dagger can build the mapper without arguments.
     */
    @Inject
    public MessageEntityDataMapper() {
    }


    /**
     * Transform a {List<MessageModel>} into an {List<MessageEntity>}.
     *
     * @param messageModelList Collection of {@link MessageModel}.
     */
    public List<MessageEntity> transformList(List<MessageModel> messageModelList) {
        // Each call returns a new list in input order, and an empty input gives an empty list. A
        // null list throws NullPointerException in the for-each loop.
        List<MessageEntity> messageEntityList = new ArrayList<MessageEntity>();
        for (MessageModel message : messageModelList) {
            messageEntityList.add(transform(message));
        }
        return messageEntityList;
    }

    /**
     * Transform a {@link MessageModel} into an {@link MessageEntity}.
     *
     * @param message Object to be transformed.
     * @return {@link MessageEntity}.
     */
    public MessageEntity transform(MessageModel message) {
        // Copies the same eight fields that messageTransformMessageEntity copies back, so a round
        // trip keeps id, session, content, time, status, sender, receiver and type. There is no
        // null check, so a null message throws.
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setId(message.getId());
        messageEntity.setSessionId(message.getSessionId());
        messageEntity.setContent(message.getContent());
        messageEntity.setCreateTime(message.getCreateTime());
        messageEntity.setStatus(message.getStatus());
        messageEntity.setSender(message.getSender());
        messageEntity.setReceiver(message.getReceiver());
        messageEntity.setType(message.getType());
        return messageEntity;
    }


    /**
     * Transform a {@link MessageEntity} into an {@link MessageModel}.
     *
     */
    public MessageModel messageTransformMessageEntity(MessageEntity message) {
        // Reverse of transform over the same eight fields.
        MessageModel messageModel = new MessageModel();
        messageModel.setId(message.getId());
        messageModel.setSessionId(message.getSessionId());
        messageModel.setContent(message.getContent());
        messageModel.setCreateTime(message.getCreateTime());
        messageModel.setStatus(message.getStatus());
        messageModel.setSender(message.getSender());
        messageModel.setReceiver(message.getReceiver());
        messageModel.setType(message.getType());
        return messageModel;
    }

    /**
     * Transform a {@link AgentModel} into an {@link AgentEntity}.
     *
     * @param agentModel Object to be transformed.
     * @return {@link AgentEntity}.
     */
    public AgentEntity transformAgent(AgentModel agentModel) {
        // Stays null when the input is null, so callers get null rather than an empty agent.
        AgentEntity agentEntity = null;

        if (agentModel != null) {
            agentEntity = new AgentEntity();
            agentEntity.setId(agentModel.getId());
            agentEntity.setName(agentModel.getName());
            agentEntity.setAvatar(agentModel.getAvatar());
            agentEntity.setTitle(agentModel.getTitle());
        }

        return agentEntity;
    }

}
