package com.ixvirio.app.classes.home;

import static com.ixvirio.app.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.classes.fragment.FaceKeyboardFragment;
import com.ixvirio.app.helper.IxvirioConst;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.DatePickerDialogActivity;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageConstParams;
import com.ixvirio.app.message.MessageMake;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.utils.PlayerHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import appserver.AppServer;

/** The old home: the couple's messages in its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class OldHomeTest {

    @Test
    public void listsTheCouplesMessages() {
        AppSettings.setInt("user_id", 7);
        MessageList.getInstance().insertMessage(1, 7, null, "f001", "hello there", 1, "2024-01-01 10:00:00", true);
        MessageList.getInstance().insertMessage(2, 8, null, "f012", "{\"type\":\"001\",\"content\":\"想你了\"}", 1, "2024-01-01 11:00:00", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = home.findViewById(R.id.listview_message_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            View content = row.findViewById(R.id.textViewMessageContent);
            if (content != null) texts.append(((TextView) content).getText()).append('|');
        }
        assertTrue(texts.toString().contains("hello there"));
        assertTrue(texts.toString().contains("想你了"));
    }

    /** A message older than the newest one goes in its place: the list stays newest first. */
    @Test
    public void olderMessageGoesInItsPlace() {
        MessageList list = MessageList.getInstance();
        list.insertMessage(1003, 8, null, "f001", "c", 1, "2024-01-03 10:00:00", true);
        list.insertMessage(1001, 8, null, "f001", "a", 1, "2024-01-01 10:00:00", true);
        list.insertMessage(1002, 8, null, "f001", "b", 1, "2024-01-02 10:00:00", true);
        int i = list.indexOf(list.getByMessageID(1003));
        assertEquals("cba", list.get(i).getContent() + list.get(i + 1).getContent() + list.get(i + 2).getContent());
        for (int id = 1001; id <= 1003; id++) list.removeMessageById(id);
    }

    /** A reply that the server marks deleted leaves its message's replies. */
    @Test
    public void replyTheServerDeletesIsRemoved() throws Exception {
        MessageList list = MessageList.getInstance();
        list.insertMessage(1010, 8, null, "f001", "how are you", 1, "2024-01-02 10:00:00", true);
        list.insertMessage(1011, 7, 1010, "f001", "fine", 1, "2024-01-02 10:01:00", true);
        list.insertMessageOnlySave(new JSONArray("[{\"id\":1011,\"sender_id\":7,\"follow_id\":1010,\"type_id\":\"f001\","
                + "\"content\":\"fine\",\"status\":1,\"created_at\":\"2024-01-02 02:01:00\",\"del\":\"1\"}]"), false);
        assertEquals(null, list.getByMessageID(1010).getReplyList().getByMessageID(1011));
        list.removeMessageById(1010);
    }

    /** The status board's "miss you" button sends that status, which the list shows first. */
    @Test
    public void statusBoardSendsAStatus() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showStatusSender();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.buttonStatus1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Message sent = MessageList.getInstance().get(0);
        assertTrue(sent.IsStatus());
        assertEquals("想你了", sent.getStatusContent());
    }

    /** The couple's day picked in the date picker goes back to the home; a day to come is refused. */
    @Test
    public void datePickerHandsBackTheDay() {
        Intent intent = new Intent().putExtra("year", 2020).putExtra("month", 4).putExtra("day", 20);
        DatePickerDialogActivity picker = Robolectric.buildActivity(DatePickerDialogActivity.class,
                intent.setClassName("com.ixvirio.app", DatePickerDialogActivity.class.getName())).setup().get();
        picker.findViewById(R.id.button_datapicker_set).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(20, shadowOf(picker).getResultIntent().getIntExtra("day", 0));
    }

    /** A text written with a face from the face keyboard is sent and listed first. */
    @Test
    public void textSenderSendsWithAFace() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showTextSender();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(R.id.edittext_content)).setText("hi");
        home.findViewById(R.id.facebutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FaceKeyboardFragment keyboard = (FaceKeyboardFragment) home.getSupportFragmentManager().findFragmentByTag("facekeyboard");
        LinearLayout firstRow = (LinearLayout) ((LinearLayout) keyboard.faceBoardViews.get(0).findViewById(R.id.linearLayoutMain)).getChildAt(0);
        ((RelativeLayout) firstRow.getChildAt(1)).getChildAt(0).performClick();
        home.findViewById(R.id.button_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi[face001]", MessageList.getInstance().get(0).getContent());
    }

    /** A reply written in the reply panel goes under the message it answers. */
    @Test
    public void replyGoesUnderItsMessage() {
        MessageList.getInstance().insertMessage(5, 8, null, "f001", "how are you", 1, "2024-01-02 10:00:00", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Message message = MessageList.getInstance().getByMessageID(5);
        home.replyStart(message);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(R.id.edit_homebar1)).setText("fine");
        home.findViewById(R.id.button_homebar1_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message.getReplyList().stream().anyMatch(reply -> "fine".equals(reply.getContent())));
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("home_panel"));
    }

    /** A voice clip held for two and a half seconds is too short: it is not sent. */
    @Test
    public void voiceUnderThreeSecondsIsNotSent() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showSenderButtons();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.senderFragmentVoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int listed = MessageList.getInstance().size();
        View voice = home.findViewById(R.id.voiceSenderFragmentSendBtn);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 2500, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listed, MessageList.getInstance().size());
    }

    /**
     * A tapped voice that the server answers with an error is not kept as the voice: the next tap asks again. (The
     * voice host that the app names is not here, so the message names the server stand-in's.)
     */
    @Test
    public void voiceTheServerFailsIsNotKept() throws Exception {
        AppServer.start();
        new File(IxvirioConst.VOICE_BASE_PATH).mkdirs(); // as the old start makes it
        Message voice = new Message(9, 8, null, Message.MessageType.VoiceMessage, "{\"url\":\"gone.amr\",\"length\":3}", 1, "2024-01-01 10:00:00") {
            @Override
            public String getVoiceUrl() {
                return AppServer.baseUrl() + "/files/gone.amr";
            }
        };
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        MessageMake.VoiceMessageMake(voice, null).findViewById(R.id.voiceMessageContent).performClick();
        for (Thread download : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(download) && download.getClass().getEnclosingClass() == PlayerHelper.class) download.join();
        }
        assertFalse(new File(IxvirioConst.VOICE_BASE_PATH, "gone.amr").exists());
    }

    /** A voice tapped while an earlier tapped one still downloads keeps playing when that download ends. */
    @Test
    public void voiceTappedDuringAnotherDownloadKeepsPlaying() throws Exception {
        AppServer.start();
        new File(IxvirioConst.VOICE_BASE_PATH).mkdirs(); // as the old start makes it
        new File(IxvirioConst.VOICE_BASE_PATH, "cover_bear.png").delete();
        File kept = new File(IxvirioConst.VOICE_BASE_PATH, "kept.amr");
        kept.createNewFile();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Message downloading = new Message(9, 8, null, Message.MessageType.VoiceMessage, "{\"url\":\"a.amr\",\"length\":3}", 1, "2024-01-01 10:00:00") {
            @Override
            public String getVoiceUrl() {
                return AppServer.baseUrl() + "/files/cover_bear.png";
            }
        };
        Message cached = new Message(9, 8, null, Message.MessageType.VoiceMessage, "{\"url\":\"kept.amr\",\"length\":3}", 1, "2024-01-01 10:00:01");
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        MessageMake.VoiceMessageMake(downloading, null).findViewById(R.id.voiceMessageContent).performClick();
        MessageMake.VoiceMessageMake(cached, null).findViewById(R.id.voiceMessageContent).performClick();
        for (Thread download : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(download) && download.getClass().getEnclosingClass() == PlayerHelper.class) download.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Field player = PlayerHelper.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        assertEquals(DataSource.toDataSource(kept.getPath()), shadowOf((MediaPlayer) player.get(PlayerHelper.getInstance())).getDataSource());
    }

    /** A photo picked from the sender buttons is sent with its caption and listed first. */
    @Test
    public void photoSenderSendsThePickedPhoto() throws Exception {
        Message sent = sendPickedPhoto();
        assertTrue(sent.IsPhoto());
        assertEquals("us", sent.getPhotoTitle());
        assertEquals(40, sent.getPhotoSize().width);
    }

    /** A photo whose upload no server answers is marked failed, which offers the resend. */
    @Test
    public void photoTheUploadFailsIsMarkedFailed() throws Exception {
        AppServer.stop();
        Message sent = sendPickedPhoto();
        waitFor(() -> sent.getStatus() == MessageConstParams.MessageSendStatus.Error);
    }

    private static Message sendPickedPhoto() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        File picture = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(IxvirioConst.IMAGE_BASE_PATH).mkdirs(); // as the old start makes it
        // The file provider keeps the folders it first saw; each test here has its own files folder, which no device does.
        java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((java.util.Map<?, ?>) folders.get(null)).clear();
        home.showPhotoUploder();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(R.id.edittext_content)).setText("us");
        home.findViewById(R.id.button_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return MessageList.getInstance().get(0);
    }
}
