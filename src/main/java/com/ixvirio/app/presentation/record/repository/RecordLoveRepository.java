package com.ixvirio.app.presentation.record.repository;

public class RecordLoveRepository {
}
