package com.dorrotro.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.dorrotro.common.lib.R;
import com.dorrotro.lib.router.Station;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * The app's station: where the screen was opened from, its title and left button, and the
 * transitions of opening it and of going back (codes 1-8, see overridePendingTransition). These
 * values survive bundle, URI and parcel round trips.
 */
public class BaseStation extends Station {

    /**
     * Defaults are code 4 (push left) on start and code 2 (push right) for going back.
     */
    private int startAnimal = 4;
    private int backAnimal = 2;
    private String from;
    private String title;
    private String leftButtonText;
    private int leftButtonType = 0;
    private String intentAction;

    public BaseStation setAnimal(int startAnimal, int backAnimal) {
        this.startAnimal = startAnimal;
        this.backAnimal = backAnimal;
        return this;
    }

    public int getBackAnimal() {
        return backAnimal;
    }

    public BaseStation setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public BaseStation setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BaseStation setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public BaseStation setLeftButtonType(int leftButtonType) {
        this.leftButtonType = leftButtonType;
        return this;
    }

    public int getLeftButtonType() {
        return leftButtonType;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        startAnimal = bundle.getInt("startAnimal", startAnimal);
        backAnimal = bundle.getInt("backAnimal", backAnimal);
        from = bundle.getString("from", from);
        title = bundle.getString("title", title);
        leftButtonText = bundle.getString("leftButtonText", leftButtonText);
        leftButtonType = bundle.getInt("leftButtonType", leftButtonType);
        intentAction = bundle.getString("intentAction", intentAction);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        startAnimal = paramsParser.optInt("startAnimal", startAnimal);
        backAnimal = paramsParser.optInt("backAnimal", backAnimal);
        from = paramsParser.optString("from", from);
        title = paramsParser.optString("title", title);
        leftButtonText = paramsParser.optString("leftButtonText", leftButtonText);
        leftButtonType = paramsParser.optInt("leftButtonType", leftButtonType);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt("startAnimal", startAnimal);
        bundle.putInt("backAnimal", backAnimal);
        bundle.putString("from", from);
        bundle.putString("title", title);
        bundle.putString("leftButtonText", leftButtonText);
        bundle.putInt("leftButtonType", leftButtonType);
        bundle.putString("intentAction", intentAction);
    }

    /**
     * The action that the screen's intent carries, for a screen that tells its starts apart by it.
     */
    public BaseStation setIntentAction(String intentAction) {
        this.intentAction = intentAction;
        return this;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = super.createIntent(context);
        if (intentAction != null) {
            intent.setAction(intentAction);
        }
        return intent;
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep BaseStation.
     */
    @Override
    public BaseStation addIntentFlags(int flags) {
        super.addIntentFlags(flags);
        return this;
    }

    /**
     * Opens the screen as the only one of a new task. CLEAR_TASK acts only with NEW_TASK.
     */
    public BaseStation clearActivities() {
        addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    @Override
    protected void startJump(Object handler, int requestCode) {
        startJump(handler, requestCode, null);
    }

    /**
     * Starts the screen from the handler (an Activity, Fragment or Context); a station may override
     * this to go elsewhere. The bundle holds the start's options, if any.
     */
    protected boolean startJump(Object handler, int requestCode, Bundle bundle) {
        super.startJump(handler, requestCode);
        return true;
    }

    /**
     * Runs after the start, so the transition follows the startActivity call.
     */
    @Override
    protected void onStartActivityAfter(Object handler, int requestCode) {
        super.onStartActivityAfter(handler, requestCode);
        Activity activity = null;
        if (handler instanceof Activity) {
            activity = (Activity) handler;
        } else if (handler instanceof Fragment) {
            activity = ((Fragment) handler).getActivity();
        }
        overridePendingTransition(activity, startAnimal);
    }

    /**
     * Codes outside 1 to 8 leave the system default transition. Code 8 turns the animation off.
     */
    public static void overridePendingTransition(Activity activity, int animalType) {
        if (activity == null) {
            return;
        }
        switch (animalType) {
            case 4:
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case 2:
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 3:
                activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case 1:
                activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                break;
            case 5:
                activity.overridePendingTransition(R.anim.activity_open_enter_faster, R.anim.activity_open_exit_faster);
                break;
            case 6:
                activity.overridePendingTransition(R.anim.activity_close_enter_faster, R.anim.activity_close_exit_faster);
                break;
            case 7:
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case 8:
                activity.overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<BaseStation>() {
        @Override
        public BaseStation createFromParcel(Parcel in) {
            BaseStation station = new BaseStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public BaseStation[] newArray(int size) {
            return new BaseStation[size];
        }
    };
}
