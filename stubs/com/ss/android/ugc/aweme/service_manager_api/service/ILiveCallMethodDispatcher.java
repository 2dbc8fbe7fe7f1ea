package com.ss.android.ugc.aweme.service_manager_api.service;

/** Stand-in for the live plugin's method dispatcher (the live plugin is not had here). */
public interface ILiveCallMethodDispatcher {
    void callExpandMethod(String method, Object... args);
}
