/*
 * Hosts a stack of fragments in one content container, with optional fixed views above and below
 * it. onCreate builds the layout, rebuilds fragmentList from restored fragments, and adds the
 * first fragment only when nothing was restored. nextPage builds the next fragment by class or
 * through a hook and passes it to addFragment, which hides the current primary fragment, adds the
 * new one to the back stack and pushes it onto fragmentList. backPage either pops a page or
 * replaces it with a given class; with a single page left it finishes the activity. onKeyDown
 * offers keys to the top fragment first and turns an unhandled back key into backPage.
 */
package com.dorrotro.common.app;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotro.common.lib.R;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FragmentUtils;
import com.dorrotro.lib.utils.KeyboardUtils;

import java.util.Stack;

/**
 * 支持加载多个Fragment的Activity
 */
public abstract class BaseMoreFragmentActivity extends BaseCompatActivity {

    /**
     * Container for the stacked fragments; all pages are added here.
     */
    protected FrameLayout contentLayout;
    /**
     * Hosts the view from onTopViewCreate, and is made visible only when that view is non-null.
     */
    protected FrameLayout topLayout;
    protected FrameLayout bottomLayout;
    /**
     * Mirrors the pages in fg_content, with the top page last; currentFragment and backPage read
     * it. It must stay in step with the fragment back stack, which is why addFragment and
     * removeFragment update both.
     */
    protected Stack<Fragment> fragmentList = new Stack<>();

