/*
 * Lets the user pick one audio file, either from the device's music list in a filterable adapter
 * or from a media picker opened from the title bar. The chosen item goes to another screen as an
 * "update_audio" SessionState posted on the RxBus "refresh" tag, and then the activity finishes.
 * The search box refilters the list on each keystroke. The adapter's play toggle previews a track
 * through AudioPlayer, whose prepare and completion callbacks come back to this class. allMusic
 * and filteredMusic are shared between filtering and the Next button, which must read from
 * whichever list the adapter currently shows.
 */
package com.mg.aiway.aiui.extract;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dmcbig.mediapicker.PickerActivity;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.StatusListener;
import com.mg.aiway.binding.WorkListActivityBinding;
import com.mg.aiway.config.AudioPlayer;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.manager.bean.LocalMusic;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.ui.dialog.ConfirmDialog;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMediaActivity extends AudioBaseVBActivity<WorkListActivityBinding> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    AudioListAdapter mediaAdapter;
    List<Mp3Info> allMusic = new ArrayList<>();
    List<Mp3Info> filteredMusic = new ArrayList<>();
    /**
     * Upper file size passed to the picker, read once from RemoteConfig in initView.
     */
    private long maxSelectSize;


    private void playPreview(String path) {
        AudioPlayer.load(path, this, this);
    }

    /**
     * Builds an Mp3Info from the picked path and skips the duration lookup for paths stored as
     * links, giving them duration 0. It posts the item about one second later from a new thread,
     * while finish() runs at once, so the event is sent after this activity has started closing.
     */
    private void addAudioFile(String path) {
        boolean isLinked = isLinkAdded(path);
        Mp3Info mp3Info = new Mp3Info();
        mp3Info.setTitle(FileUtil.extractFileName(path));
        mp3Info.setUrl(path);
        if (isLinked) {
            mp3Info.setDuration(0);
        } else {
            mp3Info.setDuration(AudioPlayer.getDurationOf(path));
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    SessionState sessionState = new SessionState("update_audio");
                    sessionState.setMp3Info(mp3Info);
                    sessionState.setPageTag("video");
                    RxBus.get().post("refresh", sessionState);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        }).start();

        finish();
    }

    /**
     * Parses the JSON array saved under "audioLinkData" (default "[]") and reports whether any
     * entry's "link" equals the path once both are trimmed; for example, a stored link " a.mp3 "
     * matches path "a.mp3". A parse error, or an entry with no "link" key, ends the search and
     * yields false.
     */
    private boolean isLinkAdded(String path) {
        String audioLinkData = (String) SPUtils.getLink("audioLinkData", "[]");
        try {
            JSONArray mFRListArray = new JSONArray(audioLinkData);
            for (int i = 0; i < mFRListArray.length(); i++) {
                JSONObject jsonObject1 = mFRListArray.getJSONObject(i);
                String link = jsonObject1.getString("link");
                if (path.trim().equals(link.trim())) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rebuilds filteredMusic from allMusic on each call. An empty query shows allMusic itself;
     * otherwise the match is a case-sensitive substring test on the file name, so query "ab" keeps
     * "cab.mp3" but not "AB.mp3".
     */
    private void filterMusicList() {
        filteredMusic.clear();
        String inputText = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(inputText)) {
            mediaAdapter.setMp3List(allMusic);
            mediaAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allMusic.size(); i++) {
                Mp3Info mp3Info = allMusic.get(i);
                if (mp3Info.getFileName().contains(inputText)) {
                    filteredMusic.add(mp3Info);
                }
            }
            mediaAdapter.setMp3List(filteredMusic);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does not call super.initView, so the inherited mediaPlayer stays null here; the base
     * onDestroy skips releasing a null player.
     */
    @Override
    protected void initView() {
        Utils.setStatusBar(this, getBinding().titleBar.getRoot());
        getBinding().titleBar.titleTv.setText("导入音频");

        getBinding().titleBar.rightTv.setText("选择视频");
        getBinding().titleBar.rightTv.setTextColor(ContextCompat.getColor(this, com.mg.aiway.R.color.title_color));
        maxSelectSize = RemoteConfig.getInstance().getExtractCopyFileSize();

        allMusic = LocalMusic.getMp3Infos(this);
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterMusicList();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mediaAdapter = new AudioListAdapter(this);
        mediaAdapter.setMp3List(allMusic);
        mediaAdapter.setListener(new StatusListener() {
            @Override
            public void onStatusChanged(String path, boolean isPlaying) {
                if (isPlaying) {
                    AudioPlayer.pause();
                } else {
                    playPreview(path);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        getBinding().audioList.setAdapter(mediaAdapter);

        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().titleBar.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().nextTv.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x42 is the request code used when launching the picker. Only the first entry of
        // "select_result" is used, matching the max count of 1.
        if (requestCode == 0x42 && data != null) {
            mediaList = data.getParcelableArrayListExtra("select_result");
            if (mediaList.size() > 0) {
                pickedFilePath = mediaList.get(0).path;
                addAudioFile(pickedFilePath);
            }
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Frees the preview player when a track ends, so the next toggle loads it afresh.
        AudioPlayer.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == com.mg.aiway.R.id.m_back_iv) {
            finish();
        } else if (viewId == R.id.m_right_tv) {
            Intent intent;
            intent = new Intent();
            intent.setClass(AddMediaActivity.this, PickerActivity.class);
            intent.putExtra("select_mode", 102);
            intent.putExtra("max_select_count", 1);  //最大选择数量
            intent.putExtra("max_select_size", maxSelectSize); //最大选择文件大小
            startActivityForResult(intent, 0x42);
        } else if (viewId == R.id.m_next_tv) {

            // -1 means no row is selected, which stops the flow with a dialog.
            int selectedPosition = mediaAdapter.getSelectedPosition();
            if (selectedPosition == -1) {
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitleText("出错了");
                dialog.setMessage("请先选择音频，然后才可以进入下一步！");
                dialog.setPositiveButton("知道了", 0,0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }
            // the selected position refers to the list currently shown by the adapter
            String inputText = getBinding().inputEt.getText().toString();
            Mp3Info mp3Info;
            // Uses the same empty-input test as filterMusicList to choose between allMusic and
            // filteredMusic.
            if (StringUtil.isEmpty(inputText)){
                mp3Info = allMusic.get(selectedPosition);
            }else {
                mp3Info = filteredMusic.get(selectedPosition);
            }
            // Items longer than the remote maximum audio-to-text duration are rejected with a
            // toast that shows that maximum, formatted.
            if (mp3Info.getDuration() > RemoteConfig.getInstance().getMaxAudioToTextDuration()) {
                showToast("仅支持音频时长小于" + com.dmcbig.mediapicker.utils.DateUtils.formatDuration(RemoteConfig.getInstance().getMaxAudioToTextDuration()));
                return;
            }
            // A missing title falls back to the file name without its extension.
            if (StringUtil.isEmpty(mp3Info.getTitle())) {
                mp3Info.setTitle(FileUtil.getFileNameNoEx(mp3Info.getFileName()));
            }
            SessionState sessionState = new SessionState("update_audio");
            sessionState.setMp3Info(mp3Info);
            sessionState.setPageTag("video");
            // Unlike addAudioFile, this post happens at once on the calling thread, before
            // finish().
            RxBus.get().post("refresh", sessionState);
            finish();
        }
    }
}
