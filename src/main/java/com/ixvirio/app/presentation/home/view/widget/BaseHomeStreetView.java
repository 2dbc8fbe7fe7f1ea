/*
 * Abstract base for home-street row views. It keeps the callback passed to the constructor, and
 * subclasses set the model in render, so that their click handlers can pass the last rendered
 * model back through Callback.onClick.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixvirio.app.presentation.home.model.HomeStreetModel;

public abstract class BaseHomeStreetView extends RelativeLayout {
    protected HomeStreetModel mHomeStreetModel;
    protected Callback mCallback;

    public BaseHomeStreetView(Context context, Callback callback) {
        super(context);
        mCallback = callback;
    }


    /**
     * 渲染布局
     *
     * @param homeStreetModel
     */
    public abstract void render(HomeStreetModel homeStreetModel);

    public interface Callback {

        /**
         * 点击
         *
         * @param homeStreetModel
         */
        void onClick(HomeStreetModel homeStreetModel);

    }
}
