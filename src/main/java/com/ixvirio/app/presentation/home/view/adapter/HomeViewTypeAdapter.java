/*
 * Builds a fixed home screen of ten rows, one for each section type constant. getItemViewType maps
 * each position to a constant, and onCreateViewHolder inflates that type's layout and wraps it in
 * a matching holder class. There is no data list: the count and order are fixed in code. The
 * holder classes carry no fields beyond their item views.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;

public class HomeViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * 空间背景
     */
    public static final int ONE_ITEM = 1;

    /**
     * 情侣info
     */
    public static final int TWO_ITEM = 2;

    /**
     * warm tip
     */
    public static final int THREE_TIME = 3;

    /**
     * diary
     */
    public static final int FOUR_TIME = 4;

    /**
     * anniversary
     */
    public static final int FIVE_TIME = 5;

    /**
     * feedback
     */
    public static final int SIX_TIME = 6;

    /**
     * lover server
     */
    public static final int SERVER_TIME = 7;

    /**
     * single
     */
    public static final int EIGHT_TIME = 8;

    /**
     * single photo
     */
    public static final int NINE_TIME = 9;

    /**
     * two photo
     */
    public static final int TEN_TIME = 10;

    /**
     * Used for inflating layouts and for the bare view of the THREE_TIME row, instead of the
     * parent's context.
     */
    private Context mContext;

    public HomeViewTypeAdapter(Context mContext){
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Would stay null for a type outside 1 to 10, but getItemViewType returns only those
        // constants, so every row gets a holder.
        RecyclerView.ViewHolder mHolder = null;

        LayoutInflater mInflater = LayoutInflater.from(mContext);

        // Each branch pairs one type constant with one layout and one holder class. Adding a type
        // needs a branch here and a position in getItemViewType.
        if(ONE_ITEM == viewType){

            View view = mInflater.inflate(R.layout.item_bg_green_layout,parent,false);
            mHolder = new OneViewHolder(view);

        }else if(TWO_ITEM == viewType){
            View view = mInflater.inflate(R.layout.item_bg_loving_points_layout,parent,false);
            mHolder = new TwoViewHolder(view);

        }else if(THREE_TIME == viewType){

            // This row inflates no layout; it is a new, empty View.
            View view = new View(mContext);
            mHolder = new ThreeViewHolder(view);

        }else if(FOUR_TIME == viewType){

            View view = mInflater.inflate(R.layout.item_diary_layout,parent,false);
            mHolder = new ForuViewHolder(view);

        }else if(FIVE_TIME == viewType){

            View view = mInflater.inflate(R.layout.item_anniversary_layout,parent,false);
            mHolder = new FiveViewHolder(view);

        }else if(SIX_TIME == viewType){

            View view = mInflater.inflate(R.layout.item_feedback_layout,parent,false);
            mHolder = new SixViewHolder(view);

        }else if(SERVER_TIME == viewType){

            View view = mInflater.inflate(R.layout.item_lovers_university_layout,parent,false);
            mHolder = new ServerViewHolder(view);

        }else if(EIGHT_TIME == viewType){

            View view = mInflater.inflate(R.layout.item_single_learn_layout,parent,false);
            mHolder = new EightViewHolder(view);

        }else if(NINE_TIME == viewType){

            View view = mInflater.inflate(R.layout.item_single_photo_layout,parent,false);
            mHolder = new NinetViewHolder(view);

        }else if(TEN_TIME == viewType){

            View view = mInflater.inflate(R.layout.item_photot_layout,parent,false);
            mHolder = new TenViewHolder(view);
        }

        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof OneViewHolder){



        }



    }

    @Override
    public int getItemCount() {
        // Fixed at ten, one row per type constant, because getItemViewType gives each of positions
        // 0 to 9 a different type.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is TWO_ITEM and position 1 is ONE_ITEM, so the rows do not follow the order
        // of the constant values. For example, position 4 gives FIVE_TIME. The final else covers
        // position 9 and anything beyond it.
        if(position == 0){
            return TWO_ITEM;
        }else if(position == 1){
            return ONE_ITEM;
        }else if(position == 2){
            return THREE_TIME;
        }else if(position == 3){
            return FOUR_TIME;
        }else if(position == 4){
            return FIVE_TIME;
        }else if(position == 5){
            return SIX_TIME;
        }else if(position == 6){
            return SERVER_TIME;
        }else if(position == 7){
            return EIGHT_TIME;
        }else if(position == 8){
            return NINE_TIME;
        }else {
            return TEN_TIME;
        }

    }

    /**
     * Each holder class only wraps its item view, so rows can be told apart by holder class, as
     * onBindViewHolder does with instanceof.
     */
    class OneViewHolder extends RecyclerView.ViewHolder{


        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class TwoViewHolder extends RecyclerView.ViewHolder{


        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ThreeViewHolder extends RecyclerView.ViewHolder{


        public ThreeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ForuViewHolder extends RecyclerView.ViewHolder{


        public ForuViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class FiveViewHolder extends RecyclerView.ViewHolder{


        public FiveViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class SixViewHolder extends RecyclerView.ViewHolder{


        public SixViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ServerViewHolder extends RecyclerView.ViewHolder{


        public ServerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class EightViewHolder extends RecyclerView.ViewHolder{


        public EightViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class NinetViewHolder extends RecyclerView.ViewHolder{


        public NinetViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class TenViewHolder extends RecyclerView.ViewHolder{


        public TenViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
