package com.ixvirio.app.feature.forum.view.viewholder;

/**
 * A list row that renders its model; the flag is the row's second render setting (load pictures
 * now, or the page is paused).
 */
public interface RenderView<T> {
    void render(T data, boolean flag);
}
