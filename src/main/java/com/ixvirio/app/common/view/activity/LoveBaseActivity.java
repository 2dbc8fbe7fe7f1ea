package com.ixvirio.app.common.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.feature.skinlib.listener.SkinObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of the app's screens that follow the skin: a view added through
 * {@link #dynamicAddView(View, String, int)} takes the skin's colour for its attribute ("background"
 * or "textColor") now and again on every skin change while the screen lives.
 */
public abstract class LoveBaseActivity extends BaseActivity implements SkinObserver {

    @Inject
    protected UserConfigRepository mUserConfigRepository;

    private final List<SkinAttr> mSkinAttrs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.getInstance().attach(this);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        if (mUserConfigRepository == null) {
            mUserConfigRepository = getApplicationComponent().userConfigRepository();
        }
    }

    @Override
    protected void onDestroy() {
        SkinManager.getInstance().detach(this);
        mSkinAttrs.clear();
        super.onDestroy();
    }

    public void dynamicAddView(View view, String attrName, int attrValueResId) {
        SkinAttr attr = new SkinAttr(view, attrName, attrValueResId);
        mSkinAttrs.add(attr);
        attr.apply();
    }

    @Override
    public void onSkinUpdate() {
        for (SkinAttr attr : mSkinAttrs) {
            attr.apply();
        }
    }

    private static class SkinAttr {
        final View view;
        final String name;
        final int resId;

        SkinAttr(View view, String name, int resId) {
            this.view = view;
            this.name = name;
            this.resId = resId;
        }

        void apply() {
            int color = SkinManager.getInstance().getSkinCompatResources().getColor(resId);
            if ("background".equals(name)) {
                view.setBackgroundColor(color);
            } else if ("textColor".equals(name) && view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }
}
