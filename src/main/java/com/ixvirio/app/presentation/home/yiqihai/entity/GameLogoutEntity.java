/*
 * Empty serializable type with no fields, passed as the argument of GameEvent.gameLogout.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

import java.io.Serializable;

public class GameLogoutEntity implements Serializable {
}
