package com.ixvirio.app.presentation.home.model;

public class GameCardUrlModel {
}
