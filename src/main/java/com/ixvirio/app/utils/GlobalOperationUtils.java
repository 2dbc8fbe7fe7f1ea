/*
 * Fetches the operation notice from the home repository and shows it in a GlobalOperationDialog
 * when it carries an image. A weak reference remembers the last dialog, so a call made while that
 * dialog is showing reuses it instead of stacking a second one. The dialog's click handler calls
 * the fetch again, so each click starts a new fetch and show.
 */
package com.ixvirio.app.utils;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.repository.entity.Entity_V1_Notice_Get;
import com.ixvirio.app.presentation.home.view.dialog.GlobalOperationDialog;

import java.lang.ref.WeakReference;

public class GlobalOperationUtils {

    static HomeRepository homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
    /**
     * Weak, so holding the last dialog here does not keep it or its context alive once nothing
     * else holds them.
     */
    static WeakReference<GlobalOperationDialog> mDialog;

    public static void whetherCheckGlobalOperation(Context mContext) {
        SPTools.getAppSP().getInt("key_agreement_version", 0);
        homeRepository.get_V1_Notice_Get(new DefaultSubscriber<Entity_V1_Notice_Get>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Entity_V1_Notice_Get entity) {
                super.onNext(entity);
                // A null entity, or one without an image, shows nothing.
                if (entity == null || entity.image == null) return;

                showGlobalOperationDialog(mContext, entity);
            }
        });
    }


    public static void showGlobalOperationDialog(Context mContext, Entity_V1_Notice_Get entity) {
        GlobalOperationDialog dialog = mDialog == null ? null : mDialog.get();
        // A dialog that is still showing is shown again as it is and keeps its old entity. The new
        // entity goes only into a freshly built dialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new GlobalOperationDialog(mContext, entity,
                    view -> whetherCheckGlobalOperation(mContext));
            mDialog = new WeakReference<>(dialog);
        }
        dialog.show();
    }


}
