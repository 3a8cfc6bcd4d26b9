/*
 * Supplies the view-binding variant of the audio base activity. One MediaPlayer is created in
 * initView, reconfigured by playAudio for each path, and started in onPrepared after asynchronous
 * preparation. onError and releasePlayer both release and null the player, and playAudio recreates
 * it when it finds null. Success and warning messages share one lazily built custom toast, and the
 * translucent status flag is added through setTranslucentStatus. Unlike AudioBaseActivity,
 * onDestroy only releases the player and leaves temporary files in place.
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
import androidx.viewbinding.ViewBinding;

import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseVBActivity<VB extends ViewBinding> extends BaseVBActivity<VB> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    ArrayList<Media> mediaList;
    protected String audioPath;
    protected String audioTitle;
    MediaPlayer mediaPlayer;
    private Toast toast;
    private TextView toastText;
    private ImageView toastIcon;
    private static final int TOAST_MSG = 0x01;
    /**
     * Path chosen by a subclass from a picker result; AddMediaActivity sets it from the first
     * selected item.
     */
    protected String pickedFilePath;
    private Handler toastHandler = new Handler(new Handler.Callback() {
        @Override

        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case TOAST_MSG:
                    Toast.makeText(AudioBaseVBActivity.this, (String) message.obj, Toast.LENGTH_LONG).show();
                    break;
            }
            return false;
        }
    });

    protected ProgressDialog progressDialog;
    protected boolean isLoading = false;
    protected boolean isPlaying = false;
    protected boolean isPrepared = false;

    protected void clearTranslucentStatus() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void setTranslucentStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Builds the toast view only while toast is null and afterwards only swaps the icon and text,
     * so a call to showSuccessToast in between reuses the same view.
     */
    protected void showWarningToast(String message) {
        if (toast == null) {
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = (TextView) view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = (ImageView) view.findViewById(R.id.img_toast);
            // The negative 100 dp offset, converted by dip2px, places the centered toast above the
            // middle of the screen.
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(message);
        toast.show();
    }

    @Override
    protected void initView() {
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void setTitleText(String title) {
        ((TextView) findViewById(com.mg.aiway.R.id.m_title_tv)).setText(title);
    }


    public void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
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
        // Releases the player after the base teardown; a subclass that plays through its own
        // player, as AddMediaActivity does with AudioPlayer, releases that player itself.
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Releases and nulls the player before showing the play error text. Returning false makes
     * Android call onCompletion next, which does nothing here.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this, getString(com.mg.aiway.R.string.play_error), Toast.LENGTH_LONG).show();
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

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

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

    /**
     * reset() lets one player serve every path, and a null player left by onError or releasePlayer
     * is rebuilt first. Sound begins only in onPrepared. An IOException from setDataSource is
     * caught with no message, so nothing plays and the user sees no error.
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
        }
    }

    /**
     * Stops the player only if it is playing, then releases and nulls it. Repeated calls therefore
     * do nothing, and the next playAudio builds a new player.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
