package com.ixvirio.app.presentation.home.party.dialog;

public class CommonDecoration {
}
