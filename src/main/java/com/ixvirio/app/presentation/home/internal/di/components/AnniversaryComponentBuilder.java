package com.ixvirio.app.presentation.home.internal.di.components;

public class AnniversaryComponentBuilder {
}
