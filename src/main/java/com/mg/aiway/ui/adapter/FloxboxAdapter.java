/*
 * Shows an array of text labels in a RecyclerView and reports a tap on any label to an
 * ItemClickListener by its index. The label at selectedPosition gets theme_color and every other
 * label gets title_color. Callers supply labels, listener and selection through the setters.
 * Nothing in this class reads the values array.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.api.callback.ItemClickListener;

public class FloxboxAdapter extends RecyclerView.Adapter<FloxboxAdapter.FloxboxViewHolder> {
    Context context;
    String[] labels;
    int[] values;
    ItemClickListener listener;
    /**
     * Starts at 0, so the first label is highlighted until a caller picks another.
     */
    int selectedPosition=0;
    public FloxboxAdapter(Context context) {
        this.context=context;
    }

    public void setValues(int[] values){
        this.values=values;
    }
    public void setLabels(String[] labels){
        this.labels=labels;
    }
    /**
     * Only stores the index and calls no notify method, so rows already bound keep their old
     * colors until the caller triggers a rebind.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }
    public void setListener(ItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public FloxboxAdapter.FloxboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView attaches the view itself.
        return new FloxboxAdapter.FloxboxViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_floxbox,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FloxboxViewHolder holder, final int position) {
        // Each position is below labels.length, because getItemCount reads the same array.
        holder.nameView.setText(labels[position]);
        if(selectedPosition==position){
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        // The listener receives the position captured at bind time and must be set before the
        // first tap.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null labels array yields an empty list.
        return labels==null?0:labels.length;
    }

    class FloxboxViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        public FloxboxViewHolder(View view) {
            super(view);
            nameView= (TextView) view.findViewById(R.id.m_name_tv);
        }
    }
}
