/*
 * Names the two sides of a conversation; Wo selects the user_avatar preference and Ta selects
 * lover_avatar.
 */
package com.ixvirio.app.message;

public enum UserType {
	Wo,Ta
}