    /**
     * Final so that subclasses cannot change the setup order; they customise it through
     * onTopViewCreate, onBottomViewCreate and onFistFragmentCreate.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_more_fragment);

        contentLayout = findViewById(R.id.fg_content);
        topLayout = findViewById(R.id.fg_top);
        bottomLayout = findViewById(R.id.fg_bottom);


        View top = onTopViewCreate();
        if (top != null) {
            topLayout.addView(top);
            topLayout.setVisibility(View.VISIBLE);
        }

        View bottom = onBottomViewCreate();
        if (bottom != null) {
            bottomLayout.addView(bottom);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        LogUtil.d("onCreate savedInstanceState:{}",savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the pages, so only
            // fragments in fg_content are pushed back onto the list, in the order getFragments
            // returns them.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.fg_content) fragmentList.push(restored);
            }
        }
        // The first fragment is created only when nothing was restored; otherwise recreation would
        // stack a duplicate root page on top.
        if (fragmentList.isEmpty()) addFragment(onFistFragmentCreate(savedInstanceState), true);
    }

    /**
     * Final, and only delegates, so subclasses cannot hook the persistable variant either.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    protected View onTopViewCreate() {
        return null;
    }

    protected View onBottomViewCreate() {
        return null;
    }

    @NonNull
    protected abstract BaseMoreFragment onFistFragmentCreate(Bundle savedInstanceState);

    /**
     * @param nextClass 如果是普通情况，可以由子类来处理，如果是特殊情况，直接返回空，然后在overrider onNextFragmentCreate方法
     */
    public void nextPage(@NonNull BaseMoreFragment fragment, Class<? extends BaseMoreFragment> nextClass, boolean isAnim, Bundle extraBundle) {
        LogUtil.d("karma nextPage current:{} {}", fragment, isAnim);

        KeyboardUtils.hideSoftInput(this);

        Fragment nextFragment = null;
        // With no class given, the onNextFragmentCreate hook decides. Its default returns null, so
        // nothing is shown.
        if (nextClass == null) {
            nextFragment = onNextFragmentCreate(fragment, extraBundle);
        }
        else {
            try {
                // Reflection needs an accessible no-argument constructor. If construction fails,
                // the trace is printed, nextFragment stays null and the call does nothing.
                nextFragment = nextClass.newInstance();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        if (nextFragment != null) {
            LogUtil.d("karma 下一个fragment{} args{}",nextFragment,extraBundle);
            // Arguments are set only when a bundle is given, so fragments created by the hook keep
            // any arguments it already set.
            if(extraBundle!=null)nextFragment.setArguments(extraBundle);
            addFragment(nextFragment, isAnim);
        }
    }

    protected void backPage(@NonNull BaseMoreFragment fragment) {
        backPage(fragment,null);
    }
    protected void backPage(@NonNull BaseMoreFragment fragment, Class<? extends BaseMoreFragment> backClass) {
        KeyboardUtils.hideSoftInput(this);

        Fragment backFragment = null;
        // When a back class is given, a new instance of it replaces the current page instead of
        // the previous one being revealed.
        if (backClass != null) {
            try {
                backFragment = backClass.newInstance();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InstantiationException e) {
                e.printStackTrace();
            }
        }


        if (backFragment == null) {
            // With more than one page, the back stack pops and the page leaves the list. With only
            // the root page left, the activity finishes instead of popping to an empty container.
            if (fragmentList.size() > 1) {
                getSupportFragmentManager().popBackStack();
                removeFragment(fragment);
            }
            else {
                finish();
            }

        }
        else {
            FragmentUtils.replace(fragment, backFragment);
            // The replacement goes on top, and then the old page is removed from the list.
            fragmentList.push(backFragment);
            removeFragment(fragment);
        }
    }

    protected BaseMoreFragment onNextFragmentCreate(@NonNull BaseMoreFragment fragment, Bundle extraBundle) {
        return null;
    }

    public Fragment currentFragment() {
        // Returns null when the stack is empty.
        return !fragmentList.isEmpty() ? fragmentList.peek() : null;
    }

    /**
     * @return BaseMoreFragment返回true，表示MoreFragment已经处理了，Activity不做处理
     *     BaseMoreFragment返回false， 若是keyCode == KeyEvent.KEYCODE_BACK 则退栈
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment currentFragment = currentFragment();
        if (currentFragment instanceof BaseMoreFragment) {
            boolean isIntercept = ((BaseMoreFragment)currentFragment).onKeyDown(keyCode, event);

            if (isIntercept) {
                return true;
            }
            else if(keyCode == KeyEvent.KEYCODE_BACK) {//退栈
                backPage((BaseMoreFragment)currentFragment);
                return true;
            }
        }

        // Reached when the top page is not a BaseMoreFragment, when the stack is empty, or when a
        // non-back key is not intercepted.
        return super.onKeyDown(keyCode, event);
    }


    private void addFragment(Fragment fragment, boolean isAnim) {
        LogUtil.d("addFragment fragment:{} animation:{}", fragment, isAnim);
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // The primary navigation fragment is the page added most recently, because each add
            // below marks the new fragment as primary.
            Fragment currentFragment = fm.getPrimaryNavigationFragment();

            FragmentTransaction ft = fm.beginTransaction();

            if (currentFragment != null) {
                // The custom animations must be set before hide and add so that they apply to
                // both. A BaseMoreFragment supplies its own four animations; other fragments get
                // the push-left and push-right defaults.
                if (isAnim) {
                    if (fragment instanceof BaseMoreFragment) {
                        BaseMoreFragment.Animation fragmentAnimation = ((BaseMoreFragment)fragment).getAnimation();
                        ft.setCustomAnimations(fragmentAnimation.enterAnim, fragmentAnimation.exitAnim, fragmentAnimation.popEnterAnim, fragmentAnimation.popExitAnim);
                    }
                    else {
                        ft.setCustomAnimations(R.anim.fragment_push_left_in, R.anim.fragment_push_left_out, R.anim.fragment_push_right_in, R.anim.fragment_push_right_out);
                    }
                }

                ft.hide(currentFragment);
            }
            else {
                // For the first page there is no enter animation, but pop animations are still set
                // for when it leaves.
                if (isAnim) ft.setCustomAnimations(0, 0, R.anim.fragment_push_right_in, R.anim.fragment_push_right_out);
            }

            ft.add(R.id.fg_content, fragment).setPrimaryNavigationFragment(fragment);
            // Every page, the first included, goes on the back stack. commitAllowingStateLoss does
            // not throw after state has been saved, but that transaction can then be lost on
            // recreation.
            ft.addToBackStack(null).commitAllowingStateLoss();

            fragmentList.push(fragment);
        }
    }

    private void removeFragment(Fragment fragment) {
        LogUtil.d("removeFragment fragment:{}", fragment);
        if (fragment != null) {
            // Drops the page from the list first, and then removes it from the fragment manager
            // through FragmentUtils.
            fragmentList.remove(fragment);
            FragmentUtils.remove(fragment);
        }
    }
}
