/*
 * Abstract skinnable fragment base that logs attachment under the concrete subclass's name and
 * hands out mFragmentComponent through HasComponent. getComponent returns null until something
 * assigns that public field.
 */
package com.ixvirio.app.presentation.home.yiqihai.view;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.internal.di.HasComponent;
import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.feature.skinlib.base.SkinBaseFragment;

public abstract class BaseGameFragment extends SkinBaseFragment implements HasComponent<FragmentComponent> {

    private final String mSimpleName;
    public FragmentComponent mFragmentComponent;

    {
        // Instance initializers run before constructor bodies, and getClass() gives the runtime
        // subclass, so the logged name is the subclass's.
        mSimpleName = getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("{}:onAttach", mSimpleName);
    }


    @Override
    public FragmentComponent getComponent() {
        return mFragmentComponent;
    }


    /**
     * Each call builds a new FragmentModule bound to this fragment.
     */
    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }
}
