/*
 * Fragment base that passes hidden, pause, resume and visibility-hint changes to the matching
 * VdsAgent hooks after the default handling. It also offers an onKeyDown hook for subclasses.
 */
package com.jalrario.trade.android.sdk.base;

import androidx.fragment.app.Fragment;
import android.view.KeyEvent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class WebPageFragment extends Fragment {
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // false means the key was not handled here; subclasses override this to consume keys.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
