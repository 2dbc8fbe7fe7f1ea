/*
 * Centered popup that lists paid options for opening visit viewing, each with a time and a coin
 * price, and lets the user buy one. initView builds a vertical list on mDataList, which the
 * adapter holds by reference. initData then asks the presenter for prices, and visitOpenPrice
 * refills that same list in place. Tapping a row's open button sends that row's open type to the
 * presenter. visitOpenDoSuccess posts an event on the main thread and closes the popup. The other
 * SocialVisitView callbacks have empty bodies.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.social.event.SocialVisitEvent;
import com.ixvirio.app.social.presenter.SocialVisitPresenter;
import com.ixvirio.app.social.repository.entity.visit.VisitEnterCheckEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitOpenPriceEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitPersonListEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitQueryBadgeEntity;
import com.ixvirio.app.social.view.SocialVisitView;

import java.util.ArrayList;
import java.util.List;

public class SocialVisitOpenDialog extends CenterPopupView implements SocialVisitView {

    private SocialVisitOpenAdapter mAdapter;
    /**
     * The same list object the adapter displays. Edits made here appear after
     * notifyDataSetChanged, so the code changes the list's contents and never swaps in a new list.
     */
    private List<VisitOpenPriceEntity.ListBean> mDataList;

    private SocialVisitPresenter visitPresenter;

    public SocialVisitOpenDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_visit_open;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // initView must run before initData, because visitOpenPrice writes into the adapter and
        // list that initView creates.
        initView();
        initData();
    }

    private void initView() {
        RecyclerView rlv_visit_products = findViewById(R.id.rlv_visit_products);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlv_visit_products.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();
        mAdapter = new SocialVisitOpenAdapter(mDataList);
        mAdapter.setClickListener(new SocialVisitOpenAdapter.OnItemClickListener() {
            @Override
            public void onOpenClick(int position) {
                // Looks up the tapped row in the shared list and sends only its open type. The
                // presenter answers through visitOpenDoSuccess.
                visitPresenter.visitOpenDo(mDataList.get(position).getOpen_type());
            }
        });
        rlv_visit_products.setAdapter(mAdapter);
    }


    private void initData() {
        visitPresenter = new SocialVisitPresenter();
        visitPresenter.setView(this);
        visitPresenter.visitOpenPrice();

    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }


    @Override
    public void visitClearListSuccess() {
    }

    @Override
    public void visitOpenPrice(VisitOpenPriceEntity entity) {
        // A null entity, a null list or an empty list leaves the rows already shown unchanged
        // instead of clearing them.
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            // clear followed by addAll keeps the same list object the adapter holds, so one full
            // refresh redraws every row.
            mDataList.clear();
            mDataList.addAll(entity.getList());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void visitOpenDoSuccess() {
        // The event is posted before dismiss, so listeners learn of the successful opening even
        // though the popup then closes.
        EventBus.postMain(SocialVisitEvent.class).openVisitSuccess();
        dismiss();
    }

    @Override
    public void visitGetPersonList(VisitPersonListEntity entity) {

    }


    @Override
    public void visitGetPersonListError() {

    }

    @Override
    public void visitQueryBadge(VisitQueryBadgeEntity entity) {

    }

    @Override
    public void visitEnterCheck(VisitEnterCheckEntity entity) {

    }


    /**
     * Each row shows a time, a price in parentheses and an open button that reports the row
     * position to the click listener.
     */
    static class SocialVisitOpenAdapter extends RecyclerView.Adapter<SocialVisitOpenAdapter.OpenViewHolder> {

        private Context mContext;

        List<VisitOpenPriceEntity.ListBean> dataList = new ArrayList<>();

        /**
         * Stores the caller's list itself rather than a copy, so the dialog's edits to mDataList
         * show here.
         */
        public SocialVisitOpenAdapter(List<VisitOpenPriceEntity.ListBean> list) {
            this.dataList = list;
        }

        /**
         * Replaces the held list and redraws. After this call the dialog's mDataList is no longer
         * the list on screen.
         */
        public void setDataList(List<VisitOpenPriceEntity.ListBean> list) {
            this.dataList = list;
            notifyDataSetChanged();
        }

        private OnItemClickListener clickListener;

        public void setClickListener(OnItemClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public OpenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            mContext = parent.getContext();

            // Inflated against the parent with attachToRoot false, so the row gets the
            // RecyclerView's layout params and the RecyclerView attaches the row itself.
            View mItemVisitLook = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_item_visit_open, parent, false);
            return new OpenViewHolder(mItemVisitLook);
        }

        @Override
        public void onBindViewHolder(OpenViewHolder holder, int position) {
            holder.tv_time.setText(dataList.get(position).getTime());
            // The price sits inside full-width parentheses after a consume prefix. For example, a
            // price of 50 shows as （消耗50）.
            holder.tv_coin.setText("（消耗" + dataList.get(position).getPrice() + "）");

            // Each bind sets a new listener that replaces the previous row's listener. The
            // listener keeps the position from bind time.
            holder.tv_open.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onOpenClick(position);
                }
            });

        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // The row count follows whichever list the adapter currently holds.
            return dataList.size();
        }


        class OpenViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_time;
            private TextView tv_coin;
            private TextView tv_open;

            public OpenViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_time = itemView.findViewById(R.id.tv_time);
                tv_coin = itemView.findViewById(R.id.tv_coin);
                tv_open = itemView.findViewById(R.id.tv_open);
            }
        }

        /**
         * Private to the adapter, but the enclosing dialog can still implement it in initView
         * because both are in the same top-level class.
         */
        private interface OnItemClickListener {
            void onOpenClick(int pos);
        }
    }
}
