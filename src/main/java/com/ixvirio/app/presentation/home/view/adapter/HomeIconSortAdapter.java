/*
 * Backs a reorderable list of home grid entries. Each row is inflated from the sort layout and
 * filled by its holder. A long press gives a short vibration and asks the attached ItemTouchHelper
 * to start dragging that row. When a move is reported, onItemMove swaps the two entries in the
 * shared list and tells the RecyclerView the row moved, so getIconSortData then returns the list
 * in its new order. Both the data and the ItemTouchHelper must be set before the user long-presses
 * a row.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeGridModel;
import com.ixvirio.app.presentation.home.view.HomeIconSortMoveListener;
import com.ixvirio.app.presentation.home.view.viewholder.HomeIconSortHolder;

import java.util.Collections;
import java.util.List;

public class HomeIconSortAdapter extends RecyclerView.Adapter<HomeIconSortHolder> implements HomeIconSortMoveListener{

    /**
     * Holds the caller's list by reference, so swaps made while dragging also change that list. It
     * is null until setIconSortData is called, and getItemCount reports zero rows until then.
     */
    private List<HomeGridModel> mDatas;

    private Context context;

    private ItemTouchHelper itemTouchHelper;

    public HomeIconSortAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HomeIconSortHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {

        View sortLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_icon_sort_layout,parent,false);

        return new HomeIconSortHolder(sortLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeIconSortHolder holder,int position) {

        holder.render(mDatas.get(position));

        holder.itemView.setOnLongClickListener(view -> {
            Vibrator vs = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            // On API 26 and later the vibration is a single 70 ms pulse at amplitude 5 (the range
            // is 1 to 255). Older devices use the pattern form: wait 100 ms, vibrate 300 ms, and
            // -1 means do not repeat.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                vs.vibrate(VibrationEffect.createOneShot(70,5));
            }else{
                vs.vibrate(new long[]{100,300},-1);
            }

            // Requires setItemTouchHelper to have been called first, because the helper is never
            // created in this class.
            itemTouchHelper.startDrag(holder);
            return false;
        });

    }

    @Override
    public int getItemCount() {

        return mDatas == null ? 0 : mDatas.size();
    }

    public void setIconSortData(List<HomeGridModel> datas){
        // Does not notify the RecyclerView, so set the data before the adapter is attached or
        // notify it afterwards.
        this.mDatas = datas;
    }

    public List<HomeGridModel> getIconSortData(){
        return mDatas;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper){
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     *当Item拖动时，数据交换
     * 这方法会在拖动一个item的时候被调用，当然，前提是你已经把ItemTouchHelper与RecyclerView绑定好了
     * */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swapping the data and then calling notifyItemMoved keeps the list and the rows on screen
        // in the same order; for example, moving 1 to 2 on [A,B,C] gives [A,C,B].
        Collections.swap(mDatas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

}
