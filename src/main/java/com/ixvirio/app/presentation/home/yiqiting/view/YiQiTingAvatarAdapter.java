/*
 * A RecyclerView adapter that shows one row per UserAvatarModel and loads its user_ava and
 * lover_ava strings into the row's two image views with Glide. The constructor stores the given
 * list reference without copying it. A caller that changes that list must notify the adapter for
 * rows to update, and getItemCount reads its size at call time.
 */
package com.ixvirio.app.presentation.home.yiqiting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.yiqiting.model.UserAvatarModel;

import java.util.List;

public class YiQiTingAvatarAdapter extends RecyclerView.Adapter<YiQiTingAvatarAdapter.ViewHolder> {

    private List<UserAvatarModel> userAvatarModelList;
    private final Animation animation;
    private Context context;

    public YiQiTingAvatarAdapter(Context context, List<UserAvatarModel> userAvatarModelList) {
        this.context = context;
        this.userAvatarModelList = userAvatarModelList;
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_recycle_left);
    }

    /**
     * 每条记录的ViewHolder，持有用户和对方头像
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_avatar;
        private final ImageView iv_lover_avatar;

        /**
         * Both ImageViews are looked up once per holder, so binding does not search the row's
         * views again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            iv_lover_avatar = itemView.findViewById(R.id.iv_lover_avatar);
        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * 用LayoutInflater加载记录布局，然后创建对应的ViewHolder返回
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_yiqiting, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * 加载头像数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // Each bind starts both image loads for the position. Glide's into() replaces any earlier
        // request on the same ImageView, so a recycled row switches to the new avatars.
        GlideApp.with(context).load(userAvatarModelList.get(position).getUser_ava()).into(holder.iv_avatar);
        GlideApp.with(context).load(userAvatarModelList.get(position).getLover_ava()).into(holder.iv_lover_avatar);
    }

    /**
     * 告诉RecyclerView总的item个数
     */
    @Override
    public int getItemCount() {
        return userAvatarModelList.size();
    }

    public interface OnItemClickListener {
        void click(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
