package com.ixvirio.app.presentation.million.repository;

public class MillionCoupleRepository {
}
