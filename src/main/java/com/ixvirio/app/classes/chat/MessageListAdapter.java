/*
 * Binds a snapshot of the shared MessageList singleton to a chat ListView. Row 0 is reserved for
 * either a load-more spinner or an empty-history tip, and rows from 1 on hold the messages. Each
 * message row gets one of 28 view types from its sender side and content type, and
 * MessageViewFactory builds or reuses the view and renders it. Binding a row can also report the
 * message as read to the server, start a voice download and post handler messages for emoji
 * effects. Taps and long taps come back to this adapter, which resends failed messages, opens a
 * per-type action sheet, or forwards the event to an OnMessageClickListener. Scrolling to the top
 * loads older messages from the database first and then from the server, and refreshState keeps a
 * second load from starting while one is running.
 */
package com.ixvirio.app.classes.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.LocationStatusMessageFactory;
import com.ixvirio.app.classes.chat.messagelist.message.factory.MessageViewFactory;
import com.ixvirio.app.classes.chat.messagelist.message.model.CommMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.FaceMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.GameMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.LinkMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.ShortVideoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.UnsupportMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.app.classes.chat.messagelist.view.BaseItemView;
import com.ixvirio.app.classes.chat.messagelist.view.RecallMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.TextMessageView;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.net.message.MsgHttpHelper;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.repository.entity.FlirtAssistantEntity;
import com.ixvirio.app.presentation.home.view.dialog.FlirtingAssistantDialog;
import com.ixvirio.app.ui.dialog.VipDialog;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.voice.VoicePlayerManager;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, View.OnClickListener, View.OnLongClickListener {
    /**
     * REFRESH_STARTING marks a history load in progress, and loadMore does nothing while
     * refreshState holds it; refreshComplete puts it back to REFRESH_IDLE.
     */
    public static final int REFRESH_STARTING = 0x0;
    public static final int REFRESH_IDLE = -1;
    /**
     * Recall window in seconds. isCanRecall subtracts the message timestamp from
     * TimeTools.getAdjustCurrentSeconds, so timestamps are treated as seconds here.
     */
    public static final int RECALL_OVER_SECOND_TIME = 120; // 规定时间，在这时间之内的才可以撤回

    private Context mContext;
    private View mHeaderLayout = null;
    /**
     * Snapshot from MessageList.toArray. The list position is the array index plus one, because
     * position 0 is the header row.
     */
    private Object[] mData = null;
    /**
     * Timestamp of the last message in the latest non-empty snapshot. An empty snapshot leaves the
     * previous value in place.
     */
    private long mLastTimestamp;
    private OnMessageClickListener mListener;
    private int refreshState = REFRESH_IDLE;
    private View tipsLayout;
    private boolean scrollFlag;// 标记是否滑动
    /**
     * Handler passed to the constructor. triggerEmojiRain posts its messages here, so it must not
     * be null once the last row is bound.
     */
    private Handler mHandler;
    private boolean showRecallTip = false;
    /**
     * Face URLs the user already has. hasUploadThisFace checks against this list to decide whether
     * to offer the add-to-collection action.
     */
    private List<FaceCollectionModel> faceCollectionModelList = new ArrayList<>();
    /**
     * The open long-press sheet and the message it was opened for. notifyMsgWasRecalled uses both
     * to close the sheet when that message is recalled.
     */
    private BottomSheet currentDialog;
    private Message currentHandleMessage;

    public MessageListAdapter(Context context, Handler emojiHandler) {
        // The snapshot is taken once here. Later changes to MessageList do not show until
        // refreshList takes a new snapshot.
        mData = MessageList.getInstance().toArray();
        mContext = context;
        if (mData.length > 0) {
            Message message = ((Message) mData[mData.length - 1]);
            mLastTimestamp = message.getTs();
        }
        this.mHandler = emojiHandler;
    }

    public void refreshList() {
        // Takes a new snapshot and then notifies the ListView. For example, 30 messages give
        // getCount() == 31 because of the header row.
        mData = MessageList.getInstance().toArray();

        if (mData.length > 0) {
            Message message = ((Message) mData[mData.length - 1]);
            mLastTimestamp = message.getTs();
        }

        notifyDataSetChanged();
        LogUtil.d("MessageListAdapter refreshCount, data size: {}", mData.length);
    }

    public void notifyMsgWasRecalled(long id) {
        // Dismisses the sheet only if it is still showing and was opened for the recalled id. For
        // any other id the call does nothing.
        if (null != currentHandleMessage && currentHandleMessage.getId() == id && null != currentDialog && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    public void updateFaceCollectionModelList(List<FaceCollectionModel> list) {
        // Replaces the reference without copying. A null list is allowed because hasUploadThisFace
        // checks for null.
        this.faceCollectionModelList = list;
    }

    private boolean hasUploadThisFace(String string) {
        boolean hasUpload = false;
        // Linear scan by exact URL equality. A null or empty list, or entries with null URLs,
        // never match, so the result is false.
        if (faceCollectionModelList != null && faceCollectionModelList.size() > 0) {
            for (FaceCollectionModel faceCollectionModel : faceCollectionModelList) {
                if (faceCollectionModel.getUrl() != null && faceCollectionModel.getUrl().equals(string)) {
                    hasUpload = true;
                    break;
                }
            }
        }
        return hasUpload;
    }

    @Override
    public int getCount() {
        // One extra row for the header at position 0.
        return mData.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions 1 to length map to mData[position - 1], and anything past the end returns
        // null. Position 0 is handled by getView before this is called.
        if (mData.length < position) {
            return null;
        }
        return mData[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the header. getView returns its own layout for it without using this type.
        if (position == 0) {
            return 0;
        }

        Message message = (Message) getItem(position);
        if (message == null) {
            // A missing message shares type 24 with outgoing messages of unknown type.
            return 24;
        }
        LogUtil.d("message type-> {}", message.getType());
        // Recall status takes priority over content type: 14 for the user's own messages, 15 for
        // the other side's.
        if (message.isRecall()) {
            if (message.getUserType() == Message.USERTYPE_USER) {
                return 14;
            }
            return 15;
        }

        String type = message.getType();
        // Each content type has a pair of ids, the first for the user's own message and the second
        // for the other side's. short_video is the exception: own is 19 and incoming is 18. For
        // example, incoming "text" gives 3 and an own "voi" gives 26.
        switch (type) {
            case "text":
                if (message.getUserType() == Message.USERTYPE_USER) {
                    return 0;
                } else {
                    return 3;
                }
            case "image":
                if (message.getUserType() == Message.USERTYPE_USER) {

                    return 1;
                } else {
                    return 4;
                }

            case "status":
                if (message.getUserType() == Message.USERTYPE_USER) {

                    return 2;
                } else {
                    return 5;
                }

            case "voice":
                if (message.getUserType() == Message.USERTYPE_USER) {
                    return 6;
                } else {
                    return 7;
                }
            case "voi":
                if (Message.USERTYPE_USER == message.getUserType()) {
                    return 26;
                } else {
                    return 27;
                }
            case "emotion":
                // The cast assumes every "emotion" message is a FaceMessage.
                FaceMessage faceMessage = (FaceMessage) message;
                // A face type of "gif" in any letter case selects 10 or 11. An empty or other face
                // type selects 8 or 9.
                if (!StringUtils.isEmpty(faceMessage.getFaceType()) && faceMessage.getFaceType().equalsIgnoreCase("gif")) {

                    if (message.getUserType() == Message.USERTYPE_USER) {

                        return 10;
                    } else {
                        return 11;
                    }
                } else {

                    if (message.getUserType() == Message.USERTYPE_USER) {

                        return 8;
                    } else {
                        return 9;
                    }
                }

            case "link":
                if (message.getUserType() == Message.USERTYPE_USER) {
                    return 12;
                } else {
                    return 13;
                }
            case "disposable_image":
                if (message.getUserType() == Message.USERTYPE_USER) {
                    return 16;
                } else {
                    return 17;
                }

            case "short_video":
                if (Message.USERTYPE_USER == message.getUserType()) {
                    return 19;
                } else {
                    return 18;
                }
            case "card":
                if (Message.USERTYPE_USER == message.getUserType()) {
                    return 20;
                } else {
                    return 21;
                }
            case "comm":
                if (Message.USERTYPE_USER == message.getUserType()) {
                    return 22;
                } else {
                    return 23;
                }
            default:
                // Unknown type strings fall back to 24 or 25. These are not marked read on render
                // when incoming (type 25).
                if (message.getUserType() == Message.USERTYPE_USER) {
                    return 24;
                } else {
                    return 25;
                }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than the largest id returned above, which is 27, because ListView
        // expects every view type to be in the range 0 to count - 1.
        return 28;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (position == 0) {
            // While more history exists and the last server load did not fail, the header is the
            // spinner, and each time it is bound it calls loadMore. Otherwise the tip view is
            // shown and links to the chat history screen.
            if (MessageList.getInstance().isHasMore() && !MessageList.getInstance().isLoadingServerMsgError()) {
                if (mHeaderLayout == null) {
                    // Inflated once and reused for every later bind of row 0. The tips layout
                    // below works the same way.
                    mHeaderLayout = LayoutInflater.from(mContext).inflate(R.layout.chat_item_loading_more, null);
                }
                loadMore();
                return mHeaderLayout;
            } else {
                if (tipsLayout == null) {
                    tipsLayout = LayoutInflater.from(mContext).inflate(R.layout.chat_item_tips, null);
                    TextView emptyView = tipsLayout.findViewById(R.id.emptyTextView);
                    // Builds bold two-line HTML. The history menu name is wrapped in a blue font
                    // tag and placed into the format placeholder of the second tip string.
                    emptyView.setText(Html.fromHtml("<b>" + mContext.getString(R.string.chat_empty_tips1) + "<br />" + String.format(mContext.getString(R.string.chat_empty_tips2), "<font color=\"#0000ff\">" + mContext.getString(R.string.chat_menu_history) + "</font>") + "</b>"));
                    emptyView.setOnClickListener(v -> Router.Chat.createChatHistoryStation().start(mContext));
                }
                return tipsLayout;
            }
        }


        // Binding any message row clears the server-error flag. The next time the header is bound,
        // a load can be tried again.
        MessageList.getInstance().setLoadingServerMsgError(false);

        Object object = getItem(position);
        if (object instanceof Message) {
            final Message message = (Message) object;
            final int msgType = getItemViewType(position);
            LogUtil.d("message type-> {}, position-> {}", msgType, position);
            // New views store themselves as their own tag, and recycled views are recovered
            // through that tag.
            if (!(convertView instanceof BaseItemView)) {//view不确定，创建对应类型的view
                view = MessageViewFactory.createMessageView(mContext, msgType);
                //没有对应类型的view时使用默认的文本view
                if (view == null) {
                    view = new TextMessageView(mContext);
                    ((TextMessageView) view).setUserType(message.getUserType());
                }
                view.setTag(view);
            } else {
                view = (View) convertView.getTag();
                // A recycled view is reused whatever its kind, except that recalled rows (14 or
                // 15) must have a RecallMessageView; any other kind is replaced.
                if ((15 == msgType || 14 == msgType)) {
                    if (!(view instanceof RecallMessageView)) {
                        view = MessageViewFactory.createMessageView(mContext, msgType);
                        view.setTag(view);
                    }
                }
            }

            BaseItemView itemView = (BaseItemView) view;

            itemView.setOnClickListener(this);
            // The message is stored under chat_message_key on both the item and its body, so
            // onClick and onLongClick can read it from whichever view was touched.
            itemView.setTag(R.id.chat_message_key, message);
            itemView.getMessageBody().setTag(R.id.chat_message_key, message);
            itemView.getMessageBody().setOnClickListener(this);

            // Only incoming text (type 3) has the text space control. Tapping it goes to onClick
            // and opens the flirt assistant.
            if (msgType == 3) {
                itemView.sendTextSpaceClickListener(this);
                itemView.getTextSpace().setTag(R.id.chat_message_key, message);
            }

            // On the last row, the user preferences flid_last (timestamp of the last incoming text
            // seen at the bottom) and flid_click (-1 after the user taps the control, otherwise 1)
            // decide visibility. Example: a new message with ts 1000 arrives while flid_last is
            // 900, so the control is shown, flid_click becomes 1 and flid_last becomes 1000. After
            // a tap sets flid_click to -1, a rebind of ts 1000 hides it.
            if (position == getCount() - 1) {
                if (msgType == 3) {
                    LogUtil.d("item GIF是最后一条消息点击ID: {} 消息id：{} 存储id：{}", SPTools.getUserSP().getLong("flid_click", 0L), message.getTs(), SPTools.getUserSP().getLong("flid_last", -1L));
                    if (-1L == SPTools.getUserSP().getLong("flid_click", 0L) && message.getTs() == SPTools.getUserSP().getLong("flid_last", -1L)) {
                        itemView.getTextSpace().setVisibility(View.GONE);
                    } else {
                        itemView.getTextSpace().setVisibility(View.VISIBLE);
                        SPTools.getUserSP().put("flid_click", 1L);
                    }
                    SPTools.getUserSP().put("flid_last", message.getTs());
                }
                // Emoji effects are triggered only from the last row, so only the newest message
                // can start them.
                triggerEmojiRain(msgType, message);
            } else {
                if (msgType == 3) {
                    LogUtil.d("item GIF不是最后一条消息击ID: {} id：{} 存储id：{}", SPTools.getUserSP().getLong("flid_click", 0L), message.getTs(), SPTools.getUserSP().getLong("flid_last"));
                    // On earlier rows, the control is hidden unless this row is the message
                    // recorded in flid_last. It is shown only while that message's flid_click has
                    // not been set to -1.
                    if (message.getTs() != SPTools.getUserSP().getLong("flid_last")) {
                        itemView.getTextSpace().setVisibility(View.GONE);
                    } else if (SPTools.getUserSP().getLong("flid_click", 0L) != -1L) {
                        itemView.getTextSpace().setVisibility(View.VISIBLE);
                        SPTools.getUserSP().put("flid_click", 1L);
                    }

                }
            }

            // Fills the view with the message content. This adapter is passed in so the rendered
            // parts can send their clicks back here.
            MessageViewFactory.render(msgType, message, itemView, message.getTs(), 1, this);

            // Incoming voice (7), incoming unknown types (25) and distance messages are not
            // reported as read on render. Incoming voice is handled by the block below.
            if (7 == msgType || 25 == msgType || LocationStatusMessageFactory.isDistanceMsg(message)) {
            } else {
                sendReadMessage(message);
            }

            // Unread incoming voice is downloaded only when the socket status is 2. If it was
            // already played, it is reported as read instead.
            if (7 == msgType && message.getStatus() == Message.STATUS_UNREAD) {
                LogUtil.d("auto download voice {}", message.getContent());
                if (message instanceof VoiceMessage && SocketManager.getInstance().getConnectStatus() == 2) {
                    if (!message.isPlayed()) {
                        downloadMessage(message);
                    } else {
                        sendReadMessage(message);
                    }
                }
            }

            // isTimeTag decides whether this row shows a time header. Passing null clears a header
            // left over from a recycled view.
            if (message.isTimeTag) {//显示消息体时间
                itemView.setCreatedAt(TimeUtils.timestampFormat4Msg(message.getTs()));
            } else {
                itemView.setCreatedAt(null);
            }

            if (message.getStatus() == Message.STATUS_FAILED) {//发送失败，右侧显示叹号icon
                // The failed icon carries the message, so tapping it reaches onClick, which
                // resends any failed message.
                itemView.getSendFailedImageView().setTag(R.id.chat_message_key, message);
                itemView.setSendFailedClickListener(this);
            }

            itemView.getMessageBody().setOnLongClickListener(this);
        } else {
            // Items that are not messages, such as null past the end, fall back to the recycled
            // view or to the placeholder below.
            view = convertView;
        }
        //没有可用的view时返回一个透明的占位view
        if (null == view) {
            // A 1-pixel transparent row, so the ListView always receives a non-null view.
            view = new View(mContext);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            view.setBackgroundResource(R.drawable.transparent);
            view.setTag(view);
        }
        return view;
    }

    private void triggerEmojiRain(int msgType, Message message) {
        // Unread incoming text posts one handler code with the message content. An incoming recall
        // (15) posts a different code with no payload.
        if (msgType == 3 && message.getStatus() == Message.STATUS_UNREAD) {
            LogUtil.d("triggerEmojiRain type ={} message = {}", msgType, message.getContent());
            // obtainMessage already sets what; the assignment on the next line writes the same
            // value again.
            android.os.Message mmsg = mHandler.obtainMessage(-791621424);
            mmsg.what = -791621424;
            mmsg.obj = message.getContent();
            mHandler.sendMessage(mmsg);
        } else if (msgType == 15) {
            android.os.Message mmsg = mHandler.obtainMessage(-538976289);
            mmsg.what = -538976289;
            mHandler.sendMessage(mmsg);
        }
    }

    private void sendReadMessage(Message message) {
        // Reports a read only when the device screen is unlocked and the chat is in the
        // foreground, and, if a PIN lock is set, only when the app lock screen is not active. In
        // effect the inner test is "no PIN set, or app not locked".
        if (!IxvirioUtils.isScreenLocked() && IxvirioUtils.isChatOnForeground()) {

            if (!IxvirioUtils.isSetPinScreenLockPwd() || (IxvirioUtils.isSetPinScreenLockPwd() && !AppTools.isScreenLock())) {
                message.updateReadStatusToServer();
            }
        }
    }

    private void downloadMessage(Message message) {
        // Uses the same gating as sendReadMessage. The cast is safe only because the caller checks
        // for VoiceMessage first.
        if (!IxvirioUtils.isScreenLocked() && IxvirioUtils.isChatOnForeground()) {
            if (!IxvirioUtils.isSetPinScreenLockPwd() || (IxvirioUtils.isSetPinScreenLockPwd() && !AppTools.isScreenLock())) {
                VoicePlayerManager.getInstance().download((VoiceMessage) message);
            }
        }
    }

    private void showLongClickDialog(final Message message) {
        // The sheet's actions depend on the message kind. Recall is added only when allowed, and
        // Delete is always last. currentHandleMessage is set before the sheet is built so
        // notifyMsgWasRecalled can match it.
        BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(mContext);
        currentHandleMessage = message;
        if (message instanceof UnsupportMessage) {
            builder.addAction(R.string.copy, (dialog, which) -> {
                // Unsupported messages copy the fixed "unsupported" text instead of their raw
                // content.
                IxvirioUtils.copyToClipBoard(mContext, mContext.getString(R.string.chat_message_unsupport));
                dialog.dismiss();
            });
        } else {
            String msgType = message.getType();
            switch (msgType) {
                case "text":
                    builder.addAction(R.string.copy, (dialog, which) -> {
                        IxvirioUtils.copyToClipBoard(mContext, message.getContent());
                        dialog.dismiss();
                    });
                    LogUtil.d("getUserType={}", message.getUserType());
                    // The assistant action is offered only on texts from the other side. It
                    // requests suggestions and then logs an analytics event: vip when the cached
                    // VipEntity JSON parses and says so, otherwise general. A missing entry parses
                    // to null and counts as general.
                    if (message.getUserType() == Message.USERTYPE_LOVER) {
                        builder.addAction("调情助手", (dialog, which) -> {
                            dialog.dismiss();
                            getFlirtAssistantData(message.getContent());
                            VipEntity vipEntity = AppTools.getGson().fromJson(SPTools.getUserSP().getString("key_vip_data"), VipEntity.class);
                            if (vipEntity != null && vipEntity.isVip()) {
                                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.chataid.vip");
                            } else {
                                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.chataid.general");
                            }
                        });
                    }
                    break;

                case "image":
                    builder.addAction(R.string.chat_add_2_album, (dialog, which) -> {
                        dialog.dismiss();
                        // The album upload needs ChatActivity. With any other context the action
                        // only closes the sheet.
                        if (mContext instanceof ChatActivity) {
                            PhotoMessage photoMessage = (PhotoMessage) message;
                            ((ChatActivity) mContext).uploadToAlbumFromChat(photoMessage.getImageKey(), photoMessage.getWidth(), photoMessage.getHeight(), photoMessage.isOriginal());
                        }
                    });
                    break;

                case "emotion":
                    if (mContext instanceof ChatActivity) {
                        FaceMessage faceMessage = (FaceMessage) message;
                        // The collect action is offered only when the face URL is not already in
                        // faceCollectionModelList.
                        if (!hasUploadThisFace(faceMessage.getUrl())) {
                            builder.addAction(R.string.chat_add_face_collection, (dialog, which) -> {
                                dialog.dismiss();
                                if (mContext instanceof ChatActivity) {
                                    ((ChatActivity) mContext).uploadToFaceCollection(faceMessage.getUrl());
                                }
                            });
                        }
                    }
                    break;

                case "short_video":
                    // Opens the short video preview muted. The other builder arguments are passed
                    // through unchanged.
                    builder.addAction(R.string.chat_short_video_mute, (dialog, which) -> {
                        dialog.dismiss();
                        if (message instanceof ShortVideoMessage && mContext instanceof Activity) {
                            ShortVideoMessage shortVideoMessage = (ShortVideoMessage) message;
                            Router.Chat.createShortVideoPreviewStation().setIsMute(true)
                                    .setShortVideoMessage(shortVideoMessage)
                                    .setAnimal(5, 6)
                                    .start(mContext);
                        }
                    });
                    break;
                // comm messages get no type-specific action. Recall and Delete below still apply.
                case "comm":
                    break;
            }
        }

        //自己发送的消息在满足条件时可以撤回
        if (isCanRecall(message)) {
            builder.addAction(R.string.chat_recall, (dialog, which) -> {
                dialog.dismiss();
                doRecallAction(message);
            });
        }

        builder.addAction(R.string.delete, (dialog, which) -> {
            dialog.dismiss();
            showDelConfirmDialog(message);
        });

        // Kept so a recall notice for this message can close the sheet.
        currentDialog = builder.build();
        currentDialog.show();
    }

    private void showDelConfirmDialog(final Message message) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage(R.string.chat_delete_comfirm);
        dialog.hasCancelButton();
        dialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
        dialog.setConfirmText(mContext.getString(R.string.delete));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog confirmDialog) {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog confirmDialog) {
                // On confirm, a voice message that is currently playing is stopped first, matched
                // by messageId. The message is then deleted locally, and the server is asked to
                // delete the history entry by timestamp and id.
                if (message instanceof VoiceMessage) {
                    Message playMessage = VoicePlayerManager.getInstance().getPlayMessage();
                    if (playMessage != null && playMessage.getMessageId() == message.getMessageId())
                        VoicePlayerManager.getInstance().stop();
                }
                message.delete();
                MsgHttpHelper msgHttpHelper = new MsgHttpHelper(mContext);
                msgHttpHelper.deleteHistory(new Long[]{message.getTs()}, message.getMessageId());
                confirmDialog.dismiss();
            }
        });
        dialog.show();
    }

    private void doRecallAction(final Message message) {
        // On first use, an explanation dialog is shown. The flag is cleared as soon as the dialog
        // appears, whatever the user chooses, so the hint shows only once.
        if (UserConfig.getBoolean("first_use_retract", true)) {
            ConfirmDialog dialog = new ConfirmDialog(mContext);
            dialog.setMessage(R.string.chat_recall_new_user_hint);
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog confirmDialog) {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog confirmDialog) {
                    sendRecallRequest(message);
                    confirmDialog.dismiss();
                }
            });
            dialog.show();
            UserConfig.setBoolean("first_use_retract", false);
        } else {
            sendRecallRequest(message);
        }
    }

    private boolean isCanRecall(Message message) {
        // "voi" messages can never be recalled, and the feature flag defaults to off.
        if (message.getType().equals("voi")) return false;

        if (!SPTools.getAppSP().getBoolean("chat_recall_enable", false)) {
            return false;
        }

        // Own messages qualify if unread at any age, or if read within the window. Example: read
        // and sent 100 s ago gives 0 < 100 <= 120, so true; at 130 s it is false; a difference of
        // 0 or less is false. Messages from the other side never qualify.
        long timeDiff = TimeTools.getAdjustCurrentSeconds() - message.getTs();
        return (message.getUserType() == Message.USERTYPE_USER
                && (message.getStatus() == Message.STATUS_UNREAD ||
                (message.getStatus() == Message.STATUS_READ
                        && 0 < timeDiff && timeDiff <= RECALL_OVER_SECOND_TIME)));
    }

    /**
     * Attached to each message just before recall() so the caller can react to the outcome.
     */
    private Message.RecallListener recallListener;

    public void setRecallListener(Message.RecallListener listener) {
        this.recallListener = listener;
    }

    private void sendRecallRequest(final Message message) {
        // Checked again because time passes while the sheet or hint is open. For example, a sheet
        // opened at 110 s and confirmed at 125 s gets the overtime dialog instead of a recall.
        if (isCanRecall(message)) {

            message.setRecallListener(recallListener);
            message.recall();

        } else {
            //超时没办法撤回消息，给出提示
            ConfirmDialog dialog = new ConfirmDialog(mContext);
            dialog.setMessage(R.string.chat_retract_overtime_hint);
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog confirmDialog) {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog confirmDialog) {
                    confirmDialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void setReSend(final Message message) {
        // Only failed messages get the sheet; any other status returns without showing anything.
        if (message.getStatus() != Message.STATUS_FAILED) {
            return;
        }

        BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(mContext);
        builder.addAction(R.string.chat_resend, (dialog, which) -> {
            // Resending removes the stored copy and resets the id to -1 before send(), so the
            // message is saved again as a new entry.
            message.delete();
            message.setId(-1L);
            message.send();
            dialog.dismiss();
        });

        builder.addAction(new UIDialogAction(mContext, R.string.delete, 2, (dialog, which) -> {
            message.delete();
            dialog.dismiss();
        }));

        builder.build().show();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // At rest, reaching the bottom switches to always-scroll so new messages keep the view
        // pinned there. Otherwise the transcript mode is normal, and reaching the top with more
        // history loads older messages.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            MessageList.isScrolling = false;

            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                // 当来新消息后自动滚动到底部
                view.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            } else {
                view.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                if (view.getFirstVisiblePosition() == 0) {
                    if (MessageList.getInstance().isHasMore()) {
                        loadMore();
                    }
                }
            }
        } else {
            ((ChatActivity) mContext).hideInputView();
            MessageList.isScrolling = true;
        }
    }

    private void loadMore() {
        // refreshing() is set before a source is chosen, and the database is preferred over the
        // server. The database path resets the state in loadBefore; the server path is given this
        // adapter, whose refreshComplete is public.
        if (refreshState != REFRESH_STARTING) {
            refreshing();
            if (MessageList.getInstance().isDbHasMore()) {
                loadBefore();
            } else if (MessageList.getInstance().isServerHasMore()) {
                MessageList.getInstance().loadBeforeFromServer(this);
            }
        }
    }

    public void refreshComplete() {
        refreshState = REFRESH_IDLE;
    }

    public void refreshing() {
        refreshState = REFRESH_STARTING;
    }

    private void loadBefore() {
        // Loads 20 older messages on the network executor. The state is reset on the main thread
        // only after the load returns, so no second load can start while it runs.
        AppTools.getAppExecutors().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                MessageList.getInstance().loadBeforeFromDb(20);
                AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        refreshComplete();
                    }
                });
            }
        });
    }

    public long getTimestamp() {
        // Last message timestamp from the latest non-empty snapshot; 0 if no snapshot has had
        // messages.
        return mLastTimestamp;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity) mContext).hideInputView();
        // Views without a stored message do nothing beyond hiding the input.
        final Message message = (Message) v.getTag(R.id.chat_message_key);
        if (message == null) {
            return;
        }

        // A failed message is resent on any tap, before listener dispatch and even when no
        // listener is set.
        if (message.getStatus() == Message.STATUS_FAILED) {//发送失败的消息，点击后重新发送
            message.delete();
            message.setId(-1L);
            message.send();
        }

        if (mListener == null) {
            return;
        }
        {
            if (v.getId() == R.id.messageBody) {
                // Voice bodies whose status is 3 are not forwarded. Link bodies use a separate
                // callback, and other body types not listed here are ignored.
                if (message instanceof VoiceMessage && 3 != ((VoiceMessage) message).getVoiceStatus()) {
                    mListener.onMessageClick(v, message);
                } else if (message instanceof LinkMessage) {//链接分享特殊处理
                    mListener.onLinkMessageClick(v, message);
                } else if (message instanceof GameMessage) {
                    mListener.onMessageClick(v, message);
                } else if (message instanceof CommMessage) {
                    mListener.onMessageClick(v, message);
                } else if (message instanceof StatusMessage) {
                    mListener.onMessageClick(v, message);
                }
            } else if (v.getId() == R.id.iv_load_error || v.getId() == R.id.rl_voice_status) {
                mListener.onMessageClick(v, message);
            } else if (v.getId() == R.id.textSpace) {
                // A tap on the text space requests suggestions, sets flid_click to -1 so getView
                // keeps the control hidden, and rebinds the list.
                getFlirtAssistantData(message.getContent());
                SPTools.getUserSP().put("flid_click", -1L);
                v.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ((ChatActivity) mContext).hideInputView();
        // Always returns true to consume the event, so no ordinary click follows. The sheet is
        // shown before the listener is notified.
        final Message message = (Message) v.getTag(R.id.chat_message_key);
        showLongClickDialog(message);

        if (mListener != null)
            mListener.onMessageLongClick(v, message);
        return true;
    }

    public void getFlirtAssistantData(String question) {
        // A new repository is built for each request.
        HomeRepository homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
        homeRepository.getFlirtAssistantData(question, new DefaultSubscriber<FlirtAssistantEntity>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof BizException) {
                    // One specific business error code opens VipDialog; other errors are handled
                    // only by the default subscriber.
                    if (((BizException) e).getErrorBean().getCode() == 662401) {
                        VipDialog vipDialog = new VipDialog(mContext);
                        vipDialog.show();
                    }
                }
            }

            @Override
            public void onNext(FlirtAssistantEntity flirtAssistantEntity) {
                super.onNext(flirtAssistantEntity);
                // Returns without showing anything when the response, its word list, or the
                // context is missing. Otherwise the chosen suggestion is sent as a text through
                // ChatActivity.
                if (flirtAssistantEntity == null) {
                    return;
                }
                if (flirtAssistantEntity.words == null || flirtAssistantEntity.words.size() == 0) {
                    return;
                }
                if (mContext == null) {
                    return;
                }
                FlirtingAssistantDialog.showDialog(mContext, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        ((ChatActivity) mContext).sendText(value);
                    }
                }, flirtAssistantEntity.words, flirtAssistantEntity.surp_num, flirtAssistantEntity.is_vip);
            }
        });
    }

    /**
     * 消息点击事件
     */
    public interface OnMessageClickListener {
        /**
         * Called for body taps on voice, game, comm and status messages, and for taps on the
         * load-error and voice-status views.
         */
        void onMessageClick(View v, Message message);

        /**
         * Called after the adapter has already shown its own long-press sheet.
         */
        void onMessageLongClick(View v, Message message);

        /**
         * Called only for taps on the body of a LinkMessage.
         */
        void onLinkMessageClick(View v, Message message);
    }

}
