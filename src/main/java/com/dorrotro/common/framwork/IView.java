package com.dorrotro.common.framwork;

/**
 * A view that a presenter drives.
 */
public interface IView {
}
