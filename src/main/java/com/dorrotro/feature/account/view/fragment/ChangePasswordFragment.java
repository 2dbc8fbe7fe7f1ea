/*
 * Declares a fragment whose createView returns null, so it supplies no layout of its own and holds
 * no state or behaviour.
 */
package com.dorrotro.feature.account.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.common.app.BaseCompatFragment;

public class ChangePasswordFragment extends BaseCompatFragment {
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
