package com.ixvirio.app.presentation.home.yiqihai.game;

public class AppConfig {
}
