/*
 * Builds the list-row views of a couple's chat screen from Message objects: a header with the
 * couple photo, partner avatar, sleep status and day count, one row per message chosen by its kind
 * and sender, and reply rows nested inside message rows. getMessageView and getReplyMessageView
 * dispatch to per-kind builders, and each row they build gets appendReSendAndDeleteListener, whose
 * handlers read the Message back from the view tag. Message rows call appendReply, which passes
 * the message and its row-kind constant to a ReplyListAdapter. Resend, delete, mark-read and width
 * caching send the "com.ixvirio.refreshMessageListView" broadcast, and static fields hold the
 * couple-photo cache and the single sleep timer shared by all headers.
 */
package com.ixvirio.app.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.helper.FaceFactory;
import com.ixvirio.app.helper.location.LocationHelper;
import com.ixvirio.app.helper.location.LocationResponse;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.PlayerHelper;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * 消息制造者指定ListView消息种类，并添加消息处理方法
 *
 */
public class MessageMake {

    /**
     * Row-kind codes passed as messageType into appendReply and the reply builders; STATE and
     * PHOTO select the "2" reply layouts and the "reply_contentTextView_width" key, while SSN and
     * VOICE select the other layouts and the "reply_contentTextView_width2" key.
     */
    private static final int MESSAGETYPE_SSN = 0; //普通消息
    private static final int MESSAGETYPE_STATE = 1;//状态消息
    private static final int MESSAGETYPE_PHOTO = 2;//图片消息
    private static final int MESSAGETYPE_VOICE = 3;//语音消息

    /**
     * Last couple photo loaded in getHeader, kept across calls so a rebuilt header can show it
     * without loading again; it is reused only while it is not recycled and while
     * coupleImageCacheBitmapURL matches the URL built from the current pref.
     */
    public static Bitmap coupleImageCacheBitmap = null;
    private static String coupleImageCacheBitmapURL = null;

    /**
     * Drives the once-per-second sleep timer in the header; it is created once at class
     * initialisation, so every header shares it.
     */
    private static Handler handler = new Handler();

    /**
     * Ticking runnable of the newest header; getHeader removes it from the handler before
     * scheduling a replacement, so headers built earlier stop updating.
     */
    private static Runnable runnable = null;

