/*
 * Shows a list of titled rows that can expand to show details from a parallel PersonalInfo list.
 * The row count is set by titles. In mode 1 every row is drawn collapsed and no expand handler is
 * bound. In any other mode, tapping a row header toggles that row, keeps at most one row open
 * through expandedStates, and redraws with notifyDataSetChanged. An open row shows objective,
 * scene and sometimes collectNum. Its look link starts an activity chosen by the record's look
 * string.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.BillsActivity;
import com.mg.aiway.aiui.activity.mine.UserInfoActivity;
import com.mg.aiway.aiui.activity.personal.HistoryActivity;
import com.mg.aiway.network.bean.PersonalInfo;

import java.util.HashMap;
import java.util.List;

public class PersonalInfoAdapter extends BaseAdapter {

    Context context;
    String[] titles;
    /**
     * Maps row position to whether that row is open; a missing entry or false means collapsed.
     */
    HashMap<Integer,Boolean> expandedStates=new HashMap<>();
    /**
     * Read only for open rows, so it must be set, with an entry for every title, before any row
     * can be opened.
     */
    List<PersonalInfo> infos;
    /**
     * 1 keeps every row collapsed; any other value, including the default 0, allows expanding.
     */
    int mode;
    public PersonalInfoAdapter(Context context) {
        this.context=context;
    }

    public void setTitles(String[] titles){
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return titles==null?0:titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PersonalViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal,null);
            holder = new PersonalViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PersonalViewHolder) convertView.getTag();
        }

        holder.titleView.setText(titles[position]);

        if(mode==1){
            holder.expandLayout.setVisibility(View.GONE);
        }else {
            // The null check comes first because unboxing a missing Boolean would throw.
            if(expandedStates.get(position)!=null&&(expandedStates.get(position)==true)){
                holder.expandLayout.setVisibility(View.VISIBLE);
                holder.arrowView.setImageResource(R.mipmap.icon_arrow_down_gray);
                holder.objectiveView.setText(infos.get(position).objective);
                holder.sceneView.setText(infos.get(position).scene);
                // Records whose look is "peiyin" or "consume" hide the count and all others show
                // collectNum. look must be non-null, since equals is called on it.
                if(infos.get(position).look.equals("peiyin")||infos.get(position).look.equals("consume")){
                    holder.collectNumView.setVisibility(View.GONE);
                }else {
                    holder.collectNumView.setVisibility(View.VISIBLE);
                    holder.collectNumView.setText(infos.get(position).collectNum);
                }
                holder.lookView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        // "userinfo_phone" or "userinfo_third" opens UserInfoActivity, "peiyin"
                        // opens MainActivity with extra index 0, and "consume" opens
                        // BillsActivity. "history" opens HistoryActivity with the record's key.
                        // Any other look value starts nothing.
                        if(infos.get(position).look.equals("userinfo_phone")||infos.get(position).look.equals("userinfo_third")){
                            intent.setClass(context, UserInfoActivity.class);
                            context.startActivity(intent);
                        }else if(infos.get(position).look.equals("peiyin")){
                            intent.setClass(context, MainActivity.class);
                            intent.putExtra("index",0);
                            context.startActivity(intent);
                        }else if(infos.get(position).look.equals("consume")){
                            intent.setClass(context, BillsActivity.class);
                            context.startActivity(intent);
                        }else if(infos.get(position).look.equals("history")){
                            intent.setClass(context, HistoryActivity.class);
                            intent.putExtra("key",infos.get(position).key);
                            context.startActivity(intent);
                        }
                    }
                });
            }else {
                // A collapsed row hides its details and shows a right arrow, while an open row
                // shows a down arrow.
                holder.expandLayout.setVisibility(View.GONE);
                holder.arrowView.setImageResource(R.mipmap.icon_arrow_right_gray);
            }

            // Example: row 2 is open and row 5 is tapped, so the map is cleared and becomes
            // {5:true}. Tapping row 5 again stores {5:false}, leaving every row collapsed.
            holder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapse the tapped item, or expand it and collapse all others
                    if(expandedStates.get(position)!=null&&(expandedStates.get(position)==true)){
                        expandedStates.put(position,false);
                    }else {
                        expandedStates.clear();
                        expandedStates.put(position,true);
                    }

                    // Rebinds every visible row, so the row that was open before collapses at the
                    // same time.
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    public void setMode(int mode){
        this.mode=mode;
    }

    public void setInfos(List<PersonalInfo> infos){
        this.infos=infos;
    }

    /**
     * Holds the header views (title, arrow, tap area) and the detail views inside the expandable
     * layout.
     */
    static class PersonalViewHolder{
        TextView titleView;
        ImageView arrowView;
        LinearLayout infoLayout;

        LinearLayout expandLayout;
        TextView objectiveView;
        TextView sceneView;
        TextView collectNumView;
        TextView lookView;


        PersonalViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.m_name_tv);
            this.arrowView = (ImageView) view.findViewById(R.id.m_arrow_iv);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.m_info_ll);
            this.expandLayout=(LinearLayout)view.findViewById(R.id.layout);
            this.objectiveView=(TextView)view.findViewById(R.id.m_objective_tv);
            this.sceneView=(TextView)view.findViewById(R.id.m_scene_tv);
            this.collectNumView=(TextView)view.findViewById(R.id.m_collect_num_tv);
            this.lookView=(TextView)view.findViewById(R.id.m_look_tv);
        }
    }



}
