/*
 * Holds the string keys for kinds of received message (new, paged and updated) and the states a
 * sent message can be in.
 */
package com.ixvirio.app.message;

public class MessageConstParams
{
	public static String ON_RECEIVE_MESSAGE_NEW = "new";
	public static String ON_RECEIVE_MESSAGE_PAGED = "paged";
	public static String ON_RECEIVE_MESSAGE_UPDATED = "updated";
	
	static public enum MessageSendStatus
	{
		Unread, Success, Sending, Error;
	}
}
