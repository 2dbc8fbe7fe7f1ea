/*
 * Long-press callback that takes a position, an id and a module string.
 */
package com.ixvirio.app.presentation.home.party.chat.plusviewpager;

public interface PlusGridItemLongClickListener {
    void click(int pos, int id, String module);
}
