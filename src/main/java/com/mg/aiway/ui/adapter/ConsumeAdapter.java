/*
 * Shows commission rows from Bills.HistoryBean records in a RecyclerView. Each row shows the
 * record's time, source id, name and cash, plus a fixed label. setRecords stores the list and the
 * caller must notify the adapter. getItemCount returns 0 while the list is null, so no row is
 * bound before records arrive.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.Bills;
import com.mg.aiway.utils.StringUtil;

import java.util.List;

public class ConsumeAdapter extends RecyclerView.Adapter<ConsumeAdapter.ConsumeViewHolder> {

    Context context;
    List<Bills.HistoryBean> records;

    public ConsumeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ConsumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_consume, parent, false);
        return new ConsumeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConsumeViewHolder holder, int position) {
        Bills.HistoryBean history = records.get(position);
        holder.timeTv.setText(history.getTime());
        holder.idTv.setText(history.getSourceid());
        // An empty name falls back to the placeholder "未知".
        holder.nameTv.setText(StringUtil.isEmpty(history.getName()) ? "未知" : history.getName());
        holder.cashTv.setText(history.getCash());
        // The label is the same fixed text for every record, whatever its type.
        holder.consumeTv.setText("返佣");
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public void setRecords(List<Bills.HistoryBean> records) {
        this.records = records;
    }

    /**
     * Finds the five TextViews once, when the holder is created, so binding only sets text.
     */
    class ConsumeViewHolder extends RecyclerView.ViewHolder {

        private final TextView timeTv;
        private final TextView idTv;
        private final TextView nameTv;
        private final TextView consumeTv;
        private final TextView cashTv;

        public ConsumeViewHolder(View itemView) {
            super(itemView);
            idTv = itemView.findViewById(R.id.m_id_tv);
            nameTv = itemView.findViewById(R.id.m_name_tv);
            consumeTv = itemView.findViewById(R.id.m_consume_tv);
            cashTv = itemView.findViewById(R.id.m_cash_tv);
            timeTv = itemView.findViewById(R.id.m_time_tv);
        }
    }
}
