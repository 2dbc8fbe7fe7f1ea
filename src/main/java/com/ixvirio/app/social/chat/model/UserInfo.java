package com.ixvirio.app.social.chat.model;

import java.io.Serializable;

/** A user card carried by a message. */
public class UserInfo implements Serializable {
}
