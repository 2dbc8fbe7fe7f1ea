/*
 * Shows a social-privacy settings screen with two switches and a single-choice list of three
 * party-status options, all backed by a presenter that reads and writes setting values by key.
 * onCreate builds the views, binds the switch listeners, then fills the option list, creates the
 * presenter and asks it for the current settings. The result comes back through
 * getSocialSettingInfo, which maps each key/status pair onto a switch or the list selection. Each
 * user change is sent straight to updateSocialSettingInfo, and a failed update triggers a reload
 * so the screen falls back to the stored values. The presenter is only assigned in initData, after
 * the listeners are bound, so those listeners depend on initData having run before any user input.
 */
package com.ixvirio.app.classes.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.social.presenter.SocialSettingPresenter;
import com.ixvirio.app.social.repository.api.SocialSettingApi;
import com.ixvirio.app.social.repository.entity.SocialSettingInfoEntity;
import com.ixvirio.app.social.view.SocialSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置 - 社交隐私
 */

public class SettingSocialPrivacyActivity extends LoveTitleBarActivity implements SocialSettingView {


    /**
     * The adapter is given this same list object, so the labels added in initData show up once the
     * adapter is notified.
     */
    private List<String> mDataList = new ArrayList<>();
    private RecyclerView recyclerViewOptions;
    private SocialSettingPartyStatusAdapter mAdapter;
    private Switch stRecommend, stLocation;
    /**
     * Created in initData, and every listener on this screen calls into it.
     */
    private SocialSettingPresenter presenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_settings_social_privacy;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView txTitle = topBarLayout.setTitle("社交隐私");
        txTitle.setTextColor(Color.BLACK);
        txTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it creates mAdapter, which initData then notifies after
        // adding the labels.
        initView();
        bindListen();
        initData();
    }

    private void initView() {
        stRecommend = findViewById(R.id.st_recommend);
        stLocation = findViewById(R.id.st_location);
        recyclerViewOptions = findViewById(R.id.rv_partyStatusOptions);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewOptions.setLayoutManager(layoutManager);
        mAdapter = new SocialSettingPartyStatusAdapter(mDataList);
        mAdapter.setClickListen(new SocialSettingPartyStatusAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(int position) {
                mAdapter.setSelectPosition(position);
                // Stored status values are 1-based while list positions are 0-based, so tapping
                // the third row (position 2) sends 3. updateSettingInfoView reverses this with
                // status − 1. The selection changes locally before the update is confirmed, and
                // updateSocialSettingInfoErr reloads it on failure.
                presenter.updateSocialSettingInfo(SocialSettingApi.PartyRoomStatusSettingName, position + 1);
            }
        });
        recyclerViewOptions.setAdapter(mAdapter);
    }

    private void initData() {
        // The order of these labels fixes the status value each one stands for: first is 1, second
        // is 2, third is 3.
        mDataList.add("对所有人共享派对状态");
        mDataList.add("只对好友共享派对状态");
        mDataList.add("对所有人关闭派对状态");
        mAdapter.notifyDataSetChanged();
        presenter = new SocialSettingPresenter();
        presenter.setView(this);
        presenter.getSocialSettingInfo();
    }


    private void bindListen() {
        stRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked switch sends USER_SETTING_OPEN and an unchecked one sends
                // USER_SETTING_CLOSE. When the value is read back, only USER_SETTING_OPEN counts
                // as checked, so any other stored value shows the switch off.
                presenter.updateSocialSettingInfo(SocialSettingApi.PartySingleListRecSettingName, isChecked ? SocialSettingApi.USER_SETTING_OPEN : SocialSettingApi.USER_SETTING_CLOSE);
            }
        });
        stLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.updateSocialSettingInfo(SocialSettingApi.PartyHideLocationSettingName, isChecked ? SocialSettingApi.USER_SETTING_OPEN : SocialSettingApi.USER_SETTING_CLOSE);
            }
        });
    }

    private void setCheckRecommend(boolean check) {
        // The listener is removed while the server value is applied, so setChecked does not send
        // that same value back as an update. bindListen then reattaches the listeners on both
        // switches.
        stRecommend.setOnCheckedChangeListener(null);
        stRecommend.setChecked(check);
        bindListen();
    }

    private void setCheckLocation(boolean check) {
        stLocation.setOnCheckedChangeListener(null);
        stLocation.setChecked(check);
        bindListen();
    }

    /**
     * Goes through each key/status entry and ignores keys it does not recognise. The caller has
     * already checked that the list is non-null and non-empty.
     */
    private void updateSettingInfoView(SocialSettingInfoEntity socialSettingInfoEntity) {
        for (int i = 0; i < socialSettingInfoEntity.getSet_infos().size(); i++) {
            if (socialSettingInfoEntity.getSet_infos().get(i).getKey().equals(SocialSettingApi.PartyRoomStatusSettingName)) {
                // Only statuses 1 to 3 map to a row; for example, status 2 selects position 1. A
                // value such as 0 or 4 takes the fallback branch below.
                if (socialSettingInfoEntity.getSet_infos().get(i).getStatus() > 0 && socialSettingInfoEntity.getSet_infos().get(i).getStatus() <= 3) {
                    mAdapter.setSelectPosition(socialSettingInfoEntity.getSet_infos().get(i).getStatus() - 1);
                } else {
                    //未知设置默认处理
                    mAdapter.setSelectPosition(0);
                }
            } else if (socialSettingInfoEntity.getSet_infos().get(i).getKey().equals(SocialSettingApi.PartySingleListRecSettingName)) {
                setCheckRecommend(socialSettingInfoEntity.getSet_infos().get(i).getStatus() == SocialSettingApi.USER_SETTING_OPEN);
            } else if (socialSettingInfoEntity.getSet_infos().get(i).getKey().equals(SocialSettingApi.PartyHideLocationSettingName)) {
                setCheckLocation(socialSettingInfoEntity.getSet_infos().get(i).getStatus() == SocialSettingApi.USER_SETTING_OPEN);
            }
        }
    }


    @Override
    public void getSocialSettingInfo(SocialSettingInfoEntity info) {
        // A null or empty result leaves the current switches and selection as they are.
        if (info != null && info.getSet_infos() != null && info.getSet_infos().size() > 0) {
            updateSettingInfoView(info);
        }
    }

    /**
     * Nothing to do here, because the switch or row already shows the value that was sent.
     */
    @Override
    public void updateSocialSettingInfoSuccess(String key, int status) {

    }

    /**
     * The reload goes through setCheckRecommend, setCheckLocation and setSelectPosition, and none
     * of these fires the change listeners, so restoring the values sends no further updates.
     */
    @Override
    public void updateSocialSettingInfoErr() {
        //恢复设置
        presenter.getSocialSettingInfo();
    }


    /**
     * Keeps the chosen index itself and rebinds every row when that index changes, so exactly one
     * checkbox shows as checked whenever the index is in range.
     */
    static class SocialSettingPartyStatusAdapter extends RecyclerView.Adapter<SocialSettingPartyStatusAdapter.OptionViewHolder> {


        /**
         * In this screen it is replaced by the activity's mDataList through the constructor.
         */
        List<String> dataList = new ArrayList<>();
        private Context mContext;
        /**
         * Defaults to 0, so the first option shows as checked until the server data arrives.
         */
        private int selectPosition;
        private OnItemClickListen clickListen;


        public SocialSettingPartyStatusAdapter(List<String> list) {
            dataList = list;
        }


        public void setDataList(List<String> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setClickListen(OnItemClickListen clickListen) {
            this.clickListen = clickListen;
        }

        public int getSelectPosition() {
            return selectPosition;
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            // A full rebind is needed so that both the previously checked row and the newly
            // checked row refresh their checkbox.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_setting_party_status, parent, false);
            return new OptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            holder.optionName.setText(dataList.get(position));
            if (position == getSelectPosition()) {
                holder.checkBoxOption.setChecked(true);
            } else {
                holder.checkBoxOption.setChecked(false);
            }

            // Every row except the last shows a divider; with three items, rows 0 and 1 get one.
            if (position < dataList.size() - 1) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
            }

            // Each bind sets a new click handler that reports this row's position. Clicks are
            // ignored while no listener is set.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListen == null) return;
                    clickListen.onItemClick(position);
                }
            });
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            View parent;
            TextView optionName;
            CheckBox checkBoxOption;
            View line;


            public OptionViewHolder(View itemView) {
                super(itemView);
                parent = itemView.findViewById(R.id.parent);
                optionName = itemView.findViewById(R.id.tv_socialPartyStatusOption);
                checkBoxOption = itemView.findViewById(R.id.ch_option);
                line = itemView.findViewById(R.id.v_line);
            }
        }

        /**
         * Callback for row taps. The activity uses it to move the selection and send the new
         * status.
         */
        public interface OnItemClickListen {
            void onItemClick(int position);
        }

    }
}
