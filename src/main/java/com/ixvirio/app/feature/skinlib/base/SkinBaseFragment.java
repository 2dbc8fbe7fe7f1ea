package com.ixvirio.app.feature.skinlib.base;

import com.ixvirio.app.common.view.fragment.BaseFragment;

/**
 * Base of the fragments drawn in the skin's colours (the game pages), on the app's fragment.
 */
public abstract class SkinBaseFragment extends BaseFragment {
}
