/*
 * Shows a list of image location strings in an AdapterView. Each row loads its image through
 * ImageLoader and shows a close icon. Tapping the close icon reports the row's position to the
 * ItemClickListener, and the adapter changes nothing itself. The adapter keeps the caller's list
 * reference, so the caller edits that list and then notifies to redraw.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mg.aiway.R;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.baseutils.image.ImageLoader;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    Context context;
    List<String> items;
    ItemClickListener listener;

    public PicAdapter(Context context) {
        this.context=context;
    }

    public void setListener(ItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return items==null?0:items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PicAdapter.PicViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, null);
            holder = new PicAdapter.PicViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PicAdapter.PicViewHolder) convertView.getTag();
        }

        // Set visible on every bind, so the icon shows whatever state a recycled row had.
        holder.closeView.setVisibility(View.VISIBLE);

        // Starts a new load into picView on every bind, so a recycled row is given the image for
        // its new position.
        ImageLoader.with(context).request().load(items.get(position)).into(holder.picView);

        // The listener gets the bind-time position and must be set before any close icon is
        // tapped.
        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
            }
        });

        return convertView;
    }

    /**
     * Only stores the reference; the caller must call notifyDataSetChanged.
     */
    public void setItems(List<String> items){this.items=items;}
    static class PicViewHolder {
        ImageView picView, closeView;

        PicViewHolder(View view) {
            picView=(ImageView)view.findViewById(R.id.m_pic_iv);
            closeView=(ImageView)view.findViewById(R.id.m_close_iv);
        }
    }

}
