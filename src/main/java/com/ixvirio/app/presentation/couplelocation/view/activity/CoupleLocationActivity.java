package com.ixvirio.app.presentation.couplelocation.view.activity;

public class CoupleLocationActivity {
}
