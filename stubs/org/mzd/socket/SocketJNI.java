package org.mzd.socket;

/**
 * Stand-in for the app's native socket library, which is not had here. Its check of the app's
 * signing key hash cannot be made without it, so it always fails: the check stays in force.
 */
public class SocketJNI {
    public static boolean checkHashKey(String keyHash) {
        return false;
    }
}
