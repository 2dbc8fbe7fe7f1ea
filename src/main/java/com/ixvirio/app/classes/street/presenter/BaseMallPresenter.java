/*
 * Empty base type that the street presenters extend; it adds no fields or behavior.
 */
package com.ixvirio.app.classes.street.presenter;

public class BaseMallPresenter {
}
