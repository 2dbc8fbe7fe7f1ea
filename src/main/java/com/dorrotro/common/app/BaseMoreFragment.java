package com.dorrotro.common.app;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dorrotro.common.lib.R;

/**
 * A page of a BaseMoreFragmentActivity: it opens the next page and goes back through its activity,
 * and says how it enters and leaves.
 */
public abstract class BaseMoreFragment extends BaseCompatFragment {

    /**
     * The four animations of a page: entering, leaving for the next page, coming back, leaving back.
     */
    public static class Animation {
        public final int enterAnim;
        public final int exitAnim;
        public final int popEnterAnim;
        public final int popExitAnim;

        public Animation(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            this.popEnterAnim = popEnterAnim;
            this.popExitAnim = popExitAnim;
        }
    }

    /**
     * Pushed in from the right, popped out to the right.
     */
    public Animation getAnimation() {
        return new Animation(R.anim.fragment_push_left_in, R.anim.fragment_push_left_out,
                R.anim.fragment_push_right_in, R.anim.fragment_push_right_out);
    }

    /**
     * A key press for this page; true when the page handled it.
     */
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private BaseMoreFragmentActivity moreActivity() {
        return (BaseMoreFragmentActivity) getActivity();
    }

    /**
     * The activity chooses the next page (onNextFragmentCreate).
     */
    public void nextPage(boolean isAnim) {
        nextPage(null, isAnim, null);
    }

    public void nextPage(boolean isAnim, Bundle extraBundle) {
        nextPage(null, isAnim, extraBundle);
    }

    public void nextPage(Class<? extends BaseMoreFragment> nextClass, boolean isAnim, Bundle extraBundle) {
        if (moreActivity() != null) {
            moreActivity().nextPage(this, nextClass, isAnim, extraBundle);
        }
    }

    public void backPage() {
        if (moreActivity() != null) {
            moreActivity().backPage(this);
        }
    }
}
