package com.dorrotro.feature.account.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;

import java.util.List;

/**
 * Adapter for the problems that block log-off: each row shows a problem's title and description.
 */
public class LogoffProblemAdapter extends RecyclerView.Adapter<LogoffProblemAdapter.ProblemViewHolder> {
    private final List<LogoffResultEntity.ProblemEntity> problemEntities;

    /**
     * The list is stored as given and read on every bind and count, so it must not be null.
     */
    public LogoffProblemAdapter(List<LogoffResultEntity.ProblemEntity> problemEntities) {
        this.problemEntities = problemEntities;
    }

    @NonNull
    @Override
    public ProblemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_view_logoff_problem, parent, false);
        return new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemViewHolder holder, int position) {
        LogoffResultEntity.ProblemEntity problemEntity = problemEntities.get(position);
        holder.tvTitle.setText(problemEntity.getTitle());
        holder.tvDesc.setText(problemEntity.getDesc());
    }

    @Override
    public int getItemCount() {
        return problemEntities.size();
    }

    protected class ProblemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvDesc;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
