package com.dorrotro.lib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions on the fragment's own manager.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void remove(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** Puts destFragment in srcFragment's container in its place. */
    public static void replace(Fragment srcFragment, Fragment destFragment) {
        FragmentManager fm = srcFragment.getFragmentManager();
        if (fm == null || srcFragment.getView() == null || !(srcFragment.getView().getParent() instanceof android.view.View)) {
            return;
        }
        int containerId = ((android.view.View) srcFragment.getView().getParent()).getId();
        fm.beginTransaction().replace(containerId, destFragment).commitAllowingStateLoss();
    }
}
