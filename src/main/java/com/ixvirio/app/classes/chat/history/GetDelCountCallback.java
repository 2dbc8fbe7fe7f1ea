/*
 * Callback that reports one boolean result through onClick.
 */
package com.ixvirio.app.classes.chat.history;

interface GetDelCountCallback {
    void onClick(boolean result);
}
