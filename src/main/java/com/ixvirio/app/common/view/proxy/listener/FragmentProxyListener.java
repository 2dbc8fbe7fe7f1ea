/*
 * Lists the ten Fragment lifecycle events that FragmentProxy forwards; each one receives the
 * fragment involved, so one listener can serve all fragments.
 */
package com.ixvirio.app.common.view.proxy.listener;

import androidx.fragment.app.Fragment;

public interface FragmentProxyListener {

    void onCreate(Fragment fragment);

    void onCreateView(Fragment fragment);

    void onActivityCreated(Fragment fragment);

    void onAttach(Fragment fragment);

    void onDestroy(Fragment fragment);

    void onResume(Fragment fragment);

    void onPause(Fragment fragment);

    void onStart(Fragment fragment);

    void onStop(Fragment fragment);

    void onDestroyView(Fragment fragment);
}
