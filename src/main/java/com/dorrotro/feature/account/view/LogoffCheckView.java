package com.dorrotro.feature.account.view;

import com.dorrotro.common.framwork.ILoadingView;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;

public interface LogoffCheckView extends ILoadingView {

    void showTips(String title, String content);

    void showLogoffCheckResult(LogoffResultEntity logoffResultEntity);
}
