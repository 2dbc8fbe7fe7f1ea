package com.ixvirio.app.presentation.home.repository.entity;

public class SearchBoxEntity {
}
