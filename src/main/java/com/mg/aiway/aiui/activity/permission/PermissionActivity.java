/*
 * Walks the user through a list of runtime permissions passed in the intent, one at a time, while
 * a list explains why each is needed. initView reads the tips and permissions extras, maps each
 * permission to a title and to a SPUtils refusal key, and starts at index 0.
 * requestCurrentPermission asks the system, adding a confirm dialog for MANAGE_EXTERNAL_STORAGE,
 * unless the key records an earlier refusal, in which case it offers the app settings dialog.
 * Result callbacks call nextPermission, which advances currentIndex or finishes after the last
 * entry. waitingForSettings lets onResume advance when the user returns from settings.
 */
package com.mg.aiway.aiui.activity.permission;

import android.Manifest;

import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.ActivityPermissionBinding;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用权限说明
 */

public class PermissionActivity extends BaseVBActivity<ActivityPermissionBinding> {
    PermissionAdapter adapter;
    List<String> tips = new ArrayList<>();
    List<String> permissions = new ArrayList<>();
    HashMap<String, String> permissionDescriptions = new HashMap<>();
    /**
     * Both storage permissions share the key refuse_sdcard, so refusing either one marks both as
     * refused.
     */
    HashMap<String, String> refuseKeys = new HashMap<>();
    /**
     * Index into both permissions and descriptions; the two lists are built in the same order.
     */
    int currentIndex;
    List<String> descriptions;

    /**
     * Lets onResume advance after the user comes back from the settings screen.
     */
    boolean waitingForSettings;

    private void nextPermission(){
        // With three permissions, index 2 finishes the activity, while indexes 0 and 1 move on to
        // the next request.
        if(currentIndex+1==permissions.size()){
            waitingForSettings = false;
            finish();
        }else {
            waitingForSettings = true;
            currentIndex++;
            requestCurrentPermission();
        }
    }


    private void showSettingsDialog(){
        PermissionUtils.showToAppSettingDialog(this, descriptions.get(currentIndex), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onGranted(List<String> permission, boolean isAll) {
                nextPermission();
            }
            @Override
            public void onDenied(List<String> permission, boolean isAll) {
                nextPermission();
            }
            @Override
            public void toAppSetting(int type) {
                // For type 1, advancing is deferred to onResume through waitingForSettings; any
                // other type advances at once.
                if(type==1){
                    waitingForSettings = true;
                }else {
                    nextPermission();
                }
            }
        });
    }



    private  void requestSystemPermission(String refuseKey){
            //权限申请
            PermissionUtils.requestPermission(this, permissions.get(currentIndex), new PermissionUtils.OnPermissionListener() {
                @Override
                public void onGranted(List<String> permission, boolean isAll) {
                    //拒绝权限标志
                    SPUtils.put(refuseKey,false);
                    // Granting storage also runs Utils.initSDCard.
                    if(refuseKey.equals("refuse_sdcard")){
                        Utils.initSDCard();
                    }
                    nextPermission();
                }
                @Override
                public void onDenied(List<String> permission, boolean isAll) {
                    //拒绝权限标志
                    SPUtils.put(refuseKey,true);
                    // The denial is stored, so the next request for this permission goes straight
                    // to the settings dialog.
                    nextPermission();
                }
            });
    }


   private void  requestCurrentPermission(){
        // Cleared before any dialog opens, so an onResume during the request does not skip ahead.
        waitingForSettings = false;
      String refuseKey =  refuseKeys.get(permissions.get(currentIndex));
      // A missing key defaults to false, meaning not refused.
      boolean isRefuse = (boolean) SPUtils.get(refuseKey,false);
      if(!isRefuse){
          if(permissions.get(currentIndex).equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
              Utils.showTip(PermissionActivity.this, "确定授予读写权限吗", "取消", "确定", new ItemClickListener() {
                  @Override
                  public void onItemsClick(int position) {
                      //确定
                      if(position==1){
                          // Only position 1, the confirm button, continues to the system request.
                          requestSystemPermission(refuseKey);
                      }
                  }
              });
          }else {
              requestSystemPermission(refuseKey);
          }
      }else {
          showSettingsDialog();
      }
   }




    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().layout);
        tips = getIntent().getStringArrayListExtra("tips");
        permissions = getIntent().getStringArrayListExtra("permissions");
        // With no permissions there is nothing to ask, so the screen closes at once.
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        permissionDescriptions = new HashMap<>();
        permissionDescriptions.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                "读取手机存储权限");
        permissionDescriptions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "读取手机存储权限");
        permissionDescriptions.put(Manifest.permission.CAMERA,
                "相机权限");
        permissionDescriptions.put(Manifest.permission.RECORD_AUDIO,
                "录音权限");

        refuseKeys = new HashMap<>();
        refuseKeys.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                "refuse_sdcard");
        refuseKeys.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "refuse_sdcard");
        refuseKeys.put(Manifest.permission.CAMERA,
                "refuse_camera");
        refuseKeys.put(Manifest.permission.RECORD_AUDIO,
                "refuse_record");
        descriptions = new ArrayList<>();
        // Titles follow the order of permissions; a permission without an entry in the map gets a
        // null title.
        for(String permission:permissions){
            descriptions.add(permissionDescriptions.get(permission));
        }
        adapter = new PermissionAdapter(this);
        adapter.setTips(tips);
        adapter.setTitles(descriptions);
        getBinding().permissionLv.setAdapter(adapter);
        currentIndex = 0;
        waitingForSettings = false;
        requestCurrentPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only while a settings visit is pending, so a normal resume leaves the current step
        // alone.
        if (waitingForSettings) {
            nextPermission();
        }
    }
}
