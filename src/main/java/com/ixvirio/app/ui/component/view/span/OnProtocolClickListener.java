package com.ixvirio.app.ui.component.view.span;

import android.view.View;

/**
 * Told of a tap on a linked part of a text, with the part and the link it stands for.
 */
public interface OnProtocolClickListener {

    void onProtocolClick(View view, SpanClickInfo info);
}
