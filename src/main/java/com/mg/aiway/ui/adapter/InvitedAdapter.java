/*
 * Binds Bills.HistoryBean entries to RecyclerView rows that show a name, a time and a user id. A
 * blank name is replaced by a fixed placeholder. The list comes in through setBeans, which calls
 * no notify method.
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

public class InvitedAdapter extends RecyclerView.Adapter<InvitedAdapter.InvitedViewHolder> {
    Context context;
    List<Bills.HistoryBean> beans;

    public InvitedAdapter(Context context){
        this.context=context;
    }

    public void setBeans(List<Bills.HistoryBean> beans){
        this.beans=beans;
    }

    @Override
    public InvitedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvitedViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_invited,parent,false));
    }

    @Override
    public void onBindViewHolder(final InvitedViewHolder holder, final int position) {
        Bills.HistoryBean bean=beans.get(position);
        // When StringUtil.isEmpty reports the name as empty, a fixed placeholder is shown instead,
        // so the name field always gets text.
        if(!StringUtil.isEmpty(bean.getName())){
            holder.nameView.setText(bean.getName());
        }else {
            holder.nameView.setText("未知");
        }
        // Time and user id are shown exactly as the bean returns them, with no formatting.
        holder.timeView.setText(bean.getTime());
        holder.idView.setText(bean.getUserid());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads a null beans.
        return beans==null?0:beans.size();
    }

    /**
     * Caches the three text views once per inflated row.
     */
    class InvitedViewHolder extends RecyclerView.ViewHolder {
        private final TextView idView;
        private final TextView nameView,timeView;
        public InvitedViewHolder(View view) {
            super(view);
            idView = (TextView) view.findViewById(R.id.id_tv);
            nameView= (TextView) view.findViewById(R.id.name_tv);
            timeView=(TextView)view.findViewById(R.id.time_tv);
        }
    }
}
