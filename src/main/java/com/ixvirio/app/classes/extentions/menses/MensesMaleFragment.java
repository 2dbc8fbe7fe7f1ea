package com.ixvirio.app.classes.extentions.menses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.utils.extras.CalendarUtil;

/**
 * The menses page as he sees it: where her cycle stands and when the next period is due. It reads
 * the stored settings each time it resumes.
 */
public class MensesMaleFragment extends BaseFragment {

    private static final long DAY_SECONDS = 24 * 60 * 60;

    private TextView statusText;
    private TextView nextText;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.extention_menses_male_fragment, container, false);
        statusText = view.findViewById(R.id.tv_menses_male_status);
        nextText = view.findViewById(R.id.tv_menses_male_next);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusText == null || !MensesSetting.hasSet()) {
            return;
        }
        switch (MensesSetting.getMensesStatus()) {
            case MENSES_STATUS_COMING:
                statusText.setText(R.string.menses_male_status_coming);
                break;
            case MENSES_STATUS_COME:
                statusText.setText(R.string.menses_male_status_come);
                break;
            default:
                statusText.setText(R.string.menses_male_status_normal);
                break;
        }
        long next = MensesSetting.getNextMensesTs();
        long days = Math.max(0, (next - TimeTools.getAdjustCurrentSeconds() + DAY_SECONDS - 1) / DAY_SECONDS);
        nextText.setText(getString(R.string.menses_male_next, CalendarUtil.getDateString1(next * 1000), days));
    }
}
