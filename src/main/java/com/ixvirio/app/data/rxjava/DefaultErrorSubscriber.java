package com.ixvirio.app.data.rxjava;

import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;

/**
 * The data layer's name for a subscriber that only logs its errors: requests whose answer nothing
 * waits for subscribe one.
 */
public class DefaultErrorSubscriber<T> extends DefaultErrorHandleSubscriber<T> {
}
