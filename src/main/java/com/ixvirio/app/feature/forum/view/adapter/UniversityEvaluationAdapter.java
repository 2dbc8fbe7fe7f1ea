/*
 * Lists comments on a lesson, each with avatar, nickname, text and a like counter whose icon shows
 * whether the user has liked it. Tapping the counter reports the comment id and the new like state
 * to the listener, then flips is_like and adjusts like_num on the item itself. The list passed in
 * is stored, not copied, so those changes land in the caller's list.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.data.entity.university.UniversityEvaluateEntity;
import com.ixvirio.app.feature.forum.R;

import java.util.ArrayList;
import java.util.List;

public class UniversityEvaluationAdapter extends RecyclerView.Adapter<UniversityEvaluationAdapter.EvaluationHolder> {

    private List<UniversityEvaluateEntity.ListBean> mData = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;
    private boolean isLike;

    public UniversityEvaluationAdapter(Context context, onItemClickListener listener, List<UniversityEvaluateEntity.ListBean> data) {
        mData = data;
        mContext = context;
        mListener = listener;
    }


    @NonNull
    @Override
    public EvaluationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //加载item布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_evaluate, null);
        return new EvaluationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluationHolder holder, int position) {
        // The avatar comes from the comment's own URL, with the signed-in couple's avatar as the
        // default.
        GlideApp.with(mContext)
                .load(new GlideUriBuilder(mData.get(position).getAvatar()).build())
                .circleCrop(SizeUtils.dp2px(32))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(holder. mHeader);
        holder.mName.setText(mData.get(position).getNick_name());
        holder.mContent.setText(mData.get(position).getContent());
        holder.mLikeCount.setText(String.valueOf(mData.get(position).getLike_num()));

        // is_like 1 picks the filled icon; any other value picks the plain one.
        if (mData.get(position).getIs_like() == 1 ){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_like_sec);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized to
            // the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mLikeCount.setCompoundDrawables(drawable,null,null,null);
        }else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mLikeCount.setCompoundDrawables(drawable,null,null,null);
        }


        // position is captured at bind time, and mListener is called without a check, so it must
        // be non-null.
        holder.mLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With is_like 1 and like_num 5, this sends (id, 0) and leaves is_like 0 and
                // like_num 4; with is_like 0 and like_num 5, it sends (id, 1) and leaves is_like 1
                // and like_num 6.
                if (mData.get(position).getIs_like() == 1){
                    mListener.onItemClick(mData.get(position).getId(),0 );
                    mData.get(position).setIs_like(0);
                    mData.get(position).setLike_num(mData.get(position).getLike_num() - 1);
                }else {
                    mListener.onItemClick(mData.get(position).getId(),1);
                    mData.get(position).setIs_like(1);
                    mData.get(position).setLike_num(mData.get(position).getLike_num() + 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    protected class EvaluationHolder extends RecyclerView.ViewHolder {
        ImageView mHeader;
        TextView mName;
        TextView mContent;
        TextView mLikeCount;

        public EvaluationHolder(@NonNull View itemView) {
            super(itemView);
            mHeader = itemView.findViewById(R.id.img_header);
            mName = itemView.findViewById(R.id.tv_name);
            mContent = itemView.findViewById(R.id.tv_content);
            mLikeCount = itemView.findViewById(R.id.tv_like);
        }
    }

    /**
     * isLike is the state after the tap: 1 to like, 0 to unlike.
     */
    public interface onItemClickListener {
        /**
         * @param commentId
         * @param isLike 1 喜欢
         */
        public void onItemClick(int commentId, int isLike);
    }
}
