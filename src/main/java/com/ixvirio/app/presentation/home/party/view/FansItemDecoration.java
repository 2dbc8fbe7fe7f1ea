package com.ixvirio.app.presentation.home.party.view;

public class FansItemDecoration {
}
