package com.marshalchen.ultimaterecyclerview;

/** Stand-in for UltimateRecyclerView's scroll direction at the end of a touch. */
public enum ObservableScrollState {
    STOP, UP, DOWN
}
