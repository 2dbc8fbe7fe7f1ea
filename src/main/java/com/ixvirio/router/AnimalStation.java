/*
 * Adds two transition codes to a station: one for opening the target and one kept for going back.
 * Both codes travel through bundles, URI parameters and saved state. After a start, the open code
 * is mapped to a pair of animation resources and applied to the calling activity.
 */
package com.ixvirio.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.ixvirio.app.router.R;
import com.ixvirio.router.uriparam.UriParamsParser;

public abstract class AnimalStation extends Station {

    /**
     * Codes 1 to 8 each select an animation pair in overridePendingTransition. The default 4 uses
     * the push_left pair and the back default 2 uses the push_right pair.
     */
    private int startAnimal = 4;
    private int backAnimal = 2;

    public AnimalStation setAnimal(int startAnimal, int backAnimal) {
        this.startAnimal = startAnimal;
        this.backAnimal = backAnimal;
        return this;
    }

    public int getBackAnimal() {
        return backAnimal;
    }

    @CallSuper
    @Override
    protected void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The current value is the fallback, so a bundle without these keys keeps the defaults or
        // values set earlier by setAnimal.
        startAnimal = bundle.getInt("startAnimal", startAnimal);
        backAnimal = bundle.getInt("backAnimal", backAnimal);
    }

    @CallSuper
    @Override
    protected void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The current value is passed as the optInt fallback, in the same way as the bundle path.
        startAnimal = paramsParser.optInt("startAnimal", startAnimal);
        backAnimal = paramsParser.optInt("backAnimal", backAnimal);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // These keys must match the ones read in setDataFromBundle, or the codes are lost when the
        // station is parcelled.
        bundle.putInt("startAnimal", startAnimal);
        bundle.putInt("backAnimal", backAnimal);
    }

    @Override
    protected void onStartActivityAfter(Object handler, int requestCode) {
        super.onStartActivityAfter(handler, requestCode);
        // The handler is whatever start received. For a plain Context, activity stays null and
        // overridePendingTransition returns without doing anything.
        Activity activity = null;
        if (handler instanceof Activity) {
            activity = (Activity) handler;
        } else if (handler instanceof Fragment) {
            activity = ((Fragment) handler).getActivity();
        }
        // Only the open code is applied here. backAnimal is only exposed through getBackAnimal.
        overridePendingTransition(activity, startAnimal);
    }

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
                // Passing zero for both resources turns the transition off.
                activity.overridePendingTransition(0, 0);
                break;
            // Any other code, including 0, leaves the system's default transition in place.
            default:
                break;
        }
    }

    /**
     * Combining CLEAR_TASK with NEW_TASK starts the target as the root of a fresh task and clears
     * the activities of the existing one.
     */
    public AnimalStation clearActivities() {
        addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }
}
