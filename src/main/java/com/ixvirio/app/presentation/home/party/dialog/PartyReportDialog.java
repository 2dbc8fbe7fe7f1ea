/*
 * Shows a report-reason picker for a target. It fetches report types through PartyMixerRepository
 * and appends their names after a fixed header entry in a CommonBottomDialog, which XPopup then
 * shows. Picking an entry opens the returned jump URL in the in-app web view, with the report
 * type, target id and the chosen type's code added as query parameters. If the fetch fails, no
 * dialog is shown.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.presentation.home.party.entity.PartyReportTypesEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;

import java.util.ArrayList;
import java.util.List;

public class PartyReportDialog {

    public static void showDialog(Context context, long targetId, int reportType) {
        List<String> list = new ArrayList<>();
        // Header text placed first in the list; setHasTitle(true) below marks the dialog as having
        // a title.
        list.add("选择举报原因");
        CommonBottomDialog reportBottomDialog = new CommonBottomDialog(context, list);
        reportBottomDialog.setHasTitle(true);
        PartyMixerRepository partyMixerRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        // The dialog is built before the request but shown only from onNext, after the type names
        // have been appended to the list it was given.
        partyMixerRepository.getReportTypes(new DefaultSubscriber<PartyReportTypesEntity>() {
            @Override
            public void onNext(PartyReportTypesEntity entity) {
                super.onNext(entity);
                for (int i = 0; i < entity.getReport_types().size(); i++) {
                    list.add(entity.getReport_types().get(i).getName());
                }
                reportBottomDialog.setItemClickListener(new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(CommonBottomDialog dialog, List<String> mDataList, int position) {
                        // Builds the URL by plain concatenation with no encoding; for example,
                        // report type 2, target 15 and types 3 give jump_url followed by
                        // ?report_type=2&target_id=15&types=3.
                        String url = entity.getJump_url() + "?report_type=" + reportType + "&target_id=" + targetId + "&types=" + entity.getReport_types().get(position).getTypes();
                        Router.Common.createWebViewStation().setUrl(url).start(context);
                        dialog.dismiss();
                    }
                });
                new XPopup.Builder(context)
                        .shadowBgColor(Color.parseColor("#B3000000"))
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(reportBottomDialog)
                        .show();
            }

            // Failure only passes through to the base subscriber, so the user sees no picker.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
