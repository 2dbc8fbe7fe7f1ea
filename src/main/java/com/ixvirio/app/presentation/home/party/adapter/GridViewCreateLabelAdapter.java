package com.ixvirio.app.presentation.home.party.adapter;

public class GridViewCreateLabelAdapter {
}
