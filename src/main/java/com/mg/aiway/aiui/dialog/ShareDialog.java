/*
 * Bottom-sheet share dialog offering three choices: a poster image, a WeChat mini-program card
 * sent through the Umeng ShareAction, or a text link. Taps reach onViewClicked, which reports the
 * chosen TYPE_ constant to the ShareCallback, starts the matching request and dismisses the
 * dialog. The poster and link requests first fetch a share code from WxLinkLoader, then a poster
 * bitmap or a URL, and their outcome reaches the caller only through listener. The link text and
 * the time it was fetched are cached in SPUtils under "wx_link" and "wx_link_time", so a link
 * younger than one day is handed back without any request. setShareType must be called before the
 * first show, because onCreate reads shareType only once.
 */
package com.mg.aiway.aiui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aiway.R;
import com.mg.aiway.common.AppConfig;
import com.mg.aiway.common.UserManager;
import com.mg.aiway.api.WxLinkLoader;
import com.mg.aiway.api.callback.ApiCallback;
import com.mg.aiway.api.callback.DialogCallback;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;

public class ShareDialog extends Dialog{

    private DialogCallback callback;

    @BindView(R.id.m_link_ll)
    LinearLayout mLinkLl;

    /**
     * These values are passed to ShareCallback.onShareTypeChosen, and TYPE_POSTER (1) is also what
     * onCreate tests to hide the link row.
     */
    public static final int TYPE_POSTER = 1;
    public static final int TYPE_WX = 2;
    public static final int TYPE_LINK = 3;
    private int shareType;
    /**
     * Forwards the Umeng share outcome to listener; start and cancel events are ignored, so a
     * cancelled share produces no callback at all.
     */
    private final UMShareListener  shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            if(listener != null)
            listener.onShareResult(share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if(listener != null)
            listener.onError2(throwable.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Second step of the link flow: turns the share code into a URL, prefixes the promotional
     * sentence and caches the full text with a timestamp in seconds, which onViewClicked later
     * compares against one day.
     */
    private void generateWxLink(String scene) {
        new WxLinkLoader(activity).getWxLink(scene, new ApiCallback() {
            @Override
            public void onSuccess(String url) {
                String sharedData = "一键AI文案改编，百万大V们都在用，点击免费体验伪原创生成器:"+url;
                SPUtils.put("wx_link",sharedData);
                SPUtils.put("wx_link_time",System.currentTimeMillis() / 1000);
                if(listener!=null)
                listener.onLinkReady(sharedData);
            }

            @Override
            public void onFailed(String msg) {
                if(listener!=null)
                listener.onError2(msg);
            }
        });
    }

    /**
     * First step of the link flow: fetches the share code and passes it to generateWxLink, so a
     * failure at either step reaches listener.onError2.
     */
    private void requestWxLink() {
        new WxLinkLoader(activity).getShareCode(new ApiCallback() {
            @Override
            public void onSuccess(String roomId) {
                generateWxLink(roomId);
            }

            @Override
            public void onFailed(String msg) {
                if(listener!=null)
                listener.onError2(msg);
            }
        });
    }

    /**
     * Uses a single loader for both steps, share code then poster; only a successful poster bitmap
     * is reported, through onPosterReady.
     */
    private void sharePoster() {
        WxLinkLoader wxLinkLoader = new WxLinkLoader(activity);
        wxLinkLoader.getShareCode(new ApiCallback() {
            @Override
            public void onSuccess(String roomId) {
                wxLinkLoader.getPoster(roomId, new WxLinkLoader.BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if(listener!=null)
                        listener.onPosterReady(bitmap);
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                if(listener!=null)
                listener.onError2(msg);
            }
        });
    }

    /**
     * Builds a mini-program card whose page path carries the current user id and whose user name
     * is the mini-app id from AppConfig, then shares it to WeChat with shareListener reporting the
     * result.
     */
    private void shareToWx() {
        UMMin umMin = new UMMin("http://www.baidu.com");
        umMin.setThumb(new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.small_face)));
        umMin.setTitle("AI文案鱼,一键改编变原创");
        umMin.setDescription("AI文案鱼,一键改编变原创。");
        UserManager.getInstance();
        umMin.setPath("pages/home/home?userid="+ UserManager.userId);
        umMin.setUserName(AppConfig.getInstance().getMiniAppId());
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }


    @Deprecated
    public void setCallback2(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Host activity, needed by WxLinkLoader, ShareAction and resource decoding; Dialog's own
     * context is not used for these.
     */
    private Activity activity;


    public ShareDialog(@NonNull Activity activity) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);

        ButterKnife.bind(this);

        Window win = this.getWindow();

        if (null != win) {

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the
            // screen width at the bottom.
            win.setLayout(-1, -2);

            win.setWindowAnimations(R.style.BottomAnimStyle);

            win.setGravity(Gravity.BOTTOM);

        }
        // Poster mode hides the link option; any other value, including the default 0, shows it.
        if(shareType == 1){
            mLinkLl.setVisibility(View.GONE);
        }else{
            mLinkLl.setVisibility(View.VISIBLE);
        }



    }



    @OnClick({R.id.m_poster_ll, R.id.m_wx_ll, R.id.m_link_ll, R.id.m_close_iv})

    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.m_poster_ll:
                // Without the permission the user is sent to the permission screen and the method
                // returns early, so nothing is shared and the dialog stays open.
                if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)){

                    ArrayList<String> groupTitle = new ArrayList<>();
                    groupTitle.add("存储权限用于保存海报到本地sd卡");
                    ArrayList<String> premissionList = new ArrayList<>();
                    premissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

                    Utils.goPermission(getContext() ,groupTitle,premissionList );
                    return;
                }

                if(listener!=null)
                listener.onShareTypeChosen(TYPE_POSTER);

                sharePoster();

                // Dismissing right after starting the request is fine because results go through
                // listener rather than through the dialog's views.
                dismiss();

                break;

            case R.id.m_wx_ll:
                if(listener!=null)
                listener.onShareTypeChosen(TYPE_WX);
                shareToWx();
                dismiss();

                break;

            case R.id.m_link_ll:
                if(listener!=null)
                listener.onShareTypeChosen(TYPE_LINK);
                // A stored time of 0 (the default) means no link was ever cached. Example: cached
                // at 1000 s, now 87399 s gives 86399 < 86400, so the cache is reused; at 87400 s a
                // new link is requested.
                Long time = (Long) SPUtils.get("wx_link_time", 0L);
                if(time == 0){
                    requestWxLink();
                }else{
                    // the cached link is reused for one day
                    long t =  System.currentTimeMillis() / 1000;
                    if(t - time >= 60 * 60 * 24){
                        requestWxLink();
                    }else{
                        // The cached text already includes the promotional prefix added in
                        // generateWxLink.
                        String link = (String) SPUtils.get("wx_link", "");
                        if(listener!=null)
                        listener.onLinkReady(link);
                    }
                }

                dismiss();

                break;

            case R.id.m_close_iv:

                dismiss();

                break;

        }

    }

    public void setShareType(int type) {
        this.shareType=type;
    }



    /**
     * May be null; every callback site checks it, so a missing listener silently drops results.
     */
    private ShareCallback listener;

    public void setListener(ShareCallback shareCallback) {
        this.listener = shareCallback;
    }

    /**
     * Callbacks the host implements; onError2 receives failures from the share-code, link and
     * Umeng share steps.
     */
    public interface ShareCallback{

        void onLinkReady(String e);
        void onError2(String e);
        void onPosterReady(Bitmap e);
        void onShareResult(SHARE_MEDIA share_media);
        void onShareTypeChosen(int type);

    }
}
