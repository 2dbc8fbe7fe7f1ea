/*
 * Converts love-track records between three shapes: the server bundle payload, the database rows
 * and the domain models the UI reads, plus operation records from the server. Server tracks become
 * database rows with their nested data serialized to a JSON string. Database rows become domain
 * models by parsing that string back and filling a missing title or icon from the signed-in
 * account's couple info. Replies follow the same path, and two RxJava transformers finish them:
 * one maps stored rows to models and looks up the parent track's source, the other fills sender
 * and receiver names and avatars.
 */
package com.ixvirio.app.data.entity.mapper.loveTrack;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.db.UserDatabase;
import com.dorrotro.common.db.entity.LoveTrackData;
import com.dorrotro.common.db.entity.LoveTrackReplyData;
import com.dorrotro.common.db.entity.OperationData;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.loveTrack.LoveTrackBundleEntity;
import com.ixvirio.app.data.entity.loveTrack.LoveTrackOptResponseEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.utils.extras.TimeUtils;

import java.util.Locale;

import rx.Observable;

/**
 * Holds only static overloads of transform, and Java picks one by the static type of the argument,
 * so the nested bundle types must be named exactly to get the wanted direction; every overload
 * returns null for null input and builds a new object.
 */
public class LoveTrackMapper {

    /**
     * Builds the domain model from a stored track row. The nested data is read back from the JSON
     * string that the server-to-database overload wrote, and title and icon are filled in last, so
     * the fallback applies only when the stored row left them empty.
     */
    public static LoveTrackEntity transform(LoveTrackData dbEntity) {
        if (dbEntity != null) {
            LoveTrackEntity loveTrackEntity = new LoveTrackEntity();
            loveTrackEntity.setIsMine(dbEntity.isMine());
            loveTrackEntity.setTitle(dbEntity.getTitle());
            loveTrackEntity.setSource(dbEntity.getSource());
            loveTrackEntity.setTrackId(dbEntity.getTrackId());
            loveTrackEntity.setAllowComment(dbEntity.isAllowComment());
            loveTrackEntity.setCreatedTs(dbEntity.getCreateTs());
            loveTrackEntity.setTrackType(dbEntity.getTrackType());
            loveTrackEntity.setNew(dbEntity.isNew());
            // Gson parses into the same server-side DataEntity type that was serialized, so field
            // names match on both sides; the private overload then maps it to the domain DataBean,
            // and a null parse result gives null data.
            loveTrackEntity.setData(transform(AppTools.getGson().fromJson(dbEntity.getData(), LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity.class)));
            loveTrackEntity.setDataType(dbEntity.getDataType());
            loveTrackEntity.setIconUrl(dbEntity.getIconUrl());
            loveTrackEntity.setJumpProtocol(dbEntity.getJumpProtocol());
            loveTrackEntity.setContentDelete(dbEntity.isContentDeleted());
            loveTrackEntity.setLoverDelete(dbEntity.isLoverDelete());
            loveTrackEntity.setUserDelete(dbEntity.isUserDelete());
            // Must run after title, icon and isMine are copied, because it reads all three to
            // decide what to fill.
            processTitleAndIcon(loveTrackEntity);
            return loveTrackEntity;
        }
        return null;
    }

    /**
     * Copies a stored reply into the domain model field for field; sender, receiver and source are
     * left unset here and are filled by the transformers at the end of the class.
     */
    public static LoveTrackReplyEntity transform(LoveTrackReplyData dbEntity) {
        if (dbEntity != null) {
            LoveTrackReplyEntity replyEntity = new LoveTrackReplyEntity();
            replyEntity.setIsMine(dbEntity.getMine());
            replyEntity.setContent(dbEntity.getContent());
            replyEntity.setReplyToLover(dbEntity.isReplyToLover());
            replyEntity.setCreatedTs(dbEntity.getCreateTs());
            replyEntity.setDelete(dbEntity.isDelete());
            replyEntity.setNew(dbEntity.isNew());
            replyEntity.setReplyId(dbEntity.getReplyId());
            replyEntity.setTrackId(dbEntity.getTrackId());
            return replyEntity;
        }
        return null;
    }

