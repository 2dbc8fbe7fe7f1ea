/*
 * Lets two paired users send vibrations to each other through the socket relay. A Timer fires
 * every 2 seconds and posts to a main-thread Handler. While waiting, that Handler sends "enter" to
 * announce presence; while ready, it counts idle time; and while the button is held, it sends
 * "vibrate". Incoming pushes in onPushRecieved switch between waiting and ready, reset the idle
 * counter and run the device vibrator. reloadView redraws the two pages from status, isSending and
 * isVibrate. onStop cancels the timer and sends "exit", and onRestart schedules a new timer.
 */
package com.ixvirio.app.classes.extentions.vibration;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.SocketHelper;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.view.TopBarView;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VibrationActivity extends BaseActivity {
    /**
     * Waiting shows page1 until the partner announces itself; ready shows page2.
     */
    private static int STATUS_WAIT = 0;
    private static int STATUS_READY = 1;
    private int status = STATUS_WAIT;
    /**
     * True only while a finger is on the vibrate button; each timer tick reads it.
     */
    private boolean isSending = false;
    /**
     * Set to true only for the length of one reloadView call, so that the fade animation is
     * started.
     */
    private boolean isVibrate = false;
    private LinearLayout helpPanel;
    private ImageButton helpOpen;
    private ImageButton helpClose;

    /**
     * Both are replaced on each initNetWork call; onStop cancels the current timer.
     */
    private Timer timer;
    private TimerTask task;
    private RelativeLayout page1;
    private RelativeLayout page2;
    private TextView Page2Text;
    private TextView Page2TextVibrate;
    private Animation animation;
    private TopBarView topBar;
    private Button vibrateButton;
    private ProgressBar sendingProgressBar;

    /**
     * Counts roughly the seconds since the last in-transit push, in steps of 2 per tick;
     * onPushRecieved resets it to 0.
     */
    int idleTime = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (status == STATUS_READY) {
                // The check comes before the increment. After pushes stop, idleTime goes 0, 2, 4,
                // 6, 8, 10, 12, and on the 7th tick (12 > 10) the status falls back to waiting,
                // about 14 s later. idleTime is not reset then, but it stops growing until a push
                // arrives.
                if (idleTime > 10) {
                    VibrationActivity.this.setStatus(STATUS_WAIT);
                }
                idleTime += 2;
            } else if (status == STATUS_WAIT) {
                // Repeats every tick, so a waiting side keeps announcing itself until the partner
                // answers.
                sendPush("enter");
            }
            // Runs regardless of status: a held button sends one "vibrate" per tick, that is one
            // every 2 seconds.
            if (isSending) {
                sendPush("vibrate");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extention_vibration_activity);
        // Views are bound before the timer starts, since ticks and pushes both end in reloadView,
        // which dereferences these fields.
        bindListener();
        initNetWork();
    }

    private void bindListener() {
        this.page1 = this.findViewById(R.id.vibrationPage1);
        this.page2 = this.findViewById(R.id.vibrationPage2);
        this.Page2Text = this.findViewById(R.id.vibrationPage2Text);
        this.sendingProgressBar = this.findViewById(R.id.vibrationSending);
        this.vibrateButton = this.findViewById(R.id.vibrationButton);
        this.Page2TextVibrate = this.findViewById(R.id.vibrationTextVerbrate);
        this.topBar = this.findViewById(R.id.vibrationTopbar);
        // The top bar's left button asks before leaving, just like the back key.
        this.topBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibrationActivity.this.confirmToExit();
            }
        });

        // Sending lasts only while the finger is down. CANCEL is handled like UP, so a touch taken
        // away by a parent also stops sending. The vibrate messages themselves go out from the
        // timer tick, not from here.
        this.vibrateButton.setOnTouchListener(new UiUtils.PressEffectTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        VibrationActivity.this.isSending = true;
                        VibrationActivity.this.reloadView();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        VibrationActivity.this.isSending = false;
                        VibrationActivity.this.reloadView();
                        break;
                    default:
                        break;
                }
                return false;
            }
        }));

        this.helpPanel = this.findViewById(R.id.vibrationHelp);
        this.helpOpen = this.findViewById(R.id.vibrationHelpButton);
        this.helpOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibrationActivity.this.helpPanel.setVisibility(View.VISIBLE);
            }
        });
        this.helpClose = this.findViewById(R.id.vibrationHelpClose);
        this.helpClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the panel but keeps its space in the layout.
                VibrationActivity.this.helpPanel.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The TimerTask runs on the timer's own thread, so it only posts an empty message. The first
     * tick fires at once (delay 0) and the next ones follow every 2000 ms.
     */
    private void initNetWork() {
        task = new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, 2000);
    }

    /**
     * Time in milliseconds of the last "enter" sent in reply; it throttles replies.
     */
    long lastFeedback = 0;

    @Override
    protected void onPushRecieved(String action, JSONObject data) throws JSONException {
        // idleTime is reset before the identifier check, so any in-transit push counts as
        // activity. The "content" field is itself a JSON string and is parsed a second time.
        if (action.equals("extensionIntransit")) {
            idleTime = 0;
            JSONObject pack = new JSONObject(data.getString("content"));
            if (pack.getString("identifier").equals("extension.vibration")) {
                if (pack.getString("action").equals("enter")) {
                    long now = Calendar.getInstance().getTimeInMillis();
                    // The partner sends "enter" every 2 s while waiting. With pushes at 0, 2000,
                    // 4000 and 6000 ms, a reply goes out at 0 and at 6000 (6000 > 5000) but not at
                    // 2000 or 4000.
                    if (now - lastFeedback > 5000) {
                        lastFeedback = now;
                        sendPush("enter");
                    }
                    // Only a change from waiting moves to ready; setStatus then sends its own
                    // "enter" as well.
                    if (status == STATUS_WAIT) {
                        setStatus(STATUS_READY);
                    }
                } else if (pack.getString("action").equals("exit")) {
                    setStatus(STATUS_WAIT);
                } else if (pack.getString("action").equals("vibrate")) {
                    // The flag is cleared right after the redraw, so later reloadView calls do not
                    // replay the fade.
                    isVibrate = true;
                    reloadView();
                    isVibrate = false;
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    // The pattern is no delay, then 2000 ms of vibration; repeat -1 plays it once.
                    // This matches the 2 s tick, so a held button gives near-continuous vibration.
                    vibrator.vibrate(new long[]{0, 2000}, -1);
                }
            }
        }
    }

    /**
     * Does nothing if the status is unchanged. On any change, including a change back to waiting,
     * it sends "enter" and redraws.
     */
    public void setStatus(int status) {
        if (status != this.status) {
            this.status = status;
            sendPush("enter");
            reloadView();
        }
    }

    private void reloadView() {
        // Status picks the page first. The isSending block runs afterwards, so it wins and shows
        // page2 with the progress bar even while waiting.
        if (status == STATUS_WAIT) {
            page1.setVisibility(View.VISIBLE);
            page2.setVisibility(View.GONE);
        } else if (status == STATUS_READY) {
            Page2Text.setText(R.string.vibration_ready);
            page1.setVisibility(View.GONE);
            page2.setVisibility(View.VISIBLE);
            sendingProgressBar.setVisibility(View.GONE);
        }
        if (isSending) {
            Page2Text.setText(R.string.vibration_sending);
            page1.setVisibility(View.GONE);
            page2.setVisibility(View.VISIBLE);
            sendingProgressBar.setVisibility(View.VISIBLE);
        }
        if (isVibrate) {
            // Created lazily once and reused: a 1500 ms fade of the vibrate label from opaque to
            // transparent, with no repeats.
            if (animation == null) {
                animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(1500);
                animation.setRepeatCount(0);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
            }
            Page2TextVibrate.setAnimation(animation);
            animation.start();
        }
    }

    /**
     * Builds {"action": action, "identifier": "extension.vibration"}, the same identifier that
     * onPushRecieved filters on. A new SocketHelper is made for each call; a JSONException from
     * put is only logged.
     */
    private void sendPush(String action) {
        try {
            JSONObject data = new JSONObject();
            data.put("action", action);
            data.put("identifier", "extension.vibration");
            SocketHelper socket = new SocketHelper(new NetResponse());
            socket.intransitMessage(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The negative button has no listener and just closes the dialog. The positive button finishes
     * the activity, which leads to onStop sending "exit".
     */
    private void confirmToExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.vibration_exit);
        builder.setNegativeButton(R.string.vibration_exit_cancel, null);
        builder.setPositiveButton(R.string.vibration_exit_ok, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VibrationActivity.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown, so leaving is left to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmToExit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer is cancelled here and created again in onRestart, so no ticks are sent
        // while stopped. "exit" moves the partner back to waiting.
        timer.cancel();
        sendPush("exit");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after onStop; a fresh Timer is needed because a cancelled java.util.Timer
        // cannot be scheduled again.
        initNetWork();
    }


}
