package com.dorrotro.feature.account.view;

public interface SubmitView extends LoginView {
}
