package com.party.floatingview;

/** Stand-in for the listener of the party room's copy of the FloatingView library: told when the floating view is clicked or removed. */
public interface PartyMagnetViewListener {
    void onRemove(PartyFloatingMagnetView magnetView);

    void onClick(PartyFloatingMagnetView magnetView);

    void onAttach();

    void move();
}
