/*
 * Shows a per-user QR code for a WeChat contact and lets the user save it to the gallery or share
 * it to WeChat. On start, initView calls loadCachedQrCode. That method reuses the JSON stored
 * through SPUtils under a user-specific key while its expire time is still ahead of the clock, and
 * otherwise calls fetchQrCode to download, cache and display a fresh code. Share and save clicks
 * go through requestSaveOrShare, which checks the storage permission and the expiry before passing
 * qrImage to saveOrShareQrCode through TaskExecutor. qrCodeBean holds the code currently shown,
 * and each showLoading call is matched by dismissLoading in the matching callback.
 */
package com.mg.aiway.aiui.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.mg.aiway.AppConstants;
import com.mg.aiway.R;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.WechatServiceBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.WxQrCodeBean;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.FileUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信服务
 */

public class WeChatServiceActivity extends BaseVBActivity<WechatServiceBinding>{
   /**
    * Code currently shown, set either from the cache or from a fetch; requestSaveOrShare checks
    * its expire time before every save or share.
    */
   WxQrCodeBean qrCodeBean;

   //保存或分享二维码
   private void saveOrShareQrCode(View view,boolean isShare){
        // Reached only through TaskExecutor from requestSaveOrShare, so the share action is queued
        // with post and is not built on this thread.
        try {
            // A view that has not been laid out has zero measured size, and Bitmap.createBitmap
            // then throws IllegalArgumentException, which the catch below reports as a failed
            // save.
            Bitmap bitmap = createViewBitmap(view);
            if(bitmap!=null){
                if(isShare){
                    post(new Runnable() {
                        @Override
                        public void run() {
                            UMImage image = new UMImage(WeChatServiceActivity.this,bitmap);
                            new ShareAction(WeChatServiceActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image).setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            // onResult, onError and onCancel each close the
                                            // loading view, so a finished, failed or cancelled
                                            // share does not leave it showing; onStart leaves it
                                            // up.
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            dismissLoading();
                                        }
                                    }).share();
                        }
                    });
                }else {
                    // Saving runs on the calling thread, so success is reported below only after
                    // this returns without throwing.
                    FileUtil.saveImageToGallery(WeChatServiceActivity.this,bitmap);
                }
            }
            // A share closes the loading view in its callback.
            if(!isShare){
                post(this::dismissLoading);
                showToast("成功保存到相册");
            }
        } catch (Exception e) {
            // An exception from rendering, share setup or saving lands here in both modes, closing
            // the loading view and reporting failure.
            post(this::dismissLoading);
            showToast("保存失败");
        }
   }




   /**
    * Glide loads the image from the string returned by getQr_code into qrImage.
    */
   private void showQrCode(WxQrCodeBean bean){
       Glide.with(this).load(bean.getQr_code()).into(getBinding().qrImage);
   }

   //加载缓存二维码
   private void loadCachedQrCode(){
        // Each user id has its own cache entry; a missing entry defaults to the empty string,
        // which forces a fetch.
        String json = (String) SPUtils.get("CreateQyQrCode"+UserManager.getInstance().userId , "");
        if(StringUtil.isEmpty(json)){
            fetchQrCode();
        }else {
            qrCodeBean = GsonUtils.jsonToBean(json, WxQrCodeBean.class);
            // Reuses the cached code only while getExpire_time is later than
            // System.currentTimeMillis(); an expiry 1000 ms ahead shows the cached image, one
            // already past calls fetchQrCode, and a parse that yields null also refetches.
            if(qrCodeBean!=null&&qrCodeBean.getExpire_time()>System.currentTimeMillis()){
                showQrCode(qrCodeBean);
            }else {
                fetchQrCode();
            }
        }
   }

   //获取二维码
   private void fetchQrCode(){
       // The loading view is closed in both callbacks, on success and on failure.
       showLoading("请稍后...");
       Map<String, Object> params = new HashMap<>();
       // The request tags the code with a remark that ends in the current user id.
       params.put("remarkState","AI文案鱼_安卓_"+ UserManager.getInstance().userId);
       ApiClient.request(this, "1186", GsonUtils.beanToJson(params),new ResultCallback(){
           @Override
           public void onFailed(String msg) {
               dismissLoading();
           }

           @Override
           public void onSuccess(String data) {
                dismissLoading();
               WxQrCodeBean bean = GsonUtils.buildGson().fromJson(data, WxQrCodeBean.class);
               if(bean!=null){
                   qrCodeBean = bean.getData();
                   // initExpireTime runs on the unwrapped data before it is written to SPUtils, so
                   // whatever it sets is part of the stored JSON that loadCachedQrCode compares
                   // later.
                   qrCodeBean.initExpireTime();
                   SPUtils.put("CreateQyQrCode"+ UserManager.getInstance().userId,GsonUtils.beanToJson(bean.getData()));
                   showQrCode(bean.getData());
               }else {
                   // With no parsed response, the contact button is made visible as the fallback.
                   getBinding().contactTv.setVisibility(View.VISIBLE);
               }

           }
       });
   }


    /**
     * Draws the view onto a Canvas backed by a new ARGB_8888 bitmap of the view's measured size;
     * at 4 bytes per pixel, a 600 by 600 view takes about 1.4 MB.
     */
    @NonNull
    private Bitmap createViewBitmap(View view) {
        Bitmap bitmap;
        Logger.debug("width2=" + view.getWidth() + ",height2="
                + view.getHeight());
        // The measured size, not the width and height logged above, sets the bitmap dimensions.
        int widthSize = view.getMeasuredWidth();
        int HeightSize = view.getMeasuredHeight();
        Logger.debug("width2=" + widthSize + ",height2="
                + HeightSize);
        bitmap = Bitmap.createBitmap(
                widthSize,
                HeightSize, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }

   //申请保存二维码或分享微信
   private void requestSaveOrShare(View view,boolean isShare){
       // Without MANAGE_EXTERNAL_STORAGE, the single tip and permission are handed to
       // Utils.goPermission, and nothing is saved or shared on this click.
       if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
           ArrayList<String> tips = new ArrayList<>();
           tips.add("存储权限用于保存图片!");
           ArrayList<String> permissions = new ArrayList<>();
           permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
           Utils.goPermission(WeChatServiceActivity.this, tips, permissions);
       } else {
           // A missing or expired code is refetched instead of rendered, so the user has to click
           // again once the new code is shown.
           if(qrCodeBean!=null&&qrCodeBean.getExpire_time()>System.currentTimeMillis()){
               showLoading("请稍后...");
               TaskExecutor.getInstance().execute(() -> saveOrShareQrCode(view,isShare));
           }else {
               fetchQrCode();
               showToast("二维码已失效");
           }
       }
   }


    @Override
    protected void initView() {
        getBinding().includeTitle.titleTv.setText("联系我们");
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        loadCachedQrCode();
        List<String> channel = RemoteConfig.getInstance().getCustomerService();
        // The contact button is shown only when the remote customer-service list contains this
        // build's channel; a null list hides it.
        if(channel!=null&&channel.contains(AppConstants.appChannel)){
            getBinding().contactTv.setVisibility(View.VISIBLE);
        }else {
            getBinding().contactTv.setVisibility(View.GONE);
        }
        getBinding().includeTitle.rightTv.setVisibility(View.VISIBLE);
        getBinding().includeTitle.rightTv.setText("在线客服");
        getBinding().includeTitle.rightTv.setTextColor(getResources().getColor(R.color.third_color));
        // All five listeners share onViewClicked, which dispatches on the view id.
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().includeTitle.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().wxTv.setOnClickListener(this::onViewClicked);
        getBinding().saveTv.setOnClickListener(this::onViewClicked);
        getBinding().contactTv.setOnClickListener(this::onViewClicked);
    }

    /**
     * wx_tv shares and save_tv saves, both rendering qrImage; the contact button and the title's
     * right text both call Utils.goService(0, this).
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.wx_tv) {
            requestSaveOrShare(getBinding().qrImage,true);
        } else if (id == R.id.save_tv) {
            requestSaveOrShare(getBinding().qrImage,false);
        }else if (id == R.id.m_contact_tv) {
            Utils.goService(0, this);
        }else if (id == R.id.m_right_tv) {
            Utils.goService(0, this);
        }
    }
}
