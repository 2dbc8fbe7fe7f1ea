/*
 * Shows a list of logoff reasons in a RecyclerView, one row per entity, and reports which reason
 * was tapped. The adapter inflates each row. The holder writes the reason's content into its text
 * view and remembers that entity. A tap on the row passes the remembered entity to the listener
 * given to the constructor.
 */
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

public class LogoffReasonAdapter extends RecyclerView.Adapter<LogoffReasonAdapter.ReasonViewHolder> {
    private List<LogoffResultEntity.ReasonEntity> reasonEntities;

    private ReasonItemClickListener listener;

    public LogoffReasonAdapter(List<LogoffResultEntity.ReasonEntity> reasonEntities,ReasonItemClickListener listener) {
        // The list is kept as given, not copied, so its contents at bind time decide what each row
        // shows and how many rows there are.
        this.reasonEntities = reasonEntities;
        this.listener=listener;

    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.account_item_view_logoff_reason, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        holder.render(reasonEntities.get(position));
    }

    @Override
    public int getItemCount() {
        return reasonEntities.size();
    }



    protected class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvReason;
        /**
         * Set on every bind, so a recycled holder always reports the reason it currently shows,
         * not one from an earlier position.
         */
        private LogoffResultEntity.ReasonEntity reasonEntity;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.tv_reason);
            itemView.setOnClickListener(this);
        }

        public void render(LogoffResultEntity.ReasonEntity reasonEntity) {
            this.reasonEntity = reasonEntity;
            tvReason.setText(reasonEntity.getContent());
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps on a row do nothing.
            if (listener!=null) {
                listener.onReasonItemClick(reasonEntity);
            }
        }
    }

    public interface ReasonItemClickListener {
        void onReasonItemClick(LogoffResultEntity.ReasonEntity reasonEntity);
    }
}
