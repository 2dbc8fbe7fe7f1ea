package com.ixvirio.app.diary.view.adapter;

/**
 * A list adapter (with footers) that keeps its items: the red packet list's DataAdapter under the
 * diary's name.
 */
public abstract class DataAdapter<T> extends com.ixvirio.app.redpacket.view.adapter.DataAdapter<T> {
}