    public static LoveTrackReplyData transform(LoveTrackBundleEntity.DataEntityX.ReplyListEntity replyListEntity) {
        if (replyListEntity != null) {
            LoveTrackReplyData replyData = new LoveTrackReplyData();
            replyData.setMine(replyListEntity.isMine());
            replyData.setContent(replyListEntity.getContent());
            // The server's numeric deleteStatus becomes a boolean: 1 gives true, any other value,
            // for example 0 or 2, gives false.
            replyData.setDelete(replyListEntity.getDeleteStatus() == 1);
            replyData.setReplyToLover(replyListEntity.isReplyToLover());
            replyData.setCreateTs(replyListEntity.getCreatedTs());
            replyData.setReplyId(replyListEntity.getId());
            replyData.setTrackId(replyListEntity.getTrackId());
            return replyData;
        }
        return null;
    }

    /**
     * Converts a domain reply back to a database row, and unlike the server-to-row overload it
     * also copies the isNew flag.
     */
    public static LoveTrackReplyData transform(LoveTrackReplyEntity data) {
        if (data != null) {
            LoveTrackReplyData replyData = new LoveTrackReplyData();
            replyData.setNew(data.isNew());
            replyData.setMine(data.isMine());
            replyData.setContent(data.getContent());
            replyData.setCreateTs(data.getCreatedTs());
            replyData.setReplyToLover(data.isReplyToLover());
            replyData.setDelete(data.isDelete());
            replyData.setReplyId(data.getReplyId());
            replyData.setTrackId(data.getTrackId());

            return replyData;
        }
        return null;
    }

