package com.ixvirio.app.classes.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotro.feature.account.repository.api.AccountApi;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.common.DatePickerDialogActivity;
import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.classes.fragment.ReplyFragment;
import com.ixvirio.app.classes.fragment.SendPhotoFragment;
import com.ixvirio.app.classes.fragment.TopBarFragment;
import com.ixvirio.app.classes.fragment.VoicePanelFragment;
import com.ixvirio.app.classes.home.BottomBar.BottomBarFragment;
import com.ixvirio.app.classes.home.notification.NotificationFragment;
import com.ixvirio.app.classes.status.StatusBoardFragment;
import com.ixvirio.app.db.TheIxvirio;
import com.ixvirio.app.helper.ActionConst;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.message.MessageListAdapter;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.view.MyListView;

import java.util.Calendar;

/**
 * The older home: the couple's message list under its top bar, with the bar of senders at the
 * bottom (text, photo, voice, status) and the panel of the couple's notifications. Its fragments
 * reach it through {@link #getInstance()}. The text and photo senders, the status board and the
 * reply panel open over the list, one at a time; the day the couple got together is picked in the
 * date picker.
 */
public class HomeActivity extends BaseActivity implements TopBarFragment.ITopBarClickListener,
        StatusBoardFragment.IHomeBottomBarStatusBoardClickListener, SendSSNFragment.IHomeBottomBarSSNBoardClickListener,
        SendPhotoFragment.IHomeBottomBarPhotoBoardClickListener, ReplyFragment.IReplyListener {

    private static final String NOTIFICATION_TAG = "home_notification";
    private static final String PANEL_TAG = "home_panel";
    private static final int DATE_REQUEST = 31;

    private static HomeActivity instance;

    /**
     * How the reply panel last opened (speech or input), restored when it comes back.
     */
    public static String replyRestoreFlag = ReplyFragment.FLAGINPUT;

    public ListView listViewMessageList;

    private TextView coupleTimeView;

    private final MessageListAdapter messageListAdapter = new MessageListAdapter();

    /**
     * The message list asks for its rows again when a message changes, and for the next page when
     * its loading footer shows.
     */
    private final BroadcastReceiver messageListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ActionConst.ACTION_GET_MORE_MESSAGE.equals(intent.getAction())) {
                MessageList.getInstance().get(MessageList.getInstance().size(), 20, new Message.MessageListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success() {
                    }

                    @Override
                    public void error() {
                    }
                });
            } else {
                messageListAdapter.notifyDataSetChanged();
                ((MyListView) listViewMessageList).onRefreshComplete();
            }
        }
    };

    public static HomeActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.home_activity);
        listViewMessageList = findViewById(R.id.listview_message_list);
        messageListAdapter.setVector(MessageList.getInstance());
        listViewMessageList.setAdapter(messageListAdapter);
        ((MyListView) listViewMessageList).setonRefreshListener(() -> MessageList.getInstance().getNews());
        IntentFilter filter = new IntentFilter(ActionConst.ACTION_REFRESH_MESSAGELISTVIEW);
        filter.addAction(ActionConst.ACTION_GET_MORE_MESSAGE);
        registerReceiver(messageListReceiver, filter);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_home_topbar, new TopBarFragment())
                    .add(R.id.layout_home_bottom, new BottomBarFragment())
                    .add(R.id.layout_voice_panel, new VoicePanelFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(messageListReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The top bar's logo: back to the newest messages.
     */
    @Override
    public void onTopBarImgLogoClicked() {
        int count = listViewMessageList.getCount();
        if (count > 0) {
            listViewMessageList.setSelection(count - 1);
        }
    }

    /**
     * The top bar shows whether the partner's messages wait unread.
     */
    public void refreshUnreadMessageCount() {
        boolean hasUnread;
        try (Cursor cursor = getContentResolver().query(TheIxvirio.MessageColums.UNREADMESSAGE_URI, null,
                "status=0 AND sender_id=?", new String[]{String.valueOf(UserPrefs.getInt("lover_id", 0))}, null)) {
            hasUnread = cursor != null && cursor.getCount() > 0;
        }
        TopBarFragment topBar = (TopBarFragment) getSupportFragmentManager().findFragmentById(R.id.layout_home_topbar);
        if (topBar != null && topBar.getView() != null) {
            topBar.setNewFlag(hasUnread);
        }
    }

    public void showSenderButtons() {
        SenderFragment.show(this);
    }

    public void showTextSender() {
        showPanel(new SendSSNFragment());
    }

    @Override
    public void onHideSSNBoard() {
        sendReplyDone();
    }

    /**
     * Picks a picture and opens the panel that sends it with a caption.
     */
    public void showPhotoUploder() {
        ImagePicker picker = new ImagePicker(this);
        picker.setonPickedLinstener(new ImagePicker.onPickedListener() {
            @Override
            public void onPicked(String filePath) {
                Bundle args = new Bundle();
                args.putString("uri", filePath);
                SendPhotoFragment sender = new SendPhotoFragment();
                sender.setArguments(args);
                showPanel(sender);
            }

            @Override
            public void onCancel() {
            }
        });
        picker.startWithChooser(getString(R.string.home_upload_couple_photo));
    }

    @Override
    public void onHidePhotoBoard() {
        sendReplyDone();
    }

    public void showStatusSender() {
        showPanel(new StatusBoardFragment());
    }

    /**
     * A status was sent from the board or the board was closed.
     */
    @Override
    public void onHideStatusBoard(Boolean isHide) {
        sendReplyDone();
    }

    /**
     * Replies to the message in the reply panel: the message shows that a reply is being written.
     */
    public void replyStart(Message message) {
        message.getReplyList().insertReplyingMessage();
        sendBroadcast(new Intent(ActionConst.ACTION_REFRESH_MESSAGELISTVIEW));
        ReplyFragment reply = new ReplyFragment();
        reply.setMessage(message);
        showPanel(reply);
        getSupportFragmentManager().executePendingTransactions();
        reply.initRestoreStatus(replyRestoreFlag);
        setListViewSelectionPositionInScreen(message, replyRestoreFlag);
    }

    /**
     * The reply was sent or given up, or another panel was closed: the open panel goes.
     */
    @Override
    public void sendReplyDone() {
        Fragment panel = getSupportFragmentManager().findFragmentByTag(PANEL_TAG);
        if (panel instanceof ReplyFragment && panel.getView() != null) {
            ((ReplyFragment) panel).resetViewsStatus();
        }
        if (panel != null) {
            getSupportFragmentManager().beginTransaction().remove(panel).commitAllowingStateLoss();
        }
    }

    /**
     * Hides the keyboard and closes the panels that are open over the list.
     */
    public void dismissKeyboardAndState() {
        DensityUtil.hideSoftInput(this);
        sendReplyDone();
        Fragment sender = getSupportFragmentManager().findFragmentByTag(SenderFragment.TAG);
        if (sender != null) {
            getSupportFragmentManager().beginTransaction().remove(sender).commitAllowingStateLoss();
        }
    }

    /**
     * Scrolls the list so that the message replied to stays in sight above the reply panel.
     */
    public void setListViewSelectionPositionInScreen(Message message, String flag) {
        for (int i = 0; i < listViewMessageList.getCount(); i++) {
            if (message.equals(listViewMessageList.getItemAtPosition(i))) {
                listViewMessageList.setSelectionFromTop(i, 0);
                return;
            }
        }
    }

    public void showDynamicNotification() {
        if (getSupportFragmentManager().findFragmentByTag(NOTIFICATION_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_down_in, R.anim.push_down_out)
                    .add(R.id.relativeLayout_main, new NotificationFragment(), NOTIFICATION_TAG)
                    .commit();
        }
    }

    public void hideDynamicNotification() {
        Fragment notification = getSupportFragmentManager().findFragmentByTag(NOTIFICATION_TAG);
        if (notification != null) {
            getSupportFragmentManager().beginTransaction().remove(notification).commit();
        }
    }

    /**
     * Picks a picture and makes it the couple photo.
     */
    public void uploadCouplePhoto() {
        ImagePicker picker = new ImagePicker(this);
        picker.setonPickedLinstener(new ImagePicker.onPickedListener() {
            @Override
            public void onPicked(String filePath) {
                Ixvirio.getInstance().getComponent().userRepository().refreshCouplePhoto(filePath)
                        .subscribe(user -> { }, Throwable::printStackTrace);
            }

            @Override
            public void onCancel() {
            }
        });
        picker.startWithChooser(getString(R.string.home_upload_couple_photo));
    }

    /**
     * An avatar of the list: shown whole; without an address, the user picks a new avatar.
     */
    public void showAvatarDialog(String url) {
        if (url != null) {
            ImageBrowsers(url);
            return;
        }
        ImagePicker picker = new ImagePicker(this);
        picker.setonPickedLinstener(new ImagePicker.onPickedListener() {
            @Override
            public void onPicked(String filePath) {
                new AccountApi().uploadAvater(filePath).subscribe(result -> { }, Throwable::printStackTrace);
            }

            @Override
            public void onCancel() {
            }
        });
        picker.startWithChooser(getString(R.string.home_upload_avatar));
    }

    /**
     * The day the couple got together (seconds in millis): the user picks another day.
     */
    public void changeCoupleTime(TextView view, long timestamp) {
        coupleTimeView = view;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Intent intent = new Intent(this, DatePickerDialogActivity.class)
                .putExtra("year", calendar.get(Calendar.YEAR))
                .putExtra("month", calendar.get(Calendar.MONTH))
                .putExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
        startActivityForResult(intent, DATE_REQUEST);
    }

    /**
     * Shows the photo of that address whole.
     */
    public void ImageBrowsers(String url) {
        startActivity(new Intent(this, HomePhotoDetailActivity.class).putExtra("img_url", url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment panel = getSupportFragmentManager().findFragmentByTag(PANEL_TAG);
        if (requestCode == StatusBoardFragment.STATUS_REQUEST && resultCode == RESULT_OK && panel instanceof StatusBoardFragment) {
            ((StatusBoardFragment) panel).refreshStatusBoardView(panel.getView());
        }
        if (requestCode == DATE_REQUEST && resultCode == RESULT_OK && data != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(data.getIntExtra("year", 0), data.getIntExtra("month", 0), data.getIntExtra("day", 1), 0, 0, 0);
            int seconds = (int) (calendar.getTimeInMillis() / 1000);
            UserPrefs.setInt(UserPrefs.LOVE_TIME_INT, seconds);
            if (coupleTimeView != null) {
                coupleTimeView.setText(TimeUtils.formatDate(seconds));
            }
        }
    }

    /**
     * Shows the panel over the list, in place of the one that is open.
     */
    private void showPanel(Fragment panel) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment open = getSupportFragmentManager().findFragmentByTag(PANEL_TAG);
        if (open != null) {
            transaction.remove(open);
        }
        transaction.add(R.id.relativeLayout_main, panel, PANEL_TAG).commit();
    }
}
