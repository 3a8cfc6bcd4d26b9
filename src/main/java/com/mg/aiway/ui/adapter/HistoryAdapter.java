/*
 * Renders a list of PersonalInfo records in an AdapterView, one row per record. Each row shows the
 * record's time and its content after a fixed Chinese caption. Rows are reused through
 * convertView, with the found views cached in a holder stored as the view's tag. setInfos only
 * swaps the list reference, so the caller must notify.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.PersonalInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    Context context;
    List<PersonalInfo> infos;

    public HistoryAdapter(Context context){
        this.context=context;
    }

    public void setInfos(List<PersonalInfo> infos){
        this.infos=infos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn before setInfos.
        return infos==null?0:infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryAdapter.HistoryViewHolder holder=null;

        // Inflates and looks up views only when no recycled row is offered; otherwise it takes the
        // cached holder from the tag.
        if(convertView==null){
            // Inflating with a null root means the layout_ attributes on the layout's root element
            // are not applied.
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_history,null);
            holder=new HistoryAdapter.HistoryViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(HistoryAdapter.HistoryViewHolder)convertView.getTag();
        }

        holder.timeView.setText(infos.get(position).time);
        holder.contentView.setText("收集内容："+infos.get(position).content);

        return convertView;
    }


    static class HistoryViewHolder {
        TextView timeView,contentView;


        HistoryViewHolder(View view) {
            this.timeView=(TextView)view.findViewById(R.id.m_time_tv);
            this.contentView=(TextView)view.findViewById(R.id.m_content_tv);
        }
    }
}
