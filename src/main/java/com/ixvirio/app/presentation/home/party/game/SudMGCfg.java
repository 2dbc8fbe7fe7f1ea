package com.ixvirio.app.presentation.home.party.game;

public class SudMGCfg {
}
