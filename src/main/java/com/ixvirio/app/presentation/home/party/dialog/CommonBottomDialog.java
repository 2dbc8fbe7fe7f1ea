/*
 * Bottom sheet that lists strings as tappable rows. It can treat the first entry as a
 * non-clickable title and can show a cancel button below the list. The configuration setters only
 * take effect if called before the popup is created, because onCreate reads them once to build the
 * adapter and the cancel row. Row taps go to ItemClickListener without closing the sheet; the
 * cancel button closes the sheet and then calls BottomClickListener.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonBottomDialog extends BottomPopupView {

    private List<String> list;

    private boolean isHasTitle=false;

    private boolean isHasBottom=true;

    private String bottomText;

    private ItemClickListener itemClickListener;

    private BottomClickListener bottomClickListener;

    private CommonBottomDialogAdapter adapter;

    private Context context;

    /**
     * Keeps the caller's list object itself rather than a copy.
     */
    public CommonBottomDialog(Context context, List<String> list) {
        super(context);
        this.list = list;
        this.context = context;

    }

    /**
     * Copies the given strings into a new mutable list.
     */
    public CommonBottomDialog(Context context, String... strings) {
        super(context);
        this.list = new ArrayList<>();
        this.context = context;
        list.addAll(Arrays.asList(strings));
    }

    /**
     * adapter is only assigned in onCreate, so the popup must already have been created before
     * this is called.
     */
    public void setList(List<String> list){
        this.list=list;
        adapter.setNewData(list);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rv);
        View viewLine = findViewById(R.id.view_line);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonDecoration("#EDEDED",0.5f));
        // isHasTitle is passed to the adapter here, so changing it after creation affects neither
        // row styling nor click handling.
        recyclerView.setAdapter(adapter = new CommonBottomDialogAdapter(list, isHasTitle));
        if (!isHasBottom) {
            viewLine.setVisibility(GONE);
            tvCancel.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(bottomText)) {
            tvCancel.setText(bottomText);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // With a title, adapter position 0 is the title row and is ignored. Other
                // positions are shifted down by one, so for ["Title","A","B"], tapping B at
                // position 2 reports 1.
                if (isHasTitle && position == 0) {
                    return;
                }
                if (isHasTitle) {
                    position--;
                }
                // The sheet stays open after a row tap; the listener receives the dialog so it can
                // dismiss it.
                if (itemClickListener != null) {
                    itemClickListener.itemClick(CommonBottomDialog.this, list, position);
                }
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the listener is notified.
                dismiss();
                if (bottomClickListener != null) {
                    bottomClickListener.bottomOnClick(list, CommonBottomDialog.this);
                }
            }
        });

    }

    public void setHasTitle(boolean hasTitle) {
        isHasTitle = hasTitle;
    }

    public void setHasBottom(boolean hasBottom) {
        isHasBottom = hasBottom;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public interface BottomClickListener {

        void bottomOnClick(List<String> list, CommonBottomDialog dialog);

    }


    public interface ItemClickListener {

        void itemClick(CommonBottomDialog dialog, List<String> list, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setClickListener(BottomClickListener clickListener) {
        this.bottomClickListener = clickListener;
    }
}
