package com.ixvirio.app.presentation.million.repository.api;

public class MillionCoupleApi {
}
