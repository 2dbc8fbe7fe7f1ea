/*
 * Base for a step fragment that can consume key events first and forwards back and next navigation
 * to a MoreStepActivity host.
 */
package com.ixvirio.app.account.controller.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;

import com.ixvirio.app.common.view.fragment.BaseFragment;

public abstract class MoreStepFragment extends BaseFragment {

    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false lets the host apply its own key handling.
        return false;
    }

    protected void backPreStep(){
        FragmentActivity activity = getActivity();
        // Outside a MoreStepActivity host, back just finishes the activity; a detached fragment,
        // with a null activity, does nothing.
        if(activity instanceof MoreStepActivity){
            ((MoreStepActivity) activity).backPreStep();
        }else if(activity != null){
            activity.finish();
        }
    }

    protected void nextStep(Fragment fragment){
        FragmentActivity activity = getActivity();
        // nextStep is silently dropped when the host is not a MoreStepActivity.
        if(activity instanceof MoreStepActivity){
            ((MoreStepActivity) activity).nextStep(fragment);
        }
    }

}
