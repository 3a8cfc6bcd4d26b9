/*
 * Feeds a list of audio file entries to a list view as rows, each showing a choice icon, a file
 * name and a file size. Callers pass the list through setItems and set selectedPosition directly.
 * getView reads both every time a row is drawn, so the row at selectedPosition shows the blue
 * choice icon and every other row shows the unselected one.
 */
package com.mg.aiway.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.Mp3Info;

import java.util.List;

public class TextWordAdapter extends BaseAdapter {

    Context context;
    List<Mp3Info> items;
    /**
     * -1 matches no position, so no row shows as selected until a caller sets a value.
     */
    public int selectedPosition = -1;// 选中的位置

    public TextWordAdapter(Context context) {
        this.context = context;
    }


    public void setItems(List<Mp3Info> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list, as before setItems is called, counts as zero rows, so the view shows as
        // empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_txt_word, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (selectedPosition == position) {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
        } else {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        holder.mNameTv.setText(items.get(position).getFileName());
        holder.mSizeTv.setText(items.get(position).getFileSize());

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_size_tv)
        TextView mSizeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
