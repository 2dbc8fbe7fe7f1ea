package com.ixvirio.app.account.view;

/**
 * A text watcher that does nothing on each event, so callers override only what they need: the
 * shared com.dorrotro.common.widget.text.SimpleTextWatcher under the account screens' name.
 */
public class SimpleTextWatcher extends com.dorrotro.common.widget.text.SimpleTextWatcher {
}
