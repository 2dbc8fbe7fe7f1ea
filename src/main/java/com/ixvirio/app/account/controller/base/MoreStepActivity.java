/*
 * Runs a multi-step flow in one container: each step is a fragment added on top of the previous
 * one, which is hidden rather than removed. A subclass calls setFirstStep after onCreate has set
 * the layout, then nextStep for each later step, and each of those is pushed on the back stack for
 * backPreStep to pop. The primary navigation fragment marks the current step, and both key
 * handling and nextStep find it through that.
 */
package com.ixvirio.app.account.controller.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.ixvirio.app.account.R;
import com.ixvirio.app.common.view.activity.LightBaseActivity;
import com.ixvirio.app.utils.extras.KeyboardUtils;

public abstract class MoreStepActivity extends LightBaseActivity {

    /**
     * Fallback for nextStep when no primary navigation fragment is set.
     */
    private Fragment firstFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_more_step);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The current step sees the key first; if it returns true, the activity does nothing more.
        Fragment fragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if(fragment instanceof MoreStepFragment){
            MoreStepFragment moreStepFragment = (MoreStepFragment) fragment;
            if(moreStepFragment.onKeyDown(keyCode,event)){
                return true;
            }
        }

        // Back is always consumed here, since result stays true, so the default back handling
        // never runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            backPreStep();
        }else{
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    protected void backPreStep(){
        // 关闭键盘
        KeyboardUtils.closeSoftKeyboard(this);
        if(hasPreStep()){
            FragmentManager fm = getSupportFragmentManager();
            // Undoes the last nextStep transaction, showing the hidden step again and restoring it
            // as the primary navigation fragment.
            fm.popBackStack();
        }else{
            finish();
        }
    }

    protected boolean hasPreStep(){
        FragmentManager fm = getSupportFragmentManager();
        // setFirstStep adds no back-stack entry, so a count of 0 means the first step is showing
        // and back finishes the activity.
        return fm.getBackStackEntryCount() > 0;
    }

    protected void setFirstStep(Fragment fragment){
        firstFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout,fragment)
                .setPrimaryNavigationFragment(fragment).commitAllowingStateLoss();
    }

    protected void nextStep(Fragment fragment){
        nextStep(fragment,true);
    }

    protected void nextStep(Fragment fragment,boolean animal){
        // 关闭键盘
        KeyboardUtils.closeSoftKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment old = fragmentManager.getPrimaryNavigationFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(old != null) {
            if(animal) {
                transaction.setCustomAnimations(R.anim.fragment_push_left_in, R.anim.fragment_push_left_out,
                        R.anim.fragment_push_right_in, R.anim.fragment_push_right_out);
            }
            transaction.hide(old);
        }else if(firstFragment != null){
            if(animal) {
                // With only firstFragment to hide, the forward move has no animation, but popping
                // back still slides.
                transaction.setCustomAnimations(0, 0,
                        R.anim.fragment_push_right_in, R.anim.fragment_push_right_out);
            }
            transaction.hide(firstFragment);
        }

        transaction.add(R.id.fragment_layout, fragment)
                .setPrimaryNavigationFragment(fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

}
