/*
 * Lists audio files with a play toggle on the cover and a selection mark. A tap reports the row's
 * URL to the StatusListener, with true meaning the playing row's cover was tapped again, and then
 * redraws the list. While a row is playing, drawing it also makes it the selected row, so the
 * selection follows the last started track and stays after playback stops. Setting the list does
 * not redraw it, so callers need notifyDataSetChanged afterwards.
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

import com.mg.aiway.R;
import com.mg.aiway.api.callback.StatusListener;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.util.DateUtil;
import com.mg.baseutils.widget.CircleImageView;

import java.util.List;

public class AudioListAdapter extends BaseAdapter {

    List<Mp3Info> mp3List;
    Context context;

    /**
     * -1 means none; selectedPosition only changes while the playing row is being bound.
     */
    int selectedPosition = -1;
    int playingPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    StatusListener listener;

    public AudioListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (mp3List == null) {
            return 0;
        } else {
            return mp3List.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return mp3List.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id does not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Views are inflated once and reused; the holder kept in the tag saves repeated
            // findViewById calls.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Listeners are rebound on every call because a recycled view would otherwise keep the
        // position of the row it showed before. The listener must be set before any tap.
        holder.headImage.setOnClickListener(view1 -> {
            // Tapping the cover of the playing row reports true and clears playingPosition; any
            // other row becomes the playing one and reports false.
            if (playingPosition == position) {
                listener.onStatusChanged(mp3List.get(position).getUrl(), true);
                playingPosition = -1;
            } else {
                playingPosition = position;
                listener.onStatusChanged(mp3List.get(position).getUrl(), false);
            }

            notifyDataSetChanged();
        });


        holder.titleText.setText(mp3List.get(position).getFileName());
        if (StringUtil.isEmpty(mp3List.get(position).getArtist())) {
            holder.artistText.setText(mp3List.get(position).getCreateTime());
        } else {
            holder.artistText.setText(mp3List.get(position).getArtist());
        }
        holder.durationText.setText(DateUtil
                .formatDuration(mp3List.get(position).getDuration()));
        if (playingPosition != -1) {
            if (position == playingPosition) {
                holder.choiceImage.setImageResource(R.mipmap.icon_choose);
                // Drawing the playing row copies it into the selection, so after playback stops
                // (playingPosition -1) the else branch still marks that row as chosen.
                selectedPosition = playingPosition;
                holder.headImage.setImageResource(R.mipmap.cover_pause);
            } else {
                holder.choiceImage.setImageResource(R.mipmap.icon_unchoose);
                holder.headImage.setImageResource(R.mipmap.cover_play);
            }
        } else {
            holder.choiceImage.setImageResource(position == selectedPosition
                    ? R.mipmap.icon_choose : R.mipmap.icon_unchoose);
            holder.headImage.setImageResource(R.mipmap.cover_play);
        }

        // A tap elsewhere on the row always starts that row and reports false, even if it is
        // already playing, unlike the cover toggle.
        holder.rootLayout.setOnClickListener(view12 -> {
            playingPosition = position;
            listener.onStatusChanged(mp3List.get(position).getUrl(), false);
            notifyDataSetChanged();
        });

        return view;
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {

        CircleImageView headImage;
        TextView titleText;
        TextView artistText;
        TextView durationText;
        ImageView choiceImage;
        LinearLayout choiceLayout;
        LinearLayout rootLayout;

        ViewHolder(View view) {
            headImage = view.findViewById(R.id.m_head_iv);
            titleText = view.findViewById(R.id.m_title_tv);
            artistText = view.findViewById(R.id.m_artist_tv);
            durationText = view.findViewById(R.id.m_duration_tv);
            choiceImage = view.findViewById(R.id.m_choice_iv);
            choiceLayout = view.findViewById(R.id.m_choice_ll);
            rootLayout = view.findViewById(R.id.m_root_ll);
        }
    }

    public void setMp3List(List<Mp3Info> mp3List) {
        this.mp3List = mp3List;
    }
}
