package com.ixvirio.app.presentation.subscriber;

public class UseCaseCallback {
}
