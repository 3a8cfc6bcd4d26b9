/*
 * Lists one row per tip and pairs each tip with the title at the same index, shown as a heading
 * with a usage-note suffix. Rows are inflated from adapter_permission and reused through a
 * ViewHolder stored as the view's tag.
 */
package com.mg.aiway.aiui.activity.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.aiway.R;

import java.util.List;

public class PermissionAdapter extends BaseAdapter{
    Context context;
    List<String> titles;
    List<String> tips;

    public PermissionAdapter(Context context) {
        this.context = context;
    }

    public void setTitles(List<String> titles){
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The row count follows tips alone, so titles must hold at least as many entries; a null
        // tips list gives no rows.
        return tips==null?0:tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // Recycled rows carry their holder in the tag, which skips inflating and findViewById.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.adapter_permission,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        // For example, the title 相机权限 is shown with 使用说明: appended.
        holder.titleView.setText(titles.get(position)+"使用说明:");
        holder.tipView.setText(tips.get(position));
        return convertView;
    }

    static class ViewHolder{
        TextView titleView;
        TextView tipView;
        ViewHolder(View view){
            titleView = (TextView) view.findViewById(R.id.m_permission_tv);
            tipView = (TextView) view.findViewById(R.id.m_tip_tv);
        }
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}
