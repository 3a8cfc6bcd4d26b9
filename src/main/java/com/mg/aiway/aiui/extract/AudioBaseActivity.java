/*
 * Provides a base activity for audio screens. One MediaPlayer, created in initView, is reused by
 * playAudio and started only once asynchronous preparation finishes in onPrepared. On a playback
 * error or in releasePlayer the player is released and set to null, and playAudio creates a fresh
 * one on its next call. The class also builds a custom centered toast lazily and reuses it for
 * success and warning messages, sets a translucent status bar, and on destroy releases the player
 * and deletes everything under the common temporary path.
 */
package com.mg.aiway.aiui.extract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseActivity;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    ArrayList<Media> mediaList;
    protected String audioPath;
    protected String audioTitle;
    MediaPlayer mediaPlayer;
    /**
     * The toast, its text and its icon are created together on the first success or warning call
     * and shared afterwards, so later calls only swap the icon and text.
     */
    private Toast toast;
    private TextView toastText;
    private ImageView toastIcon;
    private static final int TOAST_MSG = 0x01;
    protected String pageTitle;
    private Handler toastHandler = new Handler(new Handler.Callback() {
        @Override

        public boolean handleMessage(@NonNull Message message) {
            // Shows message.obj as a long toast for TOAST_MSG messages; returning false lets the
            // Handler continue its normal handling.
            switch (message.what) {
                case TOAST_MSG:
                    Toast.makeText(AudioBaseActivity.this, (String) message.obj, Toast.LENGTH_LONG).show();
                    break;
            }
            return false;
        }
    });

    protected ProgressDialog progressDialog;
    protected boolean isLoading = false;
    protected boolean isPlaying = false;
    protected boolean isPrepared = false;

    /**
     * Inflates the toast layout only while toast is null. The negative offset of 100 dp, converted
     * with dip2px, lifts the centered toast above the middle of the screen.
     */
    protected void showSuccessToast(String message) {
        if (toast == null) {
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = (TextView) view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = (ImageView) view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(message);
        toast.show();
    }

    @Override
    protected void initImmersionBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void clearTranslucentStatus() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    @Override
    protected void initView() {
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected int getLayoutId() {
        // Default layout returned to the base activity; a subclass can supply its own by
        // overriding this method.
        return R.layout.activity_audio_base;
    }

    /**
     * reset() lets the same player be reconfigured for every path. A player nulled by onError or
     * releasePlayer is recreated. Playback starts in onPrepared after prepareAsync. If
     * setDataSource throws IOException, nothing plays and the play error message is shown.
     */
    protected void playAudio(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops the player only if it is playing, then releases and nulls it. A second call therefore
     * does nothing, and the next playAudio builds a new player.
     */
    public void releasePlayer() {
        if (mediaPlayer != null){
            if ( mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == com.mg.aiway.R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Deletes every file in the temp path on destroy, so files placed there must not be needed
        // after this screen closes.
        FileUtil.delAllFile(CommonConfig.getTmpPath());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected void onPlaybackReset() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Starts playback as soon as prepareAsync finishes, which is how playAudio's request turns
     * into sound.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    /**
     * Opens cls with no extras; startActivityWithBundle adds a bundle only when it is non-null.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this,cls));
    }
    protected void showWarningToast(String message) {
        if (toast == null) {
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = (TextView) view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = (ImageView) view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(message);
        toast.show();
    }

    @Override
    protected void setTitle(String title) {
        ((TextView) findViewById(com.mg.aiway.R.id.m_title_tv)).setText(title);
    }
}
