/*
 * Lets the user pick profile labels of one category, or a single work domain, and returns the
 * choice to the caller as an activity result. onCreate binds views, then initData reads the router
 * station and builds the candidate rows from string arrays, setting the title resource as it goes.
 * initView then shows the rows with previously chosen labels moved to the top. Taps and labels
 * coming back from the add-label screen both go through updateSelectedList, which toggles
 * selection in the shared mLabelList and mSelectedLabels and locks unselected rows once ten labels
 * are chosen. back() returns mSelectedLabels, while work-domain mode returns the tapped name at
 * once.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.model.LabelModel;
import com.ixvirio.app.singleton.home.view.adapter.LabelItemListAdapter;
import com.ixvirio.app.ui.component.view.recyclerview.DividerItemDecoration;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.SelectLabelStation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class: 标签选择页面
 */

public class SelectLabelActivity extends SingleBaseActivity implements LabelItemListAdapter.OnItemClickListener {

    @BindView(R.id.rlv_label)
    RecyclerView mRlvLabel;
    private LabelItemListAdapter mAdapter;
    /**
     * Rows shown by the adapter; the selection methods reorder and flag its models in place, so
     * the adapter is refreshed after each change.
     */
    private List<LabelModel> mLabelList;
    /**
     * Chosen label names in display order, returned by back(); may be null after initRecycleView
     * when the incoming station carries no selection, hence the null checks before each use.
     */
    private ArrayList<String> mSelectedLabels;
    /**
     * Category from the router station: 0 to 9 pick a multi-select label array, 10 is
     * single-choice work domain, any other value yields no candidates.
     */
    private int mLabelType = 0;
    private int mSex;
    /**
     * Title string resource, set as a side effect of getLabelList and read by initView.
     */
    private int mTitleRes;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run before initView: it fills mLabelList and, through getLabelList, sets
        // the mTitleRes that initView puts in the title bar.
        initData();
        initView();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void initData() {
        SelectLabelStation station = Router.Singleton.getSelectLabelStation(getIntent());
        mSex = station.getSex();
        mLabelType = station.getLabelType();
        LogUtil.d("labelType:{}", mLabelType);
        mLabelList = new ArrayList<>();
        mLabelList.addAll(getLabelList());
        // This empty list is replaced in initRecycleView by the selection carried in the intent,
        // which may be null.
        mSelectedLabels = new ArrayList<>();
    }

    /**
     * Removes only the first model whose name equals label; breaking right after the removal keeps
     * the for-each loop from going on over the changed list. A name that is not found leaves the
     * list unchanged.
     */
    private void removeLabelModel(List<LabelModel> labelModelList, String label) {
        for (LabelModel labelModel : labelModelList) {
            if (label.equals(labelModel.getName())) {
                labelModelList.remove(labelModel);
                break;
            }
        }
    }

    private void initView() {
        mTitleBar.setTitle(mTitleRes);
        initRecycleView();
    }

