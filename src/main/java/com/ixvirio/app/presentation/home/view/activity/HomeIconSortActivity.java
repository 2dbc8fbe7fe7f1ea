/*
 * Lets the user reorder the home grid entries by dragging rows in a list, then saves the order.
 * The entries come in through the intent via Router. Any entry with id 8 is taken out before
 * display, so it cannot be dragged. On save, a fresh id 8 entry is appended last, the list is
 * stored as Gson JSON in the user preferences, and the activity finishes with RESULT_OK.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.model.HomeGridModel;
import com.ixvirio.app.presentation.home.view.adapter.HomeIconSortAdapter;
import com.ixvirio.app.presentation.home.view.decoration.HomeIconSortTouchHelper;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMeFragment;

import java.util.Iterator;
import java.util.List;

/**
 * 图标排列
 */


public class HomeIconSortActivity extends LoveTitleBarActivity{

    private RecyclerView mRlvReply;
    private HomeIconSortAdapter iconSortAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_icon_sort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){
        TopBarLayout topBarLayout = this.findViewById(R.id.tl_topbar);
        // The back button closes without saving; only the right-hand button writes the new order.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> finish());
        Button vRight = topBarLayout.addRightTextButton(R.string.home_sort_save, R.id.topbar_right_btn_id);
        vRight.setOnClickListener(this.customClickListener);
        // The save button text is black on the default skin and white on any other skin.
        if (SkinManager.getInstance().isDefaultSkin()){
            vRight.setTextColor(Color.BLACK);
        }else {
            vRight.setTextColor(Color.WHITE);
        }
        mRlvReply = findViewById(R.id.rlv_reply);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        iconSortAdapter = new HomeIconSortAdapter(this);
        // The touch callback gets the adapter so drags can move items in it. The same
        // ItemTouchHelper is handed to the adapter and then attached to the list, which enables
        // the drag gestures.
        HomeIconSortTouchHelper mIconSortTouchHelper = new HomeIconSortTouchHelper(iconSortAdapter);
        mRlvReply.setAdapter(iconSortAdapter);
        mRlvReply.setLayoutManager(layoutManager);
        ItemTouchHelper helper = new ItemTouchHelper(mIconSortTouchHelper);
        iconSortAdapter.setItemTouchHelper(helper);
        helper.attachToRecyclerView(mRlvReply);
    }

    private void initData(){
        Intent intent = getIntent();
        // The unchecked cast assumes the jump station holds a list of HomeGridModel. The list is
        // changed in place below, so it must support removal.
        List<HomeGridModel> iconSortData = (List<HomeGridModel>) Router.Home.getHomeIconSortStation(intent).getJumpStation();
        List<HomeGridModel> models = iconSortData;
        // Iterator.remove avoids the ConcurrentModificationException that removing inside a
        // for-each would cause. Every id 8 entry is dropped, for example ids [1, 8, 3] become [1,
        // 3].
        for (Iterator<HomeGridModel> iterator = models.iterator(); iterator.hasNext(); ) {
            HomeGridModel item = iterator.next();
            if (item.getId() == 8){
                iterator.remove();
            }
        }
        iconSortAdapter.setIconSortData(models);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.topbar_right_btn_id) {
            final List<HomeGridModel> data = iconSortAdapter.getIconSortData();
            // Re-adds the id 8 entry with the fixed title and element 7 of
            // LHomeMeFragment.mHomeIconSortIconsIndex as its icon. Whatever order the user chose,
            // this entry is always saved last.
            data.add(new HomeGridModel("排序设置", LHomeMeFragment.mHomeIconSortIconsIndex[7], 8));
            // Stores the entire list, including the re-added entry, as a Gson JSON array under
            // this key.
            SPTools.getUserSP().put("key_home_icon_sort_new_game_v1", AppTools.getGson().toJson(data));
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
