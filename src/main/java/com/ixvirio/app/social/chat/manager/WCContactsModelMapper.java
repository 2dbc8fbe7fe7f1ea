/*
 * Builds a contact-list row model from a stored contact and its last message. It copies the
 * contact's fields and, when a last message exists, derives a one-line preview text from the
 * message type. If the last message's hide value equals the current account's uid, it returns
 * before any preview or last message is set. The single-argument overload delegates with isContact
 * false.
 */
package com.ixvirio.app.social.chat.manager;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.utils.html.HtmlUtil;

public class WCContactsModelMapper {

    /**
     * Returns null for a null entity.
     */
    public static WCContactModel mapper(ContactDBEntity contactDBEntity, boolean isContact) {
        if (contactDBEntity != null) {
            WCContactModel contactModel = new WCContactModel();
            contactModel.setName(contactDBEntity.getName());
            contactModel.setAvatar(contactDBEntity.getAvatar());
            MessageDBEntity messageDBEntity = contactDBEntity.getMessageDBEntity();
            LogUtil.d("wcchat 消息是否为空：{} {} {}",
                    messageDBEntity, contactDBEntity.getLastSeq(),
                    contactDBEntity.getLastTs());
            if (messageDBEntity != null) {
                WCMessageObject messageObject = WCMessageMapper.transform(messageDBEntity);
                // When hide equals the current uid, the contact fields are copied and returned
                // with no content, no hasLastMsg and no last message.
                if (messageObject.getHide() == AccountManager.getAccount().getUid()) {
                    contactModel.setUnReadCount(contactDBEntity.getUnReadCount());
                    contactModel.setType(contactDBEntity.getType());
                    contactModel.setGroupId(contactDBEntity.getGroupId());
                    contactModel.setUid(contactDBEntity.getUserId());
                    contactModel.setStatus(contactDBEntity.getStatus());
                    contactModel.setHasLoadAllHistoryMsg(contactDBEntity.getHasLoadAllHistory());
                    contactModel.setHasEmpty(contactDBEntity.getHasEmpty());
                    contactModel.setRemark(contactDBEntity.getRemark());
                    contactModel.setBlock(contactDBEntity.getBlock());
                    contactModel.setLocation(contactDBEntity.getLocation());
                    contactModel.setTop(contactDBEntity.getIsTop());
                    contactModel.setIs_vip(contactDBEntity.getIs_vip());
                    contactModel.setFollow(contactDBEntity.isFollow());
                    contactModel.setBeFollow(contactDBEntity.isBeFollow());
                    contactModel.setRid(contactDBEntity.getRid());
                    contactModel.setPartyStatus(contactDBEntity.getPartyStatus());
                    return contactModel;
                }
                // Type 11 shows the text of the message's local H5 link.
                if (messageObject.getMsgType() == 11) {
                    LogUtil.d("wcchat 小秘书列表信息：{}", messageObject.getMedia().getLocalH5Url().getText());
                    contactModel.setContent(messageObject.getMedia().getLocalH5Url().getText());
                }
                else if (messageObject.getMsgType() == 8) {
                    String content;
                    // The wording depends on direction: "sent" when the current user is the
                    // sender, "received" otherwise. For example, a gift named Rose sent by the
                    // current user yields typeDes followed by 送出了[Rose].
                    if (messageObject.getSendUid() == AccountManager.getAccount().getUid()) {
                        content = messageObject.getTypeDes() + "送出了[" + messageObject.getMedia().getGiftModel().getName() + "]";
                    }
                    else {
                        content = messageObject.getTypeDes() + "收到了[" + messageObject.getMedia().getGiftModel().getName() + "]";
                    }
                    contactModel.setContent(content);
                }
                else if (messageObject.getMsgType() == 9) {
                    // Type 9 shows the invite text; type 12 leaves the content unset.
                    contactModel.setContent(messageObject.getMedia().getInvite().getText());
                }
                else if (messageObject.getMsgType() == 12) {
                    //不展示信息
                }
                else if (messageObject.getMsgType() == 10) {

                    // Type 10 content is HTML, rendered and flattened to plain text.
                    SpannableStringBuilder chatTextBuilder = new SpannableStringBuilder(HtmlUtil.fromHtml(messageDBEntity.getContent()));
                    contactModel.setContent(chatTextBuilder.toString());
                }
                else {
                    // Any other type is the type description followed by the raw content.
                    contactModel.setContent(messageObject.getTypeDes() + messageObject.getContent());
                }
                LogUtil.d("wcchat 消息最后一条内容：{} {}", messageDBEntity.getContent(), messageDBEntity.getSeq());
                // Follows the stored raw content, not the preview chosen above. A type 8 row with
                // empty stored content is therefore flagged as having no last message even though
                // a gift preview was set.
                if (TextUtils.isEmpty(messageDBEntity.getContent())) {
                    contactModel.setHasLastMsg(false);
                } else {
                    contactModel.setHasLastMsg(true);
                }
                LogUtil.d("wcchat --hasMsg:"+contactModel.isHasLastMsg());
                contactModel.setLastMessage(messageObject);
            }
            // Reached both for contacts without a last message and for those not returned early.
            // It copies the same contact fields as the early-return branch.
            contactModel.setUnReadCount(contactDBEntity.getUnReadCount());
            contactModel.setType(contactDBEntity.getType());
            contactModel.setGroupId(contactDBEntity.getGroupId());
            contactModel.setUid(contactDBEntity.getUserId());
            contactModel.setStatus(contactDBEntity.getStatus());
            contactModel.setHasLoadAllHistoryMsg(contactDBEntity.getHasLoadAllHistory());
            contactModel.setHasEmpty(contactDBEntity.getHasEmpty());
            contactModel.setRemark(contactDBEntity.getRemark());
            contactModel.setBlock(contactDBEntity.getBlock());
            contactModel.setLocation(contactDBEntity.getLocation());
            contactModel.setTop(contactDBEntity.getIsTop());
            contactModel.setIs_vip(contactDBEntity.getIs_vip());
            contactModel.setFollow(contactDBEntity.isFollow());
            contactModel.setBeFollow(contactDBEntity.isBeFollow());
            contactModel.setRid(contactDBEntity.getRid());
            contactModel.setPartyStatus(contactDBEntity.getPartyStatus());
            return contactModel;
        }
        return null;
    }

    /**
     * Equivalent to passing isContact false.
     */
    public static WCContactModel mapper(ContactDBEntity contactDBEntity) {
        return mapper(contactDBEntity, false);
    }

}