    /**
     * 处理标题、头像，如果没有
     */
    private static void processTitleAndIcon(LoveTrackEntity loveTrackEntity) {
        // The title falls back to the account's own nickname for the user's own tracks and to the
        // lover's nickname otherwise, and to a fixed label when that nickname is empty too; for
        // example, a lover's track with an empty title and an empty lover nickname gets the fixed
        // lover label. AccountManager.getAccount() and its couple info must be non-null here.
        if (StringUtils.isEmpty(loveTrackEntity.getTitle())) {
            if (loveTrackEntity.isMine()) {
                if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname())) {
                    loveTrackEntity.setTitle("我");
                } else {
                    loveTrackEntity.setTitle(AccountManager.getAccount().getCoupleInfo().getNickname());
                }
            } else {
                if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname())) {
                    loveTrackEntity.setTitle("另一半");
                } else {
                    loveTrackEntity.setTitle(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
                }
            }
        }
        // The icon falls back to the matching avatar with no further default, so it stays empty
        // when the account has no avatar either.
        if (StringUtils.isEmpty(loveTrackEntity.getIconUrl())) {
            if (loveTrackEntity.isMine()) {
                loveTrackEntity.setIconUrl(AccountManager.getAccount().getCoupleInfo().getAvatar());
            } else {
                loveTrackEntity.setIconUrl(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
            }
        }
    }

    /**
     * Converts a server track to a database row. The server id becomes trackId and allowReply
     * becomes allowComment; the lover-delete, user-delete and isNew flags are not taken from the
     * server here.
     */
    public static LoveTrackData transform(LoveTrackBundleEntity.DataEntityX.TrackListEntity trackListEntity) {
        if (trackListEntity != null) {
            LoveTrackData trackData = new LoveTrackData();
            trackData.setTrackId(trackListEntity.getId());
            trackData.setMine(trackListEntity.isMine());
            trackData.setSource(trackListEntity.getSource());
            trackData.setTitle(trackListEntity.getTitle());
            trackData.setGroup(trackListEntity.getGroup());
            trackData.setJumpProtocol(trackListEntity.getJumpProtocol());
            trackData.setContentDeleted(trackListEntity.isContentDeleted());
            trackData.setAllowComment(trackListEntity.isAllowReply());
            trackData.setIconUrl(trackListEntity.getIconUrl());
            trackData.setCreateTs(trackListEntity.getCreatedTs());
            trackData.setDataType(trackListEntity.getDataType());
            trackData.setTrackType(trackListEntity.getTrackType());
            // Stores createdTs formatted with the year-month-day pattern under the China locale,
            // so two tracks created on the same calendar day share one date value.
            trackData.setDate(TimeUtils.getFormatTime(trackListEntity.getCreatedTs(), "yyyy-MM-dd", Locale.CHINA));
            // The nested data is kept in the row as a JSON string; transform(LoveTrackData) parses
            // it back with the same DataEntity type.
            trackData.setData(AppTools.getGson().toJson(trackListEntity.getData()));
            return trackData;
        }
        return null;
    }

    /**
     * Maps parsed track data to the domain bean; the single image and each item of the image list
     * go through the image overloads.
     */
    private static LoveTrackEntity.DataBean transform(LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity dataEntity) {
        if (dataEntity != null) {
            LoveTrackEntity.DataBean dataBean = new LoveTrackEntity.DataBean();
            dataBean.setAction(dataEntity.getAction());
            dataBean.setContent(dataEntity.getContent());
            dataBean.setCalendarType(dataEntity.getCalendarType());
            dataBean.setRemindTs(dataEntity.getRemindTs());
            dataBean.setRepeatType(dataEntity.getRepeatType());
            dataBean.setImage(transform(dataEntity.getImage()));
            if (dataEntity.getImageList() != null) {
                // Observable.from over a list with no scheduler emits synchronously, so toList
                // delivers and setImageList runs before this method returns; a null list leaves
                // imageList unset, while an empty list sets an empty one.
                Observable.from(dataEntity.getImageList()).map(LoveTrackMapper::transform).toList().subscribe(dataBean::setImageList);
            }
            return dataBean;
        }
        return null;
    }

    /**
     * Reverse mapping from the domain bean to the server data type; it copies the scalar fields
     * and, when present, the image list.
     */
    private static LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity transform(LoveTrackEntity.DataBean dataEntity) {
        if (dataEntity != null) {
            LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity dataBean = new LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity();
            dataBean.setAction(dataEntity.getAction());
            dataBean.setContent(dataEntity.getContent());
            dataBean.setCalendarType(dataEntity.getCalendarType());
            dataBean.setRemindTs(dataEntity.getRemindTs());
            dataBean.setRepeatType(dataEntity.getRepeatType());
            if (dataEntity.getImageList() != null) {
                // The method reference resolves to the bean-to-entity image overload by element
                // type, and the list is set synchronously before the return just as in the forward
                // mapping.
                Observable.from(dataEntity.getImageList()).map(LoveTrackMapper::transform).toList().subscribe(dataBean::setImageList);
            }
            return dataBean;
        }
        return null;
    }

    /**
     * Copies url, file size, width, height and the origin flag one to one; the overload below is
     * its exact inverse.
     */
    private static LoveTrackEntity.DataBean.ImageListBean transform(LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity.ImageListEntity dataEntity) {
        if (dataEntity != null) {
            LoveTrackEntity.DataBean.ImageListBean imageListBean = new LoveTrackEntity.DataBean.ImageListBean();
            imageListBean.setUrl(dataEntity.getUrl());
            imageListBean.setFsize(dataEntity.getFsize());
            imageListBean.setHeight(dataEntity.getHeight());
            imageListBean.setIsOrigin(dataEntity.getIsOrigin());
            imageListBean.setWidth(dataEntity.getWidth());
            return imageListBean;
        }
        return null;
    }

    private static LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity.ImageListEntity transform(LoveTrackEntity.DataBean.ImageListBean dataEntity) {
        if (dataEntity != null) {
            LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity.ImageListEntity imageListEntity = new LoveTrackBundleEntity.DataEntityX.TrackListEntity.DataEntity.ImageListEntity();
            imageListEntity.setUrl(dataEntity.getUrl());
            imageListEntity.setFsize(dataEntity.getFsize());
            imageListEntity.setHeight(dataEntity.getHeight());
            imageListEntity.setIsOrigin(dataEntity.getIsOrigin());
            imageListEntity.setWidth(dataEntity.getWidth());
            return imageListEntity;
        }
        return null;
    }


    /**
     * Converts an operation entry from a server bundle into a database row; the server's optId
     * becomes opId.
     */
    public static OperationData transform(LoveTrackBundleEntity.DataEntityX.OptListEntity optListEntity) {
        if (optListEntity != null) {
            OperationData operationData = new OperationData();
            operationData.setMine(optListEntity.isMine());
            operationData.setOpId(optListEntity.getOptId());
            operationData.setReplyId(optListEntity.getReplyId());
            operationData.setTrackId(optListEntity.getTrackId());
            operationData.setStatus(optListEntity.getStatus());
            return operationData;
        }

        return null;
    }

    /**
     * Builds the same OperationData shape from the response to a single operation, whose id field
     * is already named opId.
     */
    public static OperationData transform(LoveTrackOptResponseEntity.DataEntity dataEntity) {
        if (dataEntity != null) {
            OperationData operationData = new OperationData();
            operationData.setMine(dataEntity.getMine());
            operationData.setStatus(dataEntity.getStatus());
            operationData.setTrackId(dataEntity.getTrackId());
            operationData.setReplyId(dataEntity.getReplyId());
            operationData.setOpId(dataEntity.getOpId());
            return operationData;
        }
        return null;
    }

    /**
     * Transformer from stored replies to domain replies. Null rows are dropped before mapping,
     * then each reply triggers one synchronous track query by trackId on whatever thread the
     * stream runs on. If no track is found, source stays unset.
     */
    public static Observable.Transformer<LoveTrackReplyData, LoveTrackReplyEntity> transformReplyDBToData() {
        return loveTrackReplyEntityObservable -> loveTrackReplyEntityObservable
                .filter(loveTrackReplyData -> loveTrackReplyData != null)
                .map(loveTrackReplyData -> {
                    LoveTrackData trackData = UserDatabase.getInstance().loveTrackDao().query(loveTrackReplyData.getTrackId());
                    LoveTrackReplyEntity replyEntity = transform(loveTrackReplyData);
                    if (trackData != null) {
                        replyEntity.setSource(trackData.getSource());
                    }
                    return replyEntity;
                });
    }

    /**
     * Fills display names and avatars in place through doOnNext, so the same objects flow on;
     * elements must be non-null, for example the output of transformReplyDBToData. Names fall back
     * to the same fixed labels used for track titles, and avatars have no fallback.
     */
    public static Observable.Transformer<LoveTrackReplyEntity, LoveTrackReplyEntity> processLoveTrackReplyData() {
        return replyEntityObservable -> replyEntityObservable
                .doOnNext(replyEntity -> {
                    // The sender is the user when isMine is true and the lover otherwise.
                    if (replyEntity.isMine()) {
                        if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname())) {
                            replyEntity.setSenderName("我");
                        } else {
                            replyEntity.setSenderName(AccountManager.getAccount().getCoupleInfo().getNickname());
                        }
                        replyEntity.setSenderIconUrl(AccountManager.getAccount().getCoupleInfo().getAvatar());
                        // A receiver is set only for replies aimed at the other person, and it is
                        // always the party opposite the sender; otherwise the receiver fields stay
                        // as they were.
                        if (replyEntity.isReplyToLover()) {
                            if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname())) {
                                replyEntity.setReceiverName("另一半");
                            } else {
                                replyEntity.setReceiverName(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
                            }
                            replyEntity.setReceiverIconUrl(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
                        }
                    } else {
                        // The lover is the sender here, so the lover's nickname, or the fixed
                        // lover label when it is empty, becomes the sender name.
                        if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname())) {
                            replyEntity.setSenderName("另一半");
                        } else {
                            replyEntity.setSenderName(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
                        }
                        replyEntity.setSenderIconUrl(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());

                        // For example, isMine false and isReplyToLover true gives the lover as
                        // sender and the user as receiver, with the user's avatar as the receiver
                        // icon.
                        if (replyEntity.isReplyToLover()) {
                            if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname())) {
                                replyEntity.setReceiverName("我");
                            } else {
                                replyEntity.setReceiverName(AccountManager.getAccount().getCoupleInfo().getNickname());
                            }
                            replyEntity.setReceiverIconUrl(AccountManager.getAccount().getCoupleInfo().getAvatar());
                        }
                    }
                });
    }
}
