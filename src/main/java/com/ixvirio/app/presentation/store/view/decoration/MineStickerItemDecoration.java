package com.ixvirio.app.presentation.store.view.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of the sticker lists.
 */
public class MineStickerItemDecoration extends DividerItemDecoration {

    public MineStickerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
