/*
 * ListView adapter for file rows showing a name, a size and a single-choice marker. The caller
 * supplies the list through setItems and sets selectedPosition directly, with -1 meaning no row.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag.
 */
package com.mg.aiway.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.Mp3Info;

import java.util.List;

public class WordFileAdapter extends BaseAdapter {

    Context context;
    List<Mp3Info> items;
    /**
     * Set by the owning activity; the adapter only reads it to draw the marker.
     */
    public int selectedPosition = -1;//-1未选中

    public WordFileAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Mp3Info> items) {
        // Keeps the caller's list reference, so later changes to that list show up after
        // notifyDataSetChanged.
        this.items = items;

    }

    @Override
    public int getCount() {
        // Reports zero rows before any setItems call, so the list can be attached empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; rows have no stable identity across filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;
        // A new row is inflated only when none is recycled; otherwise the holder stored in the tag
        // is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_txt_word, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Every row sets its icon in both branches, so a recycled row never keeps a stale marker.
        if (selectedPosition == position) {
            mHolder.choiceIcon.setImageResource(R.mipmap.icon_choice_blue);
        } else {
            mHolder.choiceIcon.setImageResource(R.mipmap.icon_unchoose);
        }
        mHolder.nameView.setText(items.get(position).getFileName());
        mHolder.sizeView.setText(items.get(position).getFileSize());

        return convertView;
    }

    static class ViewHolder {
        ImageView choiceIcon;
        TextView nameView,sizeView;

        ViewHolder(View convertView) {
            choiceIcon = (ImageView) convertView.findViewById(R.id.m_choice_iv);
            nameView = (TextView) convertView.findViewById(R.id.m_name_tv);
            sizeView = (TextView) convertView.findViewById(R.id.m_size_tv);

        }

    }
}
