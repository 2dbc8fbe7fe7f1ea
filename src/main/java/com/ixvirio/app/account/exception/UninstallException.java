/*
 * Thrown when the app needed for a third-party sign-in is not installed.
 */
package com.ixvirio.app.account.exception;

public class UninstallException extends Exception {
}
