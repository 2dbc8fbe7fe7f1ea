package com.ali.auth.third.core.model;

/** Stand-in for a Taobao sign-in session. Nobody signs in here, so none is made. */
public class Session {
}
