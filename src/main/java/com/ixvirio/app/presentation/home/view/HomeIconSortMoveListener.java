package com.ixvirio.app.presentation.home.view;

public interface HomeIconSortMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
