/*
 * Shared base screen for audio playback: it owns one MediaPlayer, shows the custom warning and
 * success toasts, and handles the back icon. A subclass calls playAudio with a URL. That resets
 * the player, wires this activity in as its completion, error and prepared listener, and prepares
 * it asynchronously. onPrepared then starts playback. The player is dropped and set to null by
 * onError, releasePlayer and onDestroy, and playAudio builds a new one when it finds null.
 */
package com.mg.aiway.aiui.activity;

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

import androidx.viewbinding.ViewBinding;

import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiway.R;
import com.mg.aiway.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseVBActivity<VB extends ViewBinding> extends BaseVBActivity<VB> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private final static int MSG_TOAST=1;
    ArrayList<Media> mediaList;
    protected String audioUrl,audioTitle,source;
    protected boolean isPlaying=false,isPrepared=false,isPaused=false;
    protected ProgressDialog progressDialog;
    MediaPlayer mediaPlayer;
    private ImageView toastIcon;
    private TextView toastText;
    private Toast toast;
    /**
     * Runs on the thread that created the activity, usually the main one, and only reacts to
     * MSG_TOAST, whose obj must be a String or the cast fails; returning false lets no other
     * handling be skipped.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==MSG_TOAST) {
                String s=(String) msg.obj;
                Toast.makeText(AudioBaseVBActivity.this, s, Toast.LENGTH_LONG).show();
            }
            return false;
        };
    });
    @Override
    protected void setTranslucentStatus() {

        // Replaces the immersion-bar setup in BaseVBActivity with the plain window flag, so the
        // status bar becomes translucent without ImmersionBar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected void clearTranslucentStatus(){
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void startActivityByClass(Class<?> clazz) {
        startActivity(new Intent(this,clazz));
    }


    /**
     * 错误提示
     */
    protected void showWarningToast(String text) {
        // The toast view is built once and shared with showSuccessToast; later calls only swap the
        // icon and text, so only one of the two toasts is visible at a time. The y offset of
        // -100dp moves it above the screen centre.
        if (toast == null) {
            toast= new Toast(this);
            View view=LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout,null);
            toastText = (TextView) view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = (ImageView) view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0,Utils.dip2px(this,-100f));
        }
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(text);
        toast.show();
    }

    protected void initView() {
        // Gives the player an initial instance; playAudio still checks for null because onError
        // and releasePlayer clear this field.
        mediaPlayer=new MediaPlayer();
    }
    protected void setTitleText(String pname){
        TextView title = (TextView) findViewById(R.id.m_title_tv);
        title.setText(pname);
    }
    public void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    public void onClick(View v) {
        // Only the back icon is handled here; subclasses that register other views should override
        // and call super.
        if (v.getId() == R.id.m_back_iv) {
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees the native player so audio does not keep running after the screen is
        // gone.
        this.releasePlayer();
    }

    /**
     * Releases the player at once and clears the field, so the next playAudio starts from a fresh
     * instance. Returning false tells MediaPlayer the error was not handled, which makes it call
     * onCompletion as well.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {

        try {

            if (mediaPlayer != null) {
                mediaPlayer.release();
                this.mediaPlayer = null;
            }
            Toast.makeText(this, this.getString(R.string.play_error), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    protected void onPause()
    {
        super.onPause();
    }
    protected void showSuccessToast(String text) {
        if (toast == null) {
            toast= new Toast(this);
            View view=LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout,null);
            toastText = (TextView) view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = (ImageView) view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0,Utils.dip2px(this,-100f));
        }
        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(text);
        toast.show();
    }



    protected void onAudioStart() {}

    protected void playAudio(String url)
    {
        try
        {
            // Reuses the existing player when there is one, so repeated calls do not create extra
            // native players.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a reused player to the idle state, the only state where setDataSource
            // is allowed; without it a second call would fail.
            this.mediaPlayer.reset();
            this.mediaPlayer.setOnCompletionListener(this);

            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnErrorListener(this);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setDataSource(url);

            // Returns at once; playback begins in onPrepared, and load failures arrive through
            // onError rather than this catch.
            this.mediaPlayer.prepareAsync();

        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, this.getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
    }

    public void releasePlayer() {
        if (this.mediaPlayer != null) {
            // stop is only called while playing, and release always follows, so the player cannot
            // be reused afterwards.
            if (this.mediaPlayer.isPlaying()) this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }



    @Override
    public void onCompletion(MediaPlayer mp) {


    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback as soon as preparation finishes; mp is the player passed to prepareAsync
        // in playAudio.
        mp.start();

    }

}