    /**
     * One listener shared by every reply button; it acts on the Message stored as the clicked
     * view's tag, so each button needs setTag before this listener is attached, and a null tag
     * makes the click do nothing.
     */
    private static OnClickListener replyButtonWithMessageClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Message message = (Message) v.getTag();
            if (null != message) {
                // A message still sending ignores the click, a failed one only shows a toast, and
                // any other status starts a reply to it.
                if (message.getStatus() != MessageConstParams.MessageSendStatus.Sending) {
                    if (message.getStatus().equals(MessageConstParams.MessageSendStatus.Error)) {
                        Toast.makeText(HomeActivity.getInstance(), "不能回复", Toast.LENGTH_SHORT).show();
                    } else {
                        HomeActivity.getInstance().replyStart(message);
                    }
                }
            }
        }
    };

    /**
     * 获取Header视图
     *
     * @return
     */
    public static View getHeader() {

        //Header ： 情侣照片、头像、相爱天数，等
        View view =LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.messageitemcouplephoto, null);

        ImageButton imageButtonCouplePhoto = view.findViewById(R.id.imageButtonCouplePhoto);

        // The couple photo spans the screen width with a fixed height ratio of 0.64375; e.g. a
        // 1080 px wide screen gives 1080 × 0.64375 = 695.25, truncated to 695 px.
        RelativeLayout.LayoutParams imageButtonCouplePhotoParams = new RelativeLayout.LayoutParams(
                ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 0.64375));
        imageButtonCouplePhoto.setLayoutParams(imageButtonCouplePhotoParams);

        // The pref counts as set only when it is not the string "null" and is longer than five
        // characters; otherwise the button keeps the layout's default image.
        if (!UserPrefs.getString("couple_photo", "null").equals("null") &&
                UserPrefs.getString("couple_photo", "null").length() > 5) {

            final String coupleImageUrl = Ixvirio.getImageURL(UserPrefs.getString("couple_photo", null));

            // The cached bitmap is used only if it exists, has not been recycled and came from the
            // same URL; every other case loads the URL again.
            if (coupleImageCacheBitmap != null && !coupleImageCacheBitmap.isRecycled() && coupleImageUrl.equals(coupleImageCacheBitmapURL)) {
                imageButtonCouplePhoto.setImageBitmap(coupleImageCacheBitmap);
            } else {
                ImageUtils.showImageWithUrl(imageButtonCouplePhoto, coupleImageUrl, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted() {
                    }

                    @Override
                    public void onLoadingFailed(FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(Bitmap bmp) {
                        // Only a completed load fills the cache, so a failed or cancelled load
                        // leaves the earlier cache untouched and the next header tries again.
                        coupleImageCacheBitmap = bmp;
                        coupleImageCacheBitmapURL = coupleImageUrl;
                    }

                    @Override
                    public void onLoadingCancelled() {

                    }
                });
            }
        }
        // Uploading needs external storage, so while storage is unmounted the click only shows a
        // toast.
        imageButtonCouplePhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!IxvirioFun.getExternalStorageState()) {
                    IxvirioFun.showSDCardUnMountedToast(HomeActivity.getInstance());
                } else {
                    HomeActivity.getInstance().uploadCouplePhoto();
                }
            }
        });

        ImageView imageViewHeadicoPhoto = view.findViewById(R.id.imageViewHeadicoPhoto);
        // The avatar URL is kept in the tag, which both showCircleHeadico and the click handler
        // below read.
        imageViewHeadicoPhoto.setTag(Ixvirio.getImageURL(UserPrefs.getString("lover_avatar", null)));
        MessageListHelper.showCircleHeadico(imageViewHeadicoPhoto);
        imageViewHeadicoPhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null tag opens the avatar dialog with null; otherwise the tag's string form is
                // passed.
                if (v.getTag() == null) {
                    HomeActivity.getInstance().showAvatarDialog(null);
                } else {
                    HomeActivity.getInstance().showAvatarDialog(v.getTag().toString());
                }
            }
        });
        // With an empty message list the whole sleep block is skipped and the status views keep
        // the layout's defaults.
        if (MessageList.getInstance().size() != 0) {

            // Sleep status shows only when the partner's first message in the list is a read "008"
            // status; in every other case the status area is hidden and the timer removed in the
            // else branch.
            final Message sleepMessage = getSleepMessage();
            if (sleepMessage != null && sleepMessage.getSenderUserType() == UserType.Ta && sleepMessage.getStatusTypeID().equals("008") && !sleepMessage.isUnread()) {
                view.findViewById(R.id.layout_avatar_sleep).setBackgroundResource(R.drawable.home_couple_avatar_status_bg);
                view.findViewById(R.id.layout_status).setVisibility(View.VISIBLE);
                view.findViewById(R.id.imgButtonClock).setVisibility(View.VISIBLE);
                final TextView tvSleepState = view.findViewById(R.id.tvSleepState);
                final TextView tvSleepInterval = view.findViewById(R.id.tvSleepInterval);
                SimpleDateFormat df;
                try {
                    // The sleep start is getCreatedAtFull parsed as "yyyy-MM-dd HH:mm:ss" in the
                    // default time zone; if parsing or any later step in this block throws, the
                    // catch only logs it, leaving the timer and clock button not set up.
                    df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    df.setTimeZone(TimeZone.getDefault());
                    final Date sleepDate = df.parse(sleepMessage.getCreatedAtFull());

                    tvSleepInterval.setText(getSleepTime(sleepDate));
                    // Stops the previous header's runnable before the field is replaced, so only
                    // this header's label keeps ticking.
                    handler.removeCallbacks(runnable);
                    // Reposts itself every 1000 ms, so the label keeps counting until a later
                    // getHeader removes it from the handler.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            tvSleepInterval.setText(getSleepTime(sleepDate));
                            handler.postDelayed(this, 1000);
                        }
                    };
                    handler.postDelayed(runnable, 1000);

                    ImageButton btnSleepClock = view.findViewById(R.id.imgButtonClock);
                    // The alarm clock is offered only when the status flag is the string "true"
                    // and the status integer is positive; any other value gets the disabled clock
                    // image with no click handler.
                    if (sleepMessage.getStatusFlag().equals("true") && sleepMessage.getStatusInteger() > 0) {
                        // A false wake state enables the clock button; a true one shows the
                        // "已发送闹钟" text and the disabled clock instead.
                        if (!sleepMessage.getWakeState()) {
                            tvSleepState.setText("正在睡觉");
                            btnSleepClock.setOnTouchListener(UiUtils.addPressedEffect);
                            btnSleepClock.setBackgroundResource(R.drawable.alarm_clock_enable);
                            btnSleepClock.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    // The dialog title shows the elapsed sleep in hours and
                                    // minutes; only the positive button calls updateForSleep,
                                    // passing the clicked button and the state label.
                                    new AlertDialog.Builder(HomeActivity.getInstance())
                                            .setTitle("TA睡了" + getSleepTimeForAlertDialog(sleepDate) + "\n确定发送闹铃吗？")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    sleepMessage.updateForSleep(true, (ImageButton) v, tvSleepState);
                                                }
                                            }).create().show();
                                }
                            });
                        } else {
                            tvSleepState.setText("已发送闹钟");
                            btnSleepClock.setBackgroundResource(R.drawable.alarm_clock_disable);
                        }
                    } else {
                        btnSleepClock.setBackgroundResource(R.drawable.alarm_clock_disable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a qualifying sleep message the status area and clock are hidden and any
                // ticking sleep timer is removed, so no older label keeps updating.
                view.findViewById(R.id.layout_avatar_sleep).setBackgroundColor(Color.TRANSPARENT);
                view.findViewById(R.id.layout_status).setVisibility(View.GONE);
                view.findViewById(R.id.imgButtonClock).setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
            }
        }

        TextView textview_couple_time = view.findViewById(R.id.textViewXiangai);
        // love_time is treated as seconds, since it is multiplied by 1000 below; 0 means unset and
        // shows "?" instead of a day count.
        final int timestamp = UserPrefs.getInt("love_time", 0);
        if (timestamp != 0) {
            textview_couple_time.setText("我们已相爱 " + MessageMakeHelper.getLoverTimes(timestamp) + " 天");
        } else {
            textview_couple_time.setText("我们已相爱 ? 天");
        }
        textview_couple_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast binds to timestamp before the multiplication, so the millisecond value
                // is computed in long; e.g. 1,500,000,000 × 1000 would overflow an int.
                HomeActivity.getInstance().changeCoupleTime((TextView) v, (long) timestamp * 1000);
            }
        });

        return view;
    }

    /**
     * 从MessageList中获取需要显示的“睡觉”状态消息
     *
     * @return
     */
    private static Message getSleepMessage() {

        // Walks the list from its start and stops at the first message sent by the partner; that
        // message is returned only if it is a read "f012" message with status type "008",
        // otherwise null, even when a later partner message would match.
        Message resultMessage = null;
        Iterator<Message> iterator = MessageList.getInstance().iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message.getSenderUserType() == UserType.Ta) {
                if (message.getTypeId().equals("f012") && message.getStatusTypeID().equals("008") && !message.isUnread()) {
                    resultMessage = message;
                }
                break;
            }
        }

        return resultMessage;
    }

    /**
     * 睡觉时间
     *
     * @param start_date
     * @return
     */
    private static String getSleepTime(Date start_date) {
        // Elapsed time from start_date to now split into whole hours, leftover minutes and
        // leftover seconds, each padded to two digits; e.g. 3,725,000 ms gives hour 1, min 62 − 60
        // = 2, seconds 3725 − 3600 − 120 = 5, so "01:02:05", and hours above 99 print with more
        // digits.
        Date end_date = new Date();
        long sleepTime = end_date.getTime() - start_date.getTime();

        long hour = sleepTime / (3600 * 1000);
        long min = sleepTime / (60 * 1000) - hour * 60;
        long seconds = sleepTime / 1000 - hour * 3600 - min * 60;

        return new StringBuilder(String.format("%02d", hour)).append(":").append(String.format("%02d", min)).append(":").append(String.format("%02d", seconds)).toString();
    }

    /**
     * 睡觉时间（用于对话框显示）
     *
     * @param start_date
     * @return
     */
    static String getSleepTimeForAlertDialog(Date start_date) {
        // Same split as getSleepTime but without seconds or padding; e.g. 3,725,000 ms gives hour
        // 1 and min 2, so "1小时2分钟".
        Date end_date = new Date();
        long sleepTime = end_date.getTime() - start_date.getTime();

        long hour = sleepTime / (3600 * 1000);
        long min = sleepTime / (60 * 1000) - hour * 60;

        return new StringBuilder(String.format("%d", hour)).append("小时").append(String.format("%d", min)).append("分钟").toString();
    }

    /**
     * 根据消息进行制造View
     *
     * @param message 消息
     * @return 一个View
     */
    public static View getMessageView(Message message) {

        View view = null;

        // Text, photo and status messages from the partner that are still unread all get the same
        // unread row, which must be tapped to read; voice messages always get the voice row, which
        // shows its own unread look.
        if (message.IsSSN()) {

            if (message.isUnread() && message.getSenderUserType() == UserType.Ta) {

                view = UnreadMessageMake(message, view);

            } else {
                view = SSNMessageMake(message, view);
            }


        } else if (message.IsPhoto()) {

            if (message.isUnread() && message.getSenderUserType() == UserType.Ta) {

                view = UnreadMessageMake(message, view);

            } else {
                view = PhotoMessageMake(message, view);
            }


        } else if (message.IsStatus()) {

            if (message.isUnread() && message.getSenderUserType() == UserType.Ta) {

                view = UnreadMessageMake(message, view);

            } else {
                view = StatusMessageMake(message, view);
            }
        } else if (message.isVoice()) {
            view = VoiceMessageMake(message, view);
        } else {
            // Any other kind becomes an empty View, so the list still receives a non-null row
            // carrying the message tag.
            view = new View(Ixvirio.getInstance());
        }

        // Click handlers find the message through this tag; appendReSendAndDeleteListener sets the
        // same tag again.
        view.setTag(message);
        //给View附加一个重发监听+新增删除功能
        appendReSendAndDeleteListener(view, message);

        return view;
    }

    /**
     * 获取回复消息
     *
     * @param message
     * @param messageType ：所添加的listview在owner中的type
     * @return
     */
    public static View getReplyMessageView(Message message, int messageType) {

        View view = null;

        // Each check picks one reply row kind; if none matches, view stays null, gets no listeners
        // and is returned as null.
        if (message.IsReplySSNMessage()) {
            if (message.isUnread() && message.getSenderUserType() == UserType.Ta) {
                view = UnreadReplySSNMessageMake(message, messageType);
            } else {
                view = ReplySSNMessageMake(message, messageType);
            }

            // Only the user's own text replies get a send-status mark.
            if (message.getSenderUserType() == UserType.Wo) {
                MessageMakeHelper.markReplyStatus(view, message.getStatus());
            }
        } else if (message.IsReplyVoiceMessage()) {
            view = ReplyVoiceMessageMake(message, messageType);
        } else if (message.IsReplyButton()) {
            view = ReplyButtonMake(message);
        } else if (message.IsReplyingMessage()) {
            view = ReplyTempMessageMake(message, messageType);
        }

        if (view != null) {
            appendReSendAndDeleteListener(view, message);
        }

        return view;
    }

    /**
     * 向View添加重发与删除的事件
     *
     * @param view
     * @param message
     */
    public static void appendReSendAndDeleteListener(View view, final Message message) {
        // Handlers below read the Message from the tag at click time rather than from the
        // parameter, so they act on whatever message the view carries then.
        view.setTag(message);
        // Only failed sends become clickable for resend; confirming calls reSend and broadcasts
        // the refresh action so the list is rebuilt with the new status.
        if (message.getStatus() == MessageConstParams.MessageSendStatus.Error) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Message message = (Message) v.getTag();
                    new AlertDialog.Builder(HomeActivity.getInstance())
                            .setTitle("重新发送")
                            .setMessage(null)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    message.reSend();

                                    Intent listViewIntend = new Intent("com.ixvirio.refreshMessageListView");
                                    Ixvirio.getInstance().sendBroadcast(listViewIntend);
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            }).show();
                }
            });
        }

        //我的消息才可删除
        if (message.getSenderUserType() == UserType.Wo) {
            // Long press is enabled only on the user's own messages; confirming deletes the
            // message and broadcasts the same refresh action.
            view.setLongClickable(true);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final Message message = (Message) v.getTag();
                    new AlertDialog.Builder(HomeActivity.getInstance())
                            .setTitle("删除消息？")
                            .setMessage(null)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    message.delete();

                                    Intent listViewIntend = new Intent("com.ixvirio.refreshMessageListView");
                                    Ixvirio.getInstance().sendBroadcast(listViewIntend);
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            }).show();
                    // Returns true, so the long press is consumed and no click follows.
                    return true;
                }
            });
        }
    }

    /**
     * 普通消息（通常）
     *
     * @param message
     * @param view
     * @return
     */
    public static View SSNMessageMake(Message message, View view) {
        View itemView = null;
        LayoutInflater layoutInflater = LayoutInflater.from(Ixvirio.getInstance());

        // Own messages use the right-hand layout with a send-status mark; partner messages use the
        // left-hand layout without one.
        if (message.getSenderUserType() == UserType.Wo) {
            itemView = layoutInflater.inflate(R.layout.messageitemssnright, null);

            MessageMakeHelper.markStatusForSSN(itemView, message.getStatus());

        } else {
            itemView = layoutInflater.inflate(R.layout.messageitemssnleft, null);

        }
        TextView contentTextView = itemView.findViewById(R.id.textViewMessageContent);
        contentTextView.setText(message.getContent());
        // Emoticon rendering runs after setText so it works on the message content already in the
        // view.
        FaceFactory.getInstance().render(contentTextView);    //表情

        //时间
        TextView createdAtTextView = itemView.findViewById(R.id.textViewCreatedAt);
        // For the user's own message that is sending or failed the time is GONE and takes no
        // space; every other case shows getCreatedAt.
        if (message.getSenderUserType() == UserType.Wo &&
                (message.getStatus() == MessageConstParams.MessageSendStatus.Sending
                        || message.getStatus() == MessageConstParams.MessageSendStatus.Error)) {

            createdAtTextView.setVisibility(View.GONE);

        } else {
            createdAtTextView.setVisibility(View.VISIBLE);
            createdAtTextView.setText(message.getCreatedAt());
        }
        //回复
        appendReply(message, itemView, MESSAGETYPE_SSN);

        ImageView imageViewHeadicoPhoto = itemView.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());

        return itemView;
    }

    public static View VoiceMessageMake(Message message, View view) {
        View itemView = null;
        LayoutInflater layoutInflater = LayoutInflater.from(Ixvirio.getInstance());

        // Partner clips use the left layout; own clips use the right layout plus a send-status
        // mark.
        if (message.getSenderUserType() == UserType.Ta) {
            itemView = layoutInflater.inflate(R.layout.messageitemvoiceleft, null);
        } else {
            itemView = layoutInflater.inflate(R.layout.messageitemvoiceright, null);
            MessageMakeHelper.markStatusForVoice(itemView, message.getStatus());
        }

        TextView createdAtTextView = itemView.findViewById(R.id.textViewCreatedAt);
        // Here a sending or failed own clip makes the time INVISIBLE, so it keeps its space,
        // unlike the text row which uses GONE.
        if (message.getSenderUserType() == UserType.Wo &&
                (message.getStatus() == MessageConstParams.MessageSendStatus.Sending
                        || message.getStatus() == MessageConstParams.MessageSendStatus.Error)) {

            createdAtTextView.setVisibility(View.INVISIBLE);

        } else {
            createdAtTextView.setVisibility(View.VISIBLE);
            createdAtTextView.setText(message.getCreatedAt());
        }

        RelativeLayout layoutVoiceBg = itemView.findViewById(R.id.voiceMessageContent);
        ViewGroup.LayoutParams params = layoutVoiceBg.getLayoutParams();
        // The bubble grows with clip length: 90 plus 2.5 per unit of duration, converted by
        // dip2px; e.g. a duration of 10 gives 90 + 25 = 115 before conversion.
        params.width = IxvirioFun.dip2px((float) (90 + 2.5 * message.getDuration()));
        layoutVoiceBg.setLayoutParams(params);

        TextView tvVoiceDuration = itemView.findViewById(R.id.tvVoiceTime);
        // The label is the duration followed by two apostrophes, e.g. 12 becomes "12''".
        tvVoiceDuration.setText(new StringBuilder(String.valueOf(String.valueOf(message.getDuration()))).append("''").toString());
        RelativeLayout layout = itemView.findViewById(R.id.voiceMessageContent);
        // Playback is attached before the colours are set; the colours below only reflect the read
        // state at build time.
        initVoiceButtonStatus(layout, tvVoiceDuration, message);
        // Only an unread partner clip gets the unread background, unread bugle icon and white
        // duration; read partner clips and all own clips share the gray read look.
        if (message.getSenderUserType() == UserType.Ta) {
            if (message.isUnread()) {
                layout.setBackgroundResource(R.drawable.voice_unread);
                ((ImageView) itemView.findViewById(R.id.image_bugle)).setImageResource(R.drawable.voice_bugle_unread);
                tvVoiceDuration.setTextColor(Color.WHITE);

            } else {
                layout.setBackgroundResource(R.drawable.voice_read);
                ((ImageView) itemView.findViewById(R.id.image_bugle)).setImageResource(R.drawable.voice_left_reading3);
                tvVoiceDuration.setTextColor(Color.GRAY);
            }
        } else {
            layout.setBackgroundResource(R.drawable.voice_read);
            ((ImageView) itemView.findViewById(R.id.image_bugle)).setImageResource(R.drawable.voice_left_reading3);
            tvVoiceDuration.setTextColor(Color.GRAY);
        }
        appendReply(message, itemView, MESSAGETYPE_VOICE);

        ImageView imageViewHeadicoPhoto = itemView.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());

        return itemView;
    }

    /**
     * 播放按钮，初始化
     *
     * @param voiceView
     * @param tvVoiceDuration
     * @param message
     */
    private static void initVoiceButtonStatus(final ViewGroup voiceView, final TextView tvVoiceDuration, final Message message) {
        voiceView.setOnTouchListener(UiUtils.addPressedEffect);
        voiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playing a partner's unread clip marks it read first, and the bubble switches to
                // the read look at once without waiting for a list rebuild.
                if (message.isUnread() && message.getSenderUserType() == UserType.Ta) {
                    message.readMessage();
                }
                voiceView.setBackgroundResource(R.drawable.voice_read);
                tvVoiceDuration.setTextColor(Color.GRAY);
                // The bugle and progress views are looked up inside the clicked bubble; the icon
                // is hidden and the progress shown before PlayerHelper plays the message with both
                // views.
                ImageView imgBugle = view.findViewById(R.id.image_bugle);
                ProgressBar proReading = view.findViewById(R.id.proReading);
                imgBugle.setVisibility(View.GONE);
                proReading.setVisibility(View.VISIBLE);
                PlayerHelper.getInstance().play(message, imgBugle, proReading);
            }
        });
    }

    /**
     * 新消息
     *
     * @param message
     * @param view
     * @return
     */
    public static View UnreadMessageMake(Message message, View view) {
        // One unread layout serves every message kind routed here, holding a read button and the
        // avatar.
        View itemView = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.messageitemssnleftunread, null);

        ImageButton imageButtonRead = itemView.findViewById(R.id.imageButtonRead);
        imageButtonRead.setOnTouchListener(UiUtils.addPressedEffect);
        // The click handler reads the message from this tag rather than the parameter.
        imageButtonRead.setTag(message);
        imageButtonRead.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                final Message message = (Message) v.getTag();

                // A partner's location message with status integer below 2 also starts a location
                // lookup; its result arrives later in success, while the lines after this block
                // mark the message read and broadcast straight away.
                if (message.messageSenderisTA() && message.isLocationMessage() &&
                        message.getStatusInteger() < 2) {

                    LocationHelper.getInstance().getLocation(new LocationResponse() {
                        @Override
                        public void success(String longitude, String latitude) {

                            if (message.messageSenderisTA()) {
                                boolean mesageIsLocationMessage = message.isLocationMessage();
                                try {
                                    if (mesageIsLocationMessage) {

                                        // The content is JSON; only a message whose "checked"
                                        // field is the string "false" is updated, so a checked one
                                        // is never recalculated.
                                        JSONObject contentJSON = new JSONObject(message.getContent());


                                        if (contentJSON.getString("checked").equals("false")) {

                                            // The status flag holds two numbers separated by a
                                            // colon; a flag without a colon or with a non-number
                                            // throws, and the catch below only logs it.
                                            final String[] messageFlagSplit = message.getStatusFlag().split(":");
                                            final double messageLongitude = Double.parseDouble(messageFlagSplit[1]);
                                            final double messageLatitude = Double.parseDouble(messageFlagSplit[0]);
                                            final double locationLongitude = Double.parseDouble(latitude);
                                            final double locationLatitude = Double.parseDouble(longitude);

                                            double distance = IxvirioFun.distanceByLngLat(messageLongitude, messageLatitude,
                                                    locationLongitude, locationLatitude);
                                            // The distance less 100 picks one of four texts: below
                                            // 100, below 200, below 1000 with the whole number
                                            // inserted, or otherwise a value in thousands; e.g.
                                            // distance 350 gives subDistance 250, the third text
                                            // with 250.
                                            double subDistance = distance - 100;

                                            String contentString = "";
                                            if (subDistance < 100) {
                                                contentString = Ixvirio.getInstance().getString(R.string.locationstatuscontent1);
                                                message.updateLocationMessage(contentString, true);
                                            } else if (subDistance < 200) {
                                                contentString = Ixvirio.getInstance().getString(R.string.locationstatuscontent2);
                                                message.updateLocationMessage(contentString, true);
                                            } else if (subDistance < 1000) {
                                                contentString = Ixvirio.getInstance().getString(R.string.locationstatuscontent3);
                                                contentString = String.format(contentString, (int) subDistance);
                                                message.updateLocationMessage(contentString, true);
                                            } else {
                                                contentString = Ixvirio.getInstance().getString(R.string.locationstatuscontent4);
                                                // Truncates to one decimal in units of 1000; e.g.
                                                // subDistance 2345 gives (int) 23.45 = 23, then 23 /
                                                // 10.0 = 2.3.
                                                double ss = (int) (subDistance / 100) / 10.0;
                                                contentString = String.format(contentString, ss);
                                                message.updateLocationMessage(contentString, true);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void failed(int code) {

                        }
                    });
                }

                // Runs whether or not a location lookup was started or has finished, so the row is
                // rebuilt as read immediately.
                message.readMessage();
                Intent listViewIntend = new Intent("com.ixvirio.refreshMessageListView");
                Ixvirio.getInstance().sendBroadcast(listViewIntend);
            }
        });

        ImageView imageViewHeadicoPhoto = itemView.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());

        return itemView;
    }

    /**
     * 图片消息
     *
     * @param message
     * @param view
     * @return
     */
    public static View PhotoMessageMake(final Message message, View view) {
        View itemView = null;
        LayoutInflater layoutInflater = LayoutInflater.from(Ixvirio.getInstance());


        if (message.getSenderUserType() == UserType.Wo) {
            itemView = layoutInflater.inflate(R.layout.messageitemphotoright, null);
        } else {
            itemView = layoutInflater.inflate(R.layout.messageitemphotoleft, null);
        }

        final ImageView imageViewContent = itemView.findViewById(R.id.imageViewContent);

        // Long press stays off only for photos with status integer -2; for any other value
        // setOnLongClickListener below turns it back on.
        imageViewContent.setLongClickable(false);

        // The photo URL is also the tag, which the click handler passes to ImageBrowsers.
        imageViewContent.setTag(message.getPhotoUrl());
        MessageMakeHelper.showMessagePhoto(imageViewContent, message.getPhotoSize(), message.getPhotoUrl());

        // A status integer of -2 leaves the photo with no click or long-click handlers.
        if (message.getStatusInteger() != -2) {
            imageViewContent.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    HomeActivity.getInstance().ImageBrowsers(v.getTag().toString());
                }
            });

            imageViewContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press offers delete for a photo from either sender, unlike
                    // appendReSendAndDeleteListener, which offers it only on own messages.
                    new AlertDialog.Builder(HomeActivity.getInstance())
                            .setTitle("删除消息？")
                            .setMessage(null)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    message.delete();

                                    Intent listViewIntend = new Intent("com.ixvirio.refreshMessageListView");
                                    Ixvirio.getInstance().sendBroadcast(listViewIntend);
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            }).show();
                    return false;
                }
            });
        }

        final ProgressBar progressBar = itemView.findViewById(R.id.progress_add);
        progressBar.setVisibility(View.GONE);
        final ImageButton imgButtonAdd = itemView.findViewById(R.id.imgBtnAddToAlbum);
        imgButtonAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each click sends a request adding this message's photo to the album by message
                // id; start swaps the button for a progress bar, and success, failure and error
                // each swap them back.
                new HttpHelper(new NetResponse() {
                    @Override
                    public void success(JSONObject respose) throws JSONException {
                        // A false "success" shows the server's "msg" text as the toast.
                        if (respose.getBoolean("success")) {
                            imgButtonAdd.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(HomeActivity.getInstance(), "成功添加到相册", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HomeActivity.getInstance(), respose.getString("msg"), Toast.LENGTH_SHORT).show();
                            imgButtonAdd.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void start() {
                        imgButtonAdd.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void error() {
                        imgButtonAdd.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(HomeActivity.getInstance(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                }).addPhotos(message.getId());
            }
        });

        ImageButton imageButtonReply = itemView.findViewById(R.id.imageButtonReply);
        // The reply button appears only for partner photos that have no reply yet; otherwise it is
        // hidden.
        if (message.getSenderUserType() == UserType.Ta && !message.hasReply()) {
            imageButtonReply.setTag(message);
            imageButtonReply.setOnClickListener(replyButtonWithMessageClickListener);
        } else {
            imageButtonReply.setVisibility(View.GONE);
        }

        TextView createdAtTextView = itemView.findViewById(R.id.textViewCreatedAt);
        createdAtTextView.setText(message.getCreatedAt());

        if (message.getSenderUserType() == UserType.Wo) {
            MessageMakeHelper.markStatusWithPhotoMessage(itemView, message.getStatus());
        }

        TextView contentTextView = itemView.findViewById(R.id.textViewMessageContent);
        contentTextView.setText(message.getPhotoTitle());
        // An empty photo title hides the caption; otherwise emoticons are rendered in it.
        if (contentTextView.getText().length() > 0) {
            FaceFactory.getInstance().render(contentTextView);
        } else {
            contentTextView.setVisibility(View.GONE);
        }

        appendReply(message, itemView, MESSAGETYPE_PHOTO);
        ImageView imgAvatar = itemView.findViewById(R.id.imageViewHeadicoPhoto);
        // Photo rows use showHeadicoForPic rather than showHeadico for the avatar.
        MessageListHelper.showHeadicoForPic(imgAvatar, message.getSenderUserType());
        return itemView;
    }

    /***
     * 状态消息
     *
     * @param message
     * @param view
     * @return
     */
    public static View StatusMessageMake(Message message, View view) {
        LayoutInflater layoutInflater = LayoutInflater.from(Ixvirio.getInstance());
        View itemView = null;
        // Status types "022" and "023" use a shared layout with no reply button set up, whatever
        // the sender; other partner statuses get the left layout with a reply button unless
        // already replied to; own statuses get the right layout with a send-status mark.
        if (message.getStatusTypeID().equals("022") || message.getStatusTypeID().equals("023")) {
            itemView = layoutInflater.inflate(R.layout.messageitemstatusall, null);
        } else if (message.getSenderUserType() == UserType.Ta && message.getStatusTypeID().equals("008")) {
            itemView = layoutInflater.inflate(R.layout.messageitemstatusleft, null);
            ImageButton imageButtonReply = itemView.findViewById(R.id.imageButtonReply);
            if (message.hasReply()) {
                imageButtonReply.setVisibility(View.GONE);
            } else {
                imageButtonReply.setTag(message);
                imageButtonReply.setOnClickListener(replyButtonWithMessageClickListener);
            }
        } else if (message.getSenderUserType() == UserType.Wo) {
            itemView = layoutInflater.inflate(R.layout.messageitemstatusright, null);
            MessageMakeHelper.makeStateForStatus(itemView, message.getStatus());
        } else {
            itemView = layoutInflater.inflate(R.layout.messageitemstatusleft, null);
            ImageButton imageButtonReply = itemView.findViewById(R.id.imageButtonReply);
            if (message.hasReply()) {
                imageButtonReply.setVisibility(View.GONE);
            } else {
                imageButtonReply.setTag(message);
                imageButtonReply.setOnClickListener(replyButtonWithMessageClickListener);
            }
        }

        ImageView imageButtonStatusIcon = itemView.findViewById(R.id.imageButtonStatusIcon);

        String iconUrl = MessageMakeHelper.getIconWithStatusid(message.getStatusTypeID());
        // The icon is resolved by drawable name in the app package, using the name returned for
        // the status type id.
        int iconResourcesID = Ixvirio.getInstance().getResources().getIdentifier(iconUrl, "drawable", "com.ixvirio.app");
        imageButtonStatusIcon.setImageResource(iconResourcesID);

        TextView contentTextView = itemView.findViewById(R.id.textViewMessageContent);
        contentTextView.setText(message.getStatusContent());

        TextView createdAtTextView = itemView.findViewById(R.id.textViewCreatedAt);
        // Here the time is hidden while sending or failed for either sender, and made INVISIBLE so
        // it keeps its space.
        if (message.getStatus() != MessageConstParams.MessageSendStatus.Sending &&
                message.getStatus() != MessageConstParams.MessageSendStatus.Error) {
            createdAtTextView.setVisibility(View.VISIBLE);
            createdAtTextView.setText(message.getCreatedAt());
        } else {
            createdAtTextView.setVisibility(View.INVISIBLE);
        }
        appendReply(message, itemView, MESSAGETYPE_STATE);

        ImageView imageViewHeadicoPhoto = itemView.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());

        return itemView;
    }

    /**
     * 回复消息
     *
     * @param message
     * @param messageType
     * @return
     */
    public static View ReplySSNMessageMake(final Message message, final int messageType) {

        View view = null;
        // STATE and PHOTO parents use the "2" reply layout and width key; SSN and VOICE parents
        // use the others.
        if (messageType == MESSAGETYPE_STATE || messageType == MESSAGETYPE_PHOTO) {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replymessageitem2, null);
        } else {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replymessageitem, null);
        }


        ImageView imageViewHeadicoPhoto = view.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());

        final TextView contentTextView = view.findViewById(R.id.textViewMessageContent);
        contentTextView.setText(message.getContent());

        RelativeLayout.LayoutParams contentTextViewParams = (RelativeLayout.LayoutParams) contentTextView.getLayoutParams();

        int contentTextViewWidth;
        if (messageType == MESSAGETYPE_STATE || messageType == MESSAGETYPE_PHOTO) {
            contentTextViewWidth = AppSettings.getInt("reply_contentTextView_width", -1);
        } else {
            contentTextViewWidth = AppSettings.getInt("reply_contentTextView_width2", -1);
        }

        // The text width is cached in AppSettings per layout group, with -1 meaning not measured
        // yet.
        if (contentTextViewWidth != -1) {
            contentTextViewParams.width = contentTextViewWidth;
        } else {
            // On the first build without a cached width, the measured width is saved after layout
            // and the refresh broadcast rebuilds the list so later rows get the fixed width; the
            // listener stays registered but rereads the setting and writes only while it is still
            // -1.
            ViewTreeObserver vto = contentTextView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int contentTextViewWidth;

                    if (messageType == MESSAGETYPE_STATE || messageType == MESSAGETYPE_PHOTO) {
                        contentTextViewWidth = AppSettings.getInt("reply_contentTextView_width", -1);
                    } else {
                        contentTextViewWidth = AppSettings.getInt("reply_contentTextView_width2", -1);
                    }

                    if (contentTextViewWidth == -1) {
                        if (messageType == MESSAGETYPE_STATE || messageType == MESSAGETYPE_PHOTO) {
                            AppSettings.setInt("reply_contentTextView_width", contentTextView.getWidth());
                        } else {
                            AppSettings.setInt("reply_contentTextView_width2", contentTextView.getWidth());
                        }
                        Intent listViewIntend = new Intent("com.ixvirio.refreshMessageListView");
                        Ixvirio.getInstance().sendBroadcast(listViewIntend);
                    }
                }
            });
        }

        // Applied whether or not the width was changed above.
        contentTextView.setLayoutParams(contentTextViewParams);

        FaceFactory.getInstance().render(contentTextView);

        TextView createdAtTextView = view.findViewById(R.id.textViewCreatedAt);
        // Reply time shows unless the reply is sending or failed, in which case it is GONE.
        if (message.getStatus() != MessageConstParams.MessageSendStatus.Sending &&
                message.getStatus() != MessageConstParams.MessageSendStatus.Error) {

            createdAtTextView.setVisibility(View.VISIBLE);
            createdAtTextView.setText(message.getCreatedAt());
        } else {
            createdAtTextView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 未读后回复消息
     *
     * @param message
     * @param messageType
     * @return
     */
    public static View UnreadReplySSNMessageMake(Message message, final int messageType) {

        View view = null;

        // Photo and status parents get the "unread2" layout; the rest get the plain unread reply
        // layout.
        if (messageType == MESSAGETYPE_PHOTO || messageType == MESSAGETYPE_STATE) {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replymessageitemunread2, null);
        } else {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replymessageitemunread, null);
        }

        ImageButton imageButtonRead = view.findViewById(R.id.imageButtonRead);
        imageButtonRead.setOnTouchListener(UiUtils.addPressedEffect);
        imageButtonRead.setTag(message);
        imageButtonRead.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks the tagged message read and broadcasts refresh so the row is rebuilt as a
                // normal reply.
                Message message = (Message) v.getTag();
                message.readMessage();

                Intent listViewIntend = new Intent("com.ixvirio.refreshMessageListView");
                Ixvirio.getInstance().sendBroadcast(listViewIntend);
            }
        });

        ImageView imageViewHeadicoPhoto = view.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());
        return view;
    }

    private static View ReplyVoiceMessageMake(final Message message, final int messageType) {
        // Built like VoiceMessageMake but with a LinearLayout bubble and without nested replies.
        View view = null;

        if (messageType == MESSAGETYPE_STATE || messageType == MESSAGETYPE_PHOTO) {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replymessagevoice2, null);
        } else {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replymessagevoice, null);
        }

        if (message.getSenderUserType() == UserType.Wo) {
            MessageMakeHelper.markStatusForVoice(view, message.getStatus());
        }
        TextView createAtTextView = view.findViewById(R.id.textViewCreatedAt);
        if (message.getSenderUserType() == UserType.Wo &&
                (message.getStatus() == MessageConstParams.MessageSendStatus.Sending
                        || message.getStatus() == MessageConstParams.MessageSendStatus.Error)) {
            createAtTextView.setVisibility(View.GONE);
        } else {
            createAtTextView.setVisibility(View.VISIBLE);
            createAtTextView.setText(message.getCreatedAt());
        }
        LinearLayout layoutVoiceBg = view.findViewById(R.id.voiceMessageContent);
        ViewGroup.LayoutParams params = layoutVoiceBg.getLayoutParams();
        // Same width rule as the main voice row: 90 plus 2.5 per unit of duration before dip2px.
        params.width = IxvirioFun.dip2px((float) (90 + 2.5 * message.getDuration()));
        layoutVoiceBg.setLayoutParams(params);
        TextView tvVoiceDuration = view.findViewById(R.id.tvVoiceTime);
        tvVoiceDuration.setText(String.valueOf(new StringBuilder(String.valueOf(message.getDuration())).append("''").toString()));
        LinearLayout layout = view.findViewById(R.id.voiceMessageContent);
        initVoiceButtonStatus(layout, tvVoiceDuration, message);
        if (message.getSenderUserType() == UserType.Ta) {
            if (message.isUnread()) {
                layout.setBackgroundResource(R.drawable.voice_unread);
                ((ImageView) view.findViewById(R.id.image_bugle)).setImageResource(R.drawable.voice_bugle_unread);
                tvVoiceDuration.setTextColor(Color.WHITE);

            } else {
                layout.setBackgroundResource(R.drawable.voice_read);
                ((ImageView) view.findViewById(R.id.image_bugle)).setImageResource(R.drawable.voice_left_reading3);
                tvVoiceDuration.setTextColor(Color.GRAY);
            }
        } else {
            layout.setBackgroundResource(R.drawable.voice_read);
            ((ImageView) view.findViewById(R.id.image_bugle)).setImageResource(R.drawable.voice_left_reading3);
            tvVoiceDuration.setTextColor(Color.GRAY);
        }
        ImageView imageViewHeadicoPhoto = view.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());
        return view;
    }

    /**
     * 用于回复的虚拟View
     *
     * @return
     */
    public static View ReplyButtonMake(Message message) {
        View view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replybuttonitem, null);

        ImageButton imageButtonReply = view.findViewById(R.id.imageButtonReply);
        imageButtonReply.setOnTouchListener(UiUtils.addPressedEffect);
        // The tag is the message this one follows, looked up by follow id, so the shared reply
        // listener starts a reply to that parent; a null lookup makes the click do nothing.
        imageButtonReply.setTag(MessageList.getInstance().getByMessageID(message.getFollowId()));
        imageButtonReply.setOnClickListener(replyButtonWithMessageClickListener);

        return view;
    }

    /**
     * 用于回复时显示
     *
     * @return
     */
    public static View ReplyTempMessageMake(Message message, final int messageType) {
        // Placeholder row shown while a reply is being written, holding only the sender's avatar.
        View view;
        if (messageType == MESSAGETYPE_STATE || messageType == MESSAGETYPE_PHOTO) {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replyingmessageitem2, null);
        } else {
            view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.replyingmessageitem, null);
        }

        ImageView imageViewHeadicoPhoto = view.findViewById(R.id.imageViewHeadicoPhoto);
        MessageListHelper.showHeadico(imageViewHeadicoPhoto, message.getSenderUserType());
        return view;
    }


    /**
     * 回复与回复ListView
     *
     * @param message
     */
    public static void appendReply(Message message, View view, int messageType) {
        ListView listViewReplyList = view.findViewById(R.id.listViewReplyList);
        // Messages with replies get an adapter fed with the message and the parent's row kind, and
        // the list height is set from the message; others hide the list.
        if (message.hasReply()) {
            ReplyListAdapter replyListAdapter = new ReplyListAdapter();
            replyListAdapter.setDataSource(message);
            replyListAdapter.setMessageType(messageType);
            listViewReplyList.setAdapter(replyListAdapter);
            MessageMakeHelper.setListViewHeight(message, listViewReplyList);
        } else {
            listViewReplyList.setVisibility(View.GONE);
        }
    }
}
