/*
 * Shows TextBean rows in a ListView from adapter_type, each with an icon, a title and a right-hand
 * element. The right-hand element is either the bean's text or an arrow icon. setBeans stores the
 * caller's list and the caller refreshes, and a null list gives zero rows. getView reuses a holder
 * kept in the view's tag.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.utils.StringUtil;

import java.util.List;

public class TypeAdapter extends BaseAdapter {

    Context context;
    private List<TextBean> beans;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    public void setBeans(List<TextBean> beans) {
        // Keeps the reference without copying or refreshing.
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeViewHolder holder = null;
        // Looks up the four views only when a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_type, null);
            holder = new TypeViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.m_pic_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.m_name_tv);
            holder.rightTv = (TextView) convertView.findViewById(R.id.right_tv);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.right_iv);
            convertView.setTag(holder);
        } else {
            holder = (TypeViewHolder) convertView.getTag();
        }
        TextBean tb = beans.get(position);
        // imgId is used as a drawable resource id for the left icon.
        holder.icon.setImageResource(tb.imgId);
        holder.nameTv.setText(tb.title);
        // Text that StringUtil.isEmpty treats as empty shows the right icon instead of text.
        // Otherwise the text shows and the icon is hidden. Both visibilities are set on every bind
        // so a recycled row never shows both elements. On the empty path rightTv keeps its old
        // text but stays hidden.
        if (StringUtil.isEmpty(tb.text)) {
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.rightTv.setVisibility(View.GONE);
        } else {
            holder.rightIcon.setVisibility(View.GONE);
            holder.rightTv.setVisibility(View.VISIBLE);
            holder.rightTv.setText(tb.text);
        }

        return convertView;
    }

    private static class TypeViewHolder {
        ImageView icon;
        ImageView rightIcon;
        TextView nameTv, rightTv;
    }

}
