/*
 * Callback that receives the emoji a user tapped in the paged face grid.
 */
package com.ixvirio.app.presentation.home.party.chat.faceviewpager;

import com.ixvirio.app.common.view.Emoji;

public interface  FaceGridItemClickListener {
    void click(Emoji emoji);
}
