/*
 * Presents a bottom sheet for sharing by poster, WeChat mini program card or text link, and
 * reports every outcome to one ShareCallback. onClick picks the path. The poster path checks
 * storage permission, then fetches a code and builds a bitmap; the WeChat path sends a card
 * through the UMeng share action; the link path reuses a link cached in SPUtils for under a day,
 * or fetches a code and generates a fresh one. Each path dismisses the dialog on tap while results
 * arrive later through the listener, which must be set before the tap to receive them.
 */
package com.mg.aiway.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.api.WeChatApi;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;

public class ShareDialog extends Dialog {
    /**
     * These values are passed to onTypeSelected on tap, and TYPE_POSTER also hides the link row in
     * onCreate.
     */
    public static final int TYPE_POSTER = 1;
    public static final int TYPE_WECHAT = 2;
    public static final int TYPE_LINK = 3;
    LinearLayout linkLayout;
    /**
     * The type is read only in onCreate, so setType must come before the first show; the default 0
     * leaves the link row visible.
     */
    private int type;
    private ShareCallback listener;
    private ItemClickListener shareInfo;
    private Activity activity;
    /**
     * Forwards share success and errors to the listener; start and cancel events are ignored, so a
     * cancelled share produces no callback at all.
     */
    private final UMShareListener umListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.onResult(share_media);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (listener != null) {
                listener.onError(throwable.getLocalizedMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public ShareDialog(@NonNull Activity activity) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
    }

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    @Deprecated
    public void setShareInfo(ItemClickListener itemClickListener) {
        shareInfo = itemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_poster_ll) {
            // Without storage permission, the user is sent to the permission screen with a reason,
            // and the method returns before dismissing, so the sheet stays open for another tap.
            if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于保存海报到本地sd卡");
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getContext(), tips, permission);
                return;
            }
            if (listener != null) {
                listener.onTypeSelected(TYPE_POSTER);
            }
            sharePoster();
            dismiss();
        } else if (id == R.id.m_wx_ll) {
            if (listener != null) {
                listener.onTypeSelected(TYPE_WECHAT);
            }
            shareWeChat();
            dismiss();
        } else if (id == R.id.m_link_ll) {
            if (listener != null) {
                listener.onTypeSelected(TYPE_LINK);
            }
            // The link is cached with its creation time in seconds. It is regenerated when no time
            // is stored or the time is at least 86400 seconds old: a stored 1000 with now at 87400
            // gives 86400 and refetches, while now at 87399 reuses the cached text.
            Long wxLinkTime = (Long) SPUtils.get("wx_link_time", 0L);
            if (wxLinkTime == 0) {

                requestLinkCode();
            } else {
                long nowTime = System.currentTimeMillis() / 1000;
                long deal = nowTime - wxLinkTime;
                if (deal >= 24 * 3600) {
                    requestLinkCode();
                } else {
                    String wxLinkInfo = (String) SPUtils.get("wx_link", "");
                    if (listener != null) {
                        listener.onLinkReady(wxLinkInfo);
                    }

                }
            }
            // The sheet closes right away, and a link fetched afterwards still reaches whatever
            // listener the dialog holds when the request finishes.
            dismiss();
        } else if (id == R.id.m_close_iv) {
            dismiss();
        }
    }


    /**
     * This is the first step of the link path: the fetched code goes to generateLink, and a
     * failure goes to onError with no link produced.
     */
    private void requestLinkCode() {
        WeChatApi weChatApi = new WeChatApi(activity);
        weChatApi.fetchCode(new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                generateLink(data);
            }

            @Override
            public void onFailed(String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });

    }

    /**
     * 获取微信的链接
     */
    private void generateLink(String linkCode) {
        WeChatApi weChatApi = new WeChatApi(activity);
        weChatApi.generateLink(linkCode, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The result is cached together with the time in seconds, the same unit onClick
                // compares against, so a later tap within a day skips both requests.
                String linkInfo = "一键AI文案改编，百万大V们都在用，点击免费体验伪原创生成器:" +
                        data;
                SPUtils.put("wx_link", linkInfo);
                SPUtils.put("wx_link_time", System.currentTimeMillis() / 1000);
                if (listener != null) {
                    listener.onLinkReady(linkInfo);
                }

            }

            @Override
            public void onFailed(String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }

            }
        });

    }


    /**
     * Two-step flow: fetch a code, then build the poster from it. Either step reports failure
     * through onError.
     */
    private void sharePoster() {
        // The same WeChatApi instance serves both the code request and the poster request.
        WeChatApi weChatApi = new WeChatApi(activity);
        weChatApi.fetchCode(new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                weChatApi.generatePoster(data, new WeChatApi.BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        if (listener != null) {
                            listener.onBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (listener != null) {
                            listener.onError(msg);
                        }
                    }
                });

            }

            @Override
            public void onFailed(String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }

            }
        });

    }


    /**
     * Builds a WeChat mini program card whose path carries UserManager.userId, read right after
     * loadUserInfo. The mini program is identified by the id from RemoteConfig, and the share
     * result comes back through umListener.
     */
    private void shareWeChat() {
        UMMin umMin = new UMMin("http://www.baidu.com");
        umMin.setThumb(new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(),
                R.mipmap.small_face)));
        umMin.setTitle("AI文案鱼,一键改编变原创");
        umMin.setDescription("AI文案鱼,一键改编变原创。");
        UserManager.loadUserInfo();
        umMin.setPath("pages/home/home?userid=" + UserManager.userId);
        umMin.setUserName(RemoteConfig.getInstance().getTtsSmallId());
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umListener)
                .share();
    }


    /**
     * Sizes the window to full width with wrapped height, pins it to the bottom with a slide
     * animation, and shows or hides the link row by type before wiring all four clickable views to
     * onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (null != window) {
            //窗口宽 高
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        linkLayout = (LinearLayout) findViewById(R.id.m_link_ll);
        if (type == TYPE_POSTER) {
            linkLayout.setVisibility(View.GONE);
        } else {
            linkLayout.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.m_close_iv).setOnClickListener(this::onClick);
        findViewById(R.id.m_poster_ll).setOnClickListener(this::onClick);
        findViewById(R.id.m_wx_ll).setOnClickListener(this::onClick);
        findViewById(R.id.m_link_ll).setOnClickListener(this::onClick);
    }

    /**
     * onTypeSelected fires synchronously on each tap before any work starts. The other methods are
     * called later from network or share callbacks, and onError carries both request failures and
     * share errors.
     */
    public interface ShareCallback {
        void onBitmap(Bitmap bitmap);

        void onTypeSelected(int type);

        void onError(String error);

        void onResult(SHARE_MEDIA share_media);

        void onLinkReady(String url);
    }
}
