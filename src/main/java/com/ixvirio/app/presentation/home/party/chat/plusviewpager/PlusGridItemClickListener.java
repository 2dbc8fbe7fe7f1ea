/*
 * Callback for a tapped tool cell, given its position and an id.
 */
package com.ixvirio.app.presentation.home.party.chat.plusviewpager;

public interface PlusGridItemClickListener {
    void click(int pos, int id);
}
