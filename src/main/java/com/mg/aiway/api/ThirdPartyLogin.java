/*
 * Logs a user in through a third-party or SMS identity: a background thread posts the auth and
 * profile fields to ApiClient, and the JSON reply fills UserManager's shared user info. Success is
 * handled in two stages. First, userid, sid and name are stored and copied into the AdSettings
 * config. Then the remaining profile fields are copied, the user info is saved, any ban stored for
 * that user id is removed, and descinfo is sent to onSuccess. Fields set in the first stage stay
 * in the user info even if the second stage fails.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.AppConstants;
import com.mg.aiway.config.BanManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.manager.bean.BanInfo;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.util.NumberUtils;
import com.fenvero.common.AdSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLogin {
    Context context;

    public ThirdPartyLogin(Context context) {
        this.context = context;
    }

    /**
     * authType and telephone must be non-null because equals is called on them. A
     * NullPointerException there is caught by the outer catch and reported as "Exception".
     */
    public void login(ResultCallback callback, String authType, String authName, String authPassword,
                      String name, String sex, String qq, String telephone, String weixin,
                      String email, String photo, String unionId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("authtype", authType);
                    params.put("authname", authName);
                    params.put("authpassword", authPassword);

                    params.put("name", name);
                    params.put("sex", sex);
                    params.put("qq", qq);
                    params.put("telephone", telephone);
                    params.put("weixin", weixin);
                    params.put("email", email);
                    params.put("photo", photo);

                    // The comparisons are case-sensitive. "xiaomi", "weixin", "qq" or the
                    // NumberUtils preset phone send unionId unchanged. "SMS" derives both
                    // authunionid and authpassword from unionId with fixed suffixes, replacing the
                    // caller's authPassword. Any other type sends no authunionid.
                    if (authType.equals("xiaomi") || authType.equals("weixin")
                            || authType.equals("qq")
                            || telephone.equals(NumberUtils.getPresetPhone())) {
                        // An "SMS" login whose telephone equals the preset phone also takes this
                        // branch. It then keeps the caller's password and the raw unionId.
                        params.put("authunionid", unionId);
                    } else if (authType.equals("SMS")) {
                        params.put("authunionid", unionId + "example");
                        params.put("authpassword", unionId + "shutu");
                    }

                    ApiClient.post(context, "1090", new Gson().toJson(params), new com.mg.aiway.api.callback.ResultCallback() {
                        @Override
                        public void onFailed(String errorMessage) {
                            callback.onFailed(errorMessage);
                        }

                        @Override
                        public void onSuccess(String responseMessage) {
                            JSONObject jo;
                            try {
                                jo = new JSONObject(responseMessage);
                                String status = jo.getString("status");
                                if (status.equals("0")) {

                                    // Written before any later field is read, so a failure further
                                    // on leaves these three already changed.
                                    UserManager.getUserInfo().userId = jo.getString("userid");
                                    UserManager.getUserInfo().sid = jo.getString("sid");
                                    UserManager.getUserInfo().name = jo.getString("name");

                                    // A device id is filled in only when none is stored, so an
                                    // existing one is kept.
                                    if (StringUtil.isEmpty(UserManager.getUserInfo().deviceId)) {
                                        UserManager.getUserInfo().deviceId = Utils.getDeviceId(context);
                                    }
                                } else {
                                    if (status.equals("100027")) {
                                        callback.onFailed("\u8bf7\u68c0\u67e5\u6743\u9650\u6216\u5347\u7ea7\u7248\u672c");
                                    } else {
                                        callback.onFailed(jo.getString("descinfo"));
                                    }

                                    // Stops non-zero statuses from reaching AdSettings and the
                                    // profile copy below.
                                    return;
                                }

                                // AdSettings errors are printed and swallowed so that the login
                                // continues.
                                try {
                                    AdSettings.getInstance().getConfig().setUserid(UserManager.getUserInfo().userId);
                                    AdSettings.getInstance().getConfig().setSid(UserManager.getUserInfo().sid);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } catch (JSONException e1) {
                                // A bad body or a missing status, userid, sid or name key reports
                                // "Exception" and stops. Fields assigned before the failing key
                                // remain changed.
                                e1.printStackTrace();
                                callback.onFailed("Exception");
                                return;
                            }

                            try {
                                // sex may be numeric or text. Empty becomes "0", which becomes 0.
                                // "2" parses to 2. "m" or "man" in any case become 0, and any
                                // other text, e.g. "F", becomes 1.
                                String sex = jo.getString("sex").toLowerCase();
                                sex = StringUtil.isEmpty(sex) ? "0" : sex;

                                if (StringUtil.isNumeric(sex)) {
                                    UserManager.getUserInfo().sex = Integer.parseInt(sex);
                                } else {
                                    UserManager.getUserInfo().sex = sex.equals("m") || sex.equals("man") ? 0 : 1;
                                }


                                UserManager.getUserInfo().qq = jo.getString("qq");
                                UserManager.getUserInfo().weixin = jo.getString("weixin");

                                // The server's telephone wins. If it is empty, the telephone sent
                                // in the request is kept.
                                String telephone = jo.getString("telephone");

                                if (StringUtil.isEmpty(telephone)) {
                                    telephone = params.get("telephone");
                                }
                                UserManager.getUserInfo().phone = telephone;

                                UserManager.getUserInfo().email = jo.getString("email");
                                UserManager.getUserInfo().avatarUrl = jo.getString("photo");

                                UserManager.getUserInfo().loginType = authType;
                                UserManager.getUserInfo().userName = authName;
                                // Taken from params, so SMS logins store the derived values, not
                                // the arguments. For types with no authunionid branch the stored
                                // union id is null.
                                UserManager.getUserInfo().authPassword = params.get("authpassword");
                                UserManager.getUserInfo().authUnionId = params.get("authunionid");
                                UserManager.getUserInfo().firstLogin = jo.getBoolean("isFirstLogin");
                                // save() runs only after every field has been copied. A missing
                                // key above, such as isFirstLogin, skips the save while the
                                // in-memory fields have already changed.
                                UserManager.getUserInfo().save();

                                BanInfo info = BanManager.getInstance().getBan(UserManager.getUserInfo().userId);
                                // shareFlag is set to false on every login that gets this far,
                                // whether or not a ban was stored. Only a stored ban for this user
                                // id is removed.
                                AppConstants.shareFlag = false;
                                if (info != null) {
                                    BanManager.getInstance().removeBan(UserManager.getUserInfo().userId);
                                }

                                callback.onSuccess(jo.getString("descinfo"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Stage-two parse failures report "Exception" after userid, sid
                                // and name have already been stored and passed to AdSettings.
                                callback.onFailed("Exception");
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed("Exception");
                }
            }
        }).start();
    }

    /**
     * Callback type for login. It is separate from the api.callback.ResultCallback that ApiClient
     * takes.
     */
    public interface ResultCallback {
        void onFailed(String errorMessage);

        void onSuccess(String responseMessage);
    }
}
