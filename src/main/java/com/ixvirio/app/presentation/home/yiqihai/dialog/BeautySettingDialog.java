/*
 * Bottom sheet that adjusts two beauty parameters, skin smoothing and whitening, each with its own
 * seek bar, plus a horizontal row of five preset levels. On creation it reads the stored values,
 * which default to 50, marks the matching preset and sets both bars. Choosing a preset or tapping
 * restore moves both bars to that preset's value and reports them. Dragging a bar reports both
 * current values when the drag ends. Values only go out through the listener, which must be set
 * before the user interacts; the sheet writes nothing back to storage.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.R;
import com.ixvirio.app.model.BeautySetDialogModel;
import com.ixvirio.app.presentation.setting.BeautySetSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class BeautySettingDialog extends BottomPopupView implements SeekBar.OnSeekBarChangeListener {

    /**
     * Receives the current skin and whitening progress whenever a preset is chosen or a drag ends.
     */
    public interface onDialogClickListener {
        void onParameterBack(int skin, int white);
    }

    private Display mDisplay;
    private BeautySetSelectAdapter mAdapter;
    private List<BeautySetDialogModel> mData = new ArrayList<>();
    private TextView tvRecover;
    private AppCompatSeekBar skinSeek, whiteningSeek;
    private RecyclerView mRecyclerView;
    private onDialogClickListener mOnDialogClickListener;

    public BeautySettingDialog(Activity context) {
        super(context);
        WindowManager windowManager = context.getWindow().getWindowManager();
        mDisplay = windowManager.getDefaultDisplay();
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_beauty_setting;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        skinSeek = findViewById(R.id.seek_skin);
        whiteningSeek = findViewById(R.id.seek_whitening);
        mRecyclerView = findViewById(R.id.record_select);
        tvRecover = findViewById(R.id.tv_recover);
        // Saved values are only read here. Values that match no preset select the middle item,
        // index 2.
        int beauty = SPTools.getAppSP().getInt("xea.beauty.skin", 50);
        int whitening = SPTools.getAppSP().getInt("xea.beauty.white", 50);
        setmData(beauty, whitening);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BeautySetSelectAdapter(R.layout.item_beauty_dialog, mData, mDisplay);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                changeData(position);
            }
        });


        tvRecover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 falls to the default case of changeSeekBar, so restore sets both bars to
                // 50.
                changeData(2);
            }
        });
        // The listeners are attached before setProgress, but programmatic changes only reach the
        // empty onProgressChanged, so opening the sheet reports nothing.
        skinSeek.setOnSeekBarChangeListener(this);
        whiteningSeek.setOnSeekBarChangeListener(this);
        skinSeek.setProgress(beauty);
        whiteningSeek.setProgress(whitening);
    }

    /**
     * Maps a preset index to one progress value for both bars: 0 gives 10, 1 gives 30, 3 gives 65,
     * 4 gives 75, and anything else, including 2, gives 50. Does nothing until onCreate has bound
     * the bars.
     */
    public void changeSeekBar(int position) {
        if (skinSeek != null && whiteningSeek != null) {
            switch (position) {
                case 0:
                    skinSeek.setProgress(10);
                    whiteningSeek.setProgress(10);
                    break;
                case 1:
                    skinSeek.setProgress(30);
                    whiteningSeek.setProgress(30);
                    break;
                case 3:
                    skinSeek.setProgress(65);
                    whiteningSeek.setProgress(65);
                    break;
                case 4:
                    skinSeek.setProgress(75);
                    whiteningSeek.setProgress(75);
                    break;
                default:
                    skinSeek.setProgress(50);
                    whiteningSeek.setProgress(50);
                    break;
            }
        }
    }

    /**
     * Checks only the item at the given position, moves the bars to its preset, refreshes the row
     * and reports the resulting progress. It needs onCreate to have run and the listener to be
     * set.
     */
    public void changeData(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                mData.get(i).setCheckGrade(true);
            } else {
                mData.get(i).setCheckGrade(false);
            }
        }
        changeSeekBar(position);
        mAdapter.notifyDataSetChanged();
        if (skinSeek != null && whiteningSeek != null) {
            mOnDialogClickListener.onParameterBack(skinSeek.getProgress(), whiteningSeek.getProgress());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Fires only after a touch drag, so both bars' final values are sent once per gesture
        // rather than on every progress step.
        if (skinSeek != null && whiteningSeek != null) {
            mOnDialogClickListener.onParameterBack(skinSeek.getProgress(), whiteningSeek.getProgress());
        }
    }

    /**
     * Must run once before the adapter is built, because it appends five items to mData. For
     * example, stored values of 65 and 65 give check 3, so item 3 is checked. Values of 65 and 40
     * match no pair and fall back to 2.
     */
    public void setmData(int beauty, int whitening) {
        int check;
        if (beauty == 10 && whitening == 10) {
            check = 0;
        } else if (beauty == 30 && whitening == 30) {
            check = 1;
        } else if (beauty == 65 && whitening == 65) {
            check = 3;
        } else if (beauty == 75 && whitening == 75) {
            check = 4;
        } else {
            check = 2;
        }
        for (int i = 0; i < 5; i++) {
            BeautySetDialogModel beautySetDialogModel = new BeautySetDialogModel();
            beautySetDialogModel.setGrade(i);
            if (i == check) {
                beautySetDialogModel.setCheckGrade(true);
            } else {
                beautySetDialogModel.setCheckGrade(false);
            }
            mData.add(beautySetDialogModel);
        }
    }
}
