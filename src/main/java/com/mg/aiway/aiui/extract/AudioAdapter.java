/*
 * Feeds a ListView with rows built from Mp3Info items and tracks which row the user has picked.
 * Taps on a row or its cover call the OnAudioPlayListener with the item's URL and then redraw
 * every row. getView uses clickedPosition to choose each row's choose and play/pause icons.
 * setPlayListener must be called before any row is tapped.
 */
package com.mg.aiway.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aiway.R;
import com.mg.aiway.audio.listener.OnAudioPlayListener;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.time.DurationUtil;
import com.mg.baseutils.widget.CircleImageView;

import java.util.List;

public class AudioAdapter extends BaseAdapter {

    Context context;
    OnAudioPlayListener playListener;
    List<Mp3Info> items;
    /**
     * This is set only inside getView, while the row at clickedPosition is drawn, so it holds the
     * last row rendered as chosen; it is -1 until then.
     */
    int selectedPosition = -1;
    /**
     * Index of the row picked by the last tap, or -1 when none is picked; getView reads it to
     * choose the icons.
     */
    int clickedPosition = -1;

    public AudioAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setItems.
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
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The listeners are made anew on each draw so they capture this row's current position,
        // since a recycled view may now show a different item.
        holder.mHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the cover of the picked row calls the listener with true and
                // clears the pick. For example, with row 2 picked, tapping its cover again redraws
                // every row as unchosen with the play cover.
                if (clickedPosition == position) {
                    playListener.onAudioPlay(items.get(position).getUrl(), true);
                    clickedPosition = -1;
                } else {
                    clickedPosition = position;
                    playListener.onAudioPlay(items.get(position).getUrl(), false);
                }
                notifyDataSetChanged();
            }
        });
        holder.mTitleTv.setText(items.get(position).getFileName());
        if (StringUtil.isEmpty(items.get(position).getArtist())) {
            holder.mArtistTv.setText(items.get(position).getCreateTime());

        } else {
            holder.mArtistTv.setText(items.get(position).getArtist());
        }
        holder.mDurationTv.setText(DurationUtil.formatDuration(items.get(position).getDuration()));
        // With no pick, every row shows the unchosen icon and the play cover; otherwise only the
        // picked row shows the chosen icon and the pause cover.
        if (clickedPosition != -1) {
            if (position == clickedPosition) {
                // 点击选中
                holder.mChoiceIv.setImageResource(R.mipmap.icon_choose);
                selectedPosition = clickedPosition;
                holder.mHeadIv.setImageResource(R.mipmap.cover_pause);
            } else {
                holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
                holder.mHeadIv.setImageResource(R.mipmap.cover_play);
            }
        } else {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
            holder.mHeadIv.setImageResource(R.mipmap.cover_play);
        }
        holder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the rest of the row always picks it and calls the listener with false;
                // unlike the cover, it never toggles the pick off.
                clickedPosition = position;
                playListener.onAudioPlay(items.get(clickedPosition).getUrl(), false);
                notifyDataSetChanged();
            }
        });
        return v;
    }

    public void setPlayListener(OnAudioPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * This only swaps the list reference, so call notifyDataSetChanged afterwards to redraw.
     * clickedPosition stays an index, so it then points at the same slot in the new list.
     */
    public void setItems(List<Mp3Info> items) {
        this.items = items;
    }

    static class ViewHolder {
        @BindView(R.id.m_head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_artist_tv)
        TextView mArtistTv;
        @BindView(R.id.m_duration_tv)
        TextView mDurationTv;
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_choice_ll)
        LinearLayout mChoiceLl;
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
