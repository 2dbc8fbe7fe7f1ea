/*
 * Reacts to the outcome of a share action: each outcome can show a toast, gated by showToast, and
 * a completed share also reports a task as done when a task id was given. The report runs only if
 * a use case was set before completion; it sends task_id with task_done set to 1, and its result
 * goes to a default subscriber.
 */
package com.ixvirio.app.classes.common.share;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.home.HomeStreetTaskCompleteUseCase;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.utils.IxvirioUtils;

public class DefaultPlatformListener implements PlatformShareActionListener {
    /**
     * -1 means no task; the no-argument constructor keeps it, so completion skips the report.
     */
    private int task_id = -1;
    private boolean showToast=true;
    private HomeStreetTaskCompleteUseCase mHomeStreetTaskCompleteUseCase;

    public DefaultPlatformListener() {

    }

    public DefaultPlatformListener(int task_id) {
        this.task_id = task_id;
    }

    public void setHomeStreetTaskCompleteUseCase(HomeStreetTaskCompleteUseCase useCase) {
        this.mHomeStreetTaskCompleteUseCase = useCase;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void onShareStart(String platform) {

    }

    /**
     * Does nothing when no use case was set.
     */
    private void doTaskAction() {
        if (mHomeStreetTaskCompleteUseCase != null) {
            UseCaseParams params = new UseCaseParams();
            params.setInt("task_id", task_id);
            params.setInt("task_done", 1);
            mHomeStreetTaskCompleteUseCase.execute(new DefaultSubscriber(), params);
        }
    }

    @Override
    public void onShareComplete(String platform) {
        // Success uses a centred toast from IxvirioUtils, while error and cancel use
        // TipsToastTools.
        if (showToast){
            IxvirioUtils.showToastCenter(R.string.share_success);
        }

        // The toast flag has no effect on whether the task is reported.
        if (task_id != -1) {
            doTaskAction();
        }
    }

    @Override
    public void onShareError(String platform) {
        // Errors and cancels never report the task.
        if (showToast){
            TipsToastTools.showToast(R.string.share_failed);
        }
    }

    @Override
    public void onShareCancel(String platform) {
        if (showToast){
            TipsToastTools.showToast(R.string.share_cancel);
        }
    }
}
