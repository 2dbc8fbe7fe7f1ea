/*
 * Shows a centred popup about the happiness score, built only from the JSON cached under
 * sp_weal_json, which WealEventImpl writes. onCreate binds the views, parses that JSON into a
 * WealModel, fills the score and title labels, loads both avatars and lists each description
 * string in its own row.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.WealModel;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

/**
 * @ClassName :WealDeclareDialog
 * @Description 幸福度说明弹窗
 */
public class WealDeclareDialog extends CenterPopupView {
    private ImageView mIvAvatar;
    private ImageView mIvLoverAvatar;
    private RecyclerView mRecyclerView;
    private ImageView iv_close;
    private TextView tv_wealNum;
    private TextView tv_level;
    /**
     * Only passes the context on; views are looked up in onCreate.
     */
    public WealDeclareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_weal_declare;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mIvAvatar = findViewById(R.id.iv_avatar);
        mIvLoverAvatar = findViewById(R.id.iv_lover_avatar);
        iv_close = findViewById(R.id.iv_close);
        tv_wealNum = findViewById(R.id.tv_wealNum);
        tv_level = findViewById(R.id.tv_level);
        mRecyclerView = findViewById(R.id.recyclerView);
        String json = SPTools.getUserSP().getString("sp_weal_json");
        // With no cached JSON the popup dismisses itself and returns before any label, avatar or
        // list is set up.
        if(TextUtils.isEmpty(json)){
            dismiss();
            return;
        }
        WealModel wealJsonModel = AppTools.getGson().fromJson(json, new TypeToken<WealModel>(){}.getType());
        // Each label is set only when the fields it shows are non-null; the title line needs both
        // level and title.
        if(wealJsonModel != null && wealJsonModel.getScore() != null){
            tv_wealNum.setText("恩爱度:"+wealJsonModel.getScore());
        }
        if(wealJsonModel != null && wealJsonModel.getLevel() != null && wealJsonModel.getTitle() != null){
            tv_level.setText("称号："+wealJsonModel.getLevel()+" "+wealJsonModel.getTitle());
        }
        //设置头像
        GlideApp.with(this).load(
                new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build()
        ).defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar()).into(mIvAvatar);

        // Both avatars load from ImageTools' formatted URLs, with the couple info's avatar values
        // given to defaultOptions.
        GlideApp.with(this).load(
                new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build()
        ).defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).into(mIvLoverAvatar);

        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each string in the model's desc_list becomes one row, with its text placed in tv_desc.
        mRecyclerView.setAdapter(new BaseRecyclerAdapter<String>(getContext(),wealJsonModel.getDesc_list(), R.layout.item_dialog_weal_declare) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_desc,item);
            }
        });
    }

    /**
     * Caps the width at the popupWidth configured for this popup.
     */
    @Override
    protected int getMaxWidth(){
        return popupInfo.popupWidth;
    }
}
