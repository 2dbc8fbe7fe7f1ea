/*
 * Shows a seven-question form in which each row opens a bottom-sheet wheel picker, and records
 * each answer as the chosen option index in resultList, with -1 meaning unanswered. After every
 * pick the array is saved as JSON in user preferences, so reopening the screen restores it, and
 * the picker for the next unanswered question opens automatically. The start button refuses to
 * proceed while any answer is -1. Otherwise it maps the indexes into a RecordLoveConditionEntity
 * and passes it to the presenter. The presenter reports back through successOpen, which closes the
 * screen, or failOpen, which only clears isLoading.
 */
package com.ixvirio.app.presentation.record.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.record.model.WheelViewModel;
import com.ixvirio.app.presentation.record.presenter.RecordLoveOpenPresenter;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveConditionEntity;
import com.ixvirio.app.presentation.record.view.RecordLoveOpenView;
import com.ixvirio.app.presentation.record.view.dialog.RecordLoveOpenConditionDialog;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class RecordLoveOpenConditionActivity extends LoveTitleBarActivity implements RecordLoveOpenView {

    @Override
    public int getContentLayout() {
        return R.layout.activity_record_first_open;
    }

    /**
     * Bound to this view in onCreate and unbound in onDestroy.
     */
    RecordLoveOpenPresenter recordLoveOpenPresenter = new RecordLoveOpenPresenter();
    /**
     * wheelDataList and itemDataList run parallel to resultList: index i of each refers to the
     * same question, so all three must keep the same order and seven entries.
     */
    ArrayList<WheelViewModel> wheelDataList = new ArrayList<>(7);
    ArrayList<String> itemDataList = new ArrayList<>(7);
    /**
     * Chosen option index per question, or -1 when unanswered. It may be replaced wholesale by the
     * array stored under SP_DATA, so its length follows whatever was saved.
     */
    int resultList[] = new int[]{-1, -1, -1, -1, -1, -1, -1};
    static final String SP_DATA = "sp_data";
    RecyclerView recycler_view;
    BaseRecyclerAdapter adapter;
    TextView tv_start;
    /**
     * True from the start tap that sends a request until successOpen or failOpen clears it.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载本地数据
        String localData = SPTools.getUserSP().getString(SP_DATA);
        // Only non-empty stored JSON replaces the default all -1 array.
        if (localData != null && localData.length() > 0) {
            resultList = AppTools.getGson().fromJson(SPTools.getUserSP().getString(SP_DATA), int[].class);
        }

        recordLoveOpenPresenter.setView(this);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this)); //设置垂直显示
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_1px_e9e9e9));
        recycler_view.addItemDecoration(decoration);


        //构建item数据
        itemDataList.add("你的性别");
        itemDataList.add("你的年龄");
        itemDataList.add("感情状态");
        itemDataList.add("关系阶段");
        itemDataList.add("你们爱爱过吗");
        itemDataList.add("你近一周大概凶了ta几次");
        itemDataList.add("你们近一周大概争执/吵架几次");

        //构建Wheel数据
        //性别
        wheelDataList.add(new WheelViewModel("选择您的性别", new String[]{"女", "男"}));
        //年龄
        ArrayList<String> tempList = new ArrayList<>();
        // Age options: i == 16 gives "16岁以下" at index 0, and 17 to 100 follow at indexes 1 to 84,
        // making 85 entries. Index + 16 is the age sent at submit, so index 0 gives 16 and index 3
        // gives 19.
        for (int i = 1; i <= 100; i++) {
            if (i == 16) {
                tempList.add("16岁以下");
            } else if (i > 16) {
                tempList.add(String.format("%s岁", i));
            }
        }
        wheelDataList.add(new WheelViewModel("选择您的年龄", tempList.toArray(new String[0])));
        //感情状态
        wheelDataList.add(new WheelViewModel("选择您的感情状态", new String[]{"同居", "同城", "异地"}));
        //关系阶段
        wheelDataList.add(new WheelViewModel("选择您们的关系阶段", new String[]{"已婚", "订婚", "恋爱"}));
        //你们爱爱过吗
        wheelDataList.add(new WheelViewModel("你们爱爱过吗", new String[]{"还没有", "是"}));
        //你近一周大概凶了ta几次
        wheelDataList.add(new WheelViewModel("你近一周大概凶了ta几次", new String[]{"0次", "1次", "2次", "3次", "4次以上"}));
        //你们近一周大概争执/吵架几次
        wheelDataList.add(new WheelViewModel("你们近一周大概争执/吵架几次", new String[]{"0次", "1次", "2次", "3次", "4次以上"}));

        // Each row shows its question label and either the chosen option text in accent colour or
        // "未选择" in grey. The option text is looked up in wheelDataList by position and resultList
        // index, and rows past the end of resultList also show as unselected.
        adapter = new BaseRecyclerAdapter<String>(this, itemDataList, R.layout.activity_record_first_open_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_title, item);
                TextView tv_result = (TextView) holder.getView(R.id.tv_result);
                if (position < resultList.length) {
                    int temp = resultList[position];
                    if (temp == -1) {
                        tv_result.setText("未选择");
                        tv_result.setTextColor(Color.argb(255, 0x99, 0x99, 0x99));
                    } else {
                        tv_result.setText(wheelDataList.get(position).data[temp]);
                        tv_result.setTextColor(Color.argb(255, 0xfd, 0x50, 0x68));
                    }
                } else {
                    tv_result.setText("未选择");
                    tv_result.setTextColor(Color.argb(255, 0x99, 0x99, 0x99));
                }
            }
        };
        // Tapping a row opens its picker even if it is already answered, and a new pick overwrites
        // the stored index.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                showRecordLoveOpenConditionDialog(position);
            }
        });
        recycler_view.setAdapter(adapter);

        //设置开通按钮可点击
        tv_start = findViewById(R.id.tv_start);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("新手开通结果：{}", Arrays.toString(resultList));
                // isCanOpen becomes true at the first unanswered question; that question's label
                // is toasted and nothing is sent.
                boolean isCanOpen = false;
                for (int i = 0; i < resultList.length; i++) {
                    if (resultList[i] == -1) {
                        isCanOpen = true;
                        TipsToastTools.showLongToast(itemDataList.get(i) + "还没有选择哦");
                        break;
                    }
                }
                if (!isCanOpen) {
                    RecordLoveConditionEntity recordLoveConditionEntity = new RecordLoveConditionEntity();
                    // Index to entity value: sex, feeling, relation and love are index + 1 (for
                    // sex, "女" gives 1 and "男" gives 2), and age is index + 16. The two weekly
                    // counts are the index itself, so "0次" gives 0 and "4次以上" gives 4.
                    recordLoveConditionEntity.sex = resultList[0] + 1;
                    recordLoveConditionEntity.age = resultList[1] + 16;
                    recordLoveConditionEntity.feeling = resultList[2] + 1;
                    recordLoveConditionEntity.relation = resultList[3] + 1;
                    recordLoveConditionEntity.love = resultList[4] + 1;
                    recordLoveConditionEntity.angry = resultList[5];
                    recordLoveConditionEntity.wangle = resultList[6];
                    // Only a tap made while no request is pending calls the presenter; isLoading
                    // then stays true until successOpen or failOpen clears it.
                    if (!isLoading) {
                        recordLoveOpenPresenter.openRecordLove(recordLoveConditionEntity);
                    }
                    isLoading = true;
                }
            }
        });

        //判断是否有未选择的
        boolean hasDefault = false;
        // The start button is black while any answer is missing and turns to the accent colour
        // once all are present, matching what the picker callback does after each pick.
        for (int i = 0; i < resultList.length; i++) {
            if (resultList[i] == -1) {
                hasDefault = true;
                break;
            }
        }

        if (hasDefault) {
            tv_start.setTextColor(Color.argb(255, 0, 0, 0));
        } else {
            tv_start.setTextColor(Color.argb(255, 0xfd, 0x50, 0x68));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the view that onCreate set on the presenter.
        recordLoveOpenPresenter.setView(null);
    }

    /**
     * 弹出选择框
     */
    public void showRecordLoveOpenConditionDialog(int index) {
        // Opens the picker with the title and options of question index; only the confirm callback
        // below changes state.
        RecordLoveOpenConditionDialog.show(this, wheelDataList.get(index), new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {
            }
        }, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // After storing the pick, the first remaining -1 gets its picker opened at once,
                // so confirming walks through unanswered questions in order. For example,
                // answering 0 while 2 and 5 are still empty opens 2. isBreak records that the form
                // is still incomplete.
                boolean isBreak = false;
                if (index < resultList.length) {
                    resultList[index] = value;
                    //判断下一项
                    for (int i = 0; i < resultList.length; i++) {
                        if (resultList[i] == -1) {
                            isBreak = true;
                            showRecordLoveOpenConditionDialog(i);
                            break;
                        }
                    }
                }
                // Colours the button, refreshes the rows, then saves the whole array as JSON, so a
                // reopened screen resumes with every pick so far.
                if (isBreak) {
                    tv_start.setTextColor(Color.argb(255, 0, 0, 0));
                } else {
                    tv_start.setTextColor(Color.argb(255, 0xfd, 0x50, 0x68));
                }
                //刷新列表
                updateRecyclerView();
                //保存本地
                SPTools.getUserSP().put(SP_DATA, AppTools.getGson().toJson(resultList));
            }
        });
    }

    /**
     * Rebinds every row, since a pick can change the text and colour of any row shown.
     */
    public void updateRecyclerView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successOpen() {
        // Clears the pending flag and closes the form once the presenter reports success.
        isLoading = false;
        finish();
    }

    @Override
    public void failOpen() {
        // Only clears the pending flag, leaving the answers in place so the start button can send
        // again.
        isLoading = false;
    }

}