    private void initRecycleView() {

        mSelectedLabels = Router.Singleton.getSelectLabelStation(getIntent()).getLabelSelectedArray();

        if (null != mSelectedLabels) {
            // Moves already chosen labels to the top: each name is dropped from the candidates and
            // re-added as a selected model, keeping the incoming order. For example, candidates
            // [A, B, C] with selected [C, X] become [C*, X*, A, B], where * marks selected; X
            // appears even though it was not a candidate.
            List<LabelModel> selectedLabelList = new ArrayList<>();
            for (String str : mSelectedLabels) {
                removeLabelModel(mLabelList, str);
                LabelModel labelModel = new LabelModel();
                labelModel.setName(str);
                labelModel.setSelected(true);
                selectedLabelList.add(labelModel);
            }
            mLabelList.addAll(0, selectedLabelList);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, layoutManager.getOrientation(), R.drawable.shape_divider);
        mAdapter = new LabelItemListAdapter(mLabelList);
        mAdapter.setItemClickListener(this);
        mRlvLabel.setLayoutManager(layoutManager);
        mRlvLabel.addItemDecoration(itemDecoration);
        mRlvLabel.setAdapter(mAdapter);

        // With ten or more labels already chosen the list starts locked: the adapter is disabled
        // and only selected rows stay enabled, so the user can deselect but not add.
        if (null != mSelectedLabels && 10 <= mSelectedLabels.size()) {
            mAdapter.setEnable(false);
            setEnableLabelList(mLabelList, false);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获得标签集合
     */
    private List<LabelModel> getLabelList() {
        // Builds unselected models from the string array chosen by mLabelType; for types 0 and 1,
        // an mSex of 0 selects one array and any other value selects the other.
        List<LabelModel> labelList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        switch (mLabelType) {
            case 0: {
                mTitleRes = R.string.edit_profile_select_label_title_focus;
                if (mSex == 0) {
                    list = Arrays.asList(getResources().getStringArray(R.array.label_appreciate_male));
                } else {
                    list = Arrays.asList(getResources().getStringArray(R.array.label_appreciate_female));
                }
            }
            break;
            case 1: {
                mTitleRes = R.string.edit_profile_select_label_title_my_tags;
                if (mSex == 0) {
                    list = Arrays.asList(getResources().getStringArray(R.array.label_characters_female));
                } else {
                    list = Arrays.asList(getResources().getStringArray(R.array.label_characters_male));
                }
            }
            break;
            case 2: {
                mTitleRes = R.string.edit_profile_select_label_title_sport;
                list = Arrays.asList(getResources().getStringArray(R.array.label_sports));
            }
            break;
            case 3: {
                mTitleRes = R.string.edit_profile_select_label_title_music;
                list = Arrays.asList(getResources().getStringArray(R.array.label_musics));
            }
            break;
            case 4: {
                mTitleRes = R.string.edit_profile_select_label_title_food;
                list = Arrays.asList(getResources().getStringArray(R.array.label_foods));
            }
            break;
            case 5: {
                mTitleRes = R.string.edit_profile_select_label_title_movie;
                list = Arrays.asList(getResources().getStringArray(R.array.label_movies));
            }
            break;
            case 6: {
                mTitleRes = R.string.edit_profile_select_label_title_book;
                list = Arrays.asList(getResources().getStringArray(R.array.label_books));
            }
            break;
            case 7: {
                mTitleRes = R.string.edit_profile_select_label_title_travel;
                list = Arrays.asList(getResources().getStringArray(R.array.label_travels));
            }
            break;
            case 8: {
                mTitleRes = R.string.edit_profile_select_label_title_tv;
                list = Arrays.asList(getResources().getStringArray(R.array.label_shows));
            }
            break;
            case 9: {
                mTitleRes = R.string.edit_profile_select_label_title_game;
                list = Arrays.asList(getResources().getStringArray(R.array.label_games));
            }
            break;
            case 10: {//工作领域
                mTitleRes = R.string.edit_profile_select_label_title_work_domain;
                list = Arrays.asList(getResources().getStringArray(R.array.label_work_domain));
            }
            break;
            // An unknown type leaves list empty and mTitleRes at 0, so the screen shows no
            // candidates.
            default:
                break;
        }

        if (list.size() > 0) {
            for (String labelName : list) {
                LabelModel labelModel = new LabelModel();
                labelModel.setName(labelName);
                labelList.add(labelModel);
            }
        }
        return labelList;
    }

    @Override
    public void onAddClick() {
        // Request code 30000 is matched in onActivityResult to receive the label typed on the add
        // screen.
        Router.Singleton.createAddLabelStation()
                .setLabelType(mLabelType)
                .startForResult(this, 30000);
    }

    @Override
    public void onItemClickListener(LabelModel labelModel, int position) {
        updateSelectedList(labelModel, position);
    }

    @Override
    public void back() {
        // The selection is attached only when non-null, and the result is RESULT_OK even if
        // nothing changed, so leaving through back() always reports the current choice.
        Intent intent = new Intent();
        if (null != mSelectedLabels) {
            intent.putExtra("extra_key_selected_labels", mSelectedLabels);
        }
        setResult(RESULT_OK, intent);
        super.back();
    }

    /**
     * 更新标签选中和置顶
     */
    private void updateSelectedList(LabelModel labelModel, int selectedPosition) {
        if (null != labelModel) {
            // Work-domain mode is single choice: the tapped name is returned under its own key and
            // the screen closes without touching mSelectedLabels.
            if (mLabelType == 10) {
                Intent intent = new Intent();
                intent.putExtra("extra_key_work_domain", labelModel.getName());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Created lazily because initRecycleView may have left it null.
                if (null == mSelectedLabels) {
                    mSelectedLabels = new ArrayList<>();
                }
                updateNormalSelectedList(mLabelList, mSelectedLabels, labelModel, selectedPosition);
                // Reaching ten selections locks the list: the adapter is disabled and every
                // unselected row is disabled, leaving only selected rows tappable.
                if (10 <= mSelectedLabels.size()) {
                    mAdapter.setEnable(false);
                    setEnableLabelList(mLabelList, false);
                    mAdapter.refreshData(mLabelList);
                }
            }
        }
    }

    /**
     * 更新常规标签选择列表
     *
     * @param labelModelList    标签列表
     * @param selectedLabelList 被选中的标签列表
     * @param labelModel        更新的标签实体
     * @param selectedPosition  更新的标签所处位置
     */
    private void updateNormalSelectedList(List<LabelModel> labelModelList,
                                          List<String> selectedLabelList,
                                          LabelModel labelModel,
                                          int selectedPosition) {
        LogUtil.d("LabelModel name:{} isSelected:{}", labelModel.getName(), labelModel.isSelected());
        // The new state is the inverse of the model's flag, so a tap toggles; a label from the add
        // screen is a fresh unselected model and therefore always becomes selected.
        boolean isSelected = !labelModel.isSelected();
        // Position -1 marks a label from the add screen, which is inserted at the front of the
        // selected names instead of the end.
        updateSelectedLabelList(selectedLabelList, labelModel.getName(), isSelected, selectedPosition == -1);
        LogUtil.d("selectedLabel size:{}", selectedLabelList.size());
        labelModel.setSelected(isSelected);
        // Added labels move to the top of the rows; any existing row with the same name is removed
        // first, so the name never shows twice. Tapped rows are only redrawn at their position.
        if (selectedPosition == -1) {
            removeLabelModel(labelModelList, labelModel.getName());
            labelModelList.add(0, labelModel);
            mAdapter.refreshData(labelModelList);
        } else {
            mAdapter.notifyItemChanged(selectedPosition);
        }

        // Any change made while locked re-enables every row, and the caller locks again if the
        // count is still ten or more. For example, deselecting one of ten leaves nine and the list
        // stays open, while adding an eleventh label unlocks and then immediately relocks.
        if (!mAdapter.isEnable()) {
            mAdapter.setEnable(true);
            setEnableLabelList(labelModelList, true);
            mAdapter.refreshData(labelModelList);
        }
    }

    /**
     * 更新被选中标签列表
     */
    private void updateSelectedLabelList(List<String> selectedLabelList, String selectedLabel, boolean isSelected, boolean isInsertTop) {
        // Adding never duplicates a name, and removing a name that is not present changes nothing.
        if (isSelected) {
            if (!selectedLabelList.contains(selectedLabel)) {
                if (isInsertTop) {
                    selectedLabelList.add(0, selectedLabel);
                } else {
                    selectedLabelList.add(selectedLabel);
                }
            }
        } else {
            if (mSelectedLabels.contains(selectedLabel)) {
                selectedLabelList.remove(selectedLabel);
            }
        }
    }

    /**
     * set 是否可用
     */
    private void setEnableLabelList(List<LabelModel> labelList, boolean isEnable) {
        for (LabelModel model : labelList) {
            // Locking keeps selected rows enabled so they can still be deselected; unlocking
            // enables every row.
            if (!isEnable) {
                model.setEnable(model.isSelected());
            } else {
                model.setEnable(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 30000 with a non-empty add_label extra is used; the
        // label enters as a new unselected row at position -1.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 30000: { //添加标签
                    if (null != data) {
                        String addedLabel = data.getStringExtra("add_label");
                        if (!TextUtils.isEmpty(addedLabel)) {
                            LabelModel labelModel = new LabelModel();
                            labelModel.setName(addedLabel);
                            updateSelectedList(labelModel, -1);
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
