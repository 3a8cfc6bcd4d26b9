/*
 * Holds one in-memory profile of the signed-in user, backed by key-value storage. getInstance
 * builds it lazily through loadUserInfo, which reads the JSON profile and the two static values
 * and then installs a new object, so references taken before a reload still point at the previous
 * object. setCount, save and saveUserInfo write all three keys back. clearUserInfo swaps in a
 * blank object that keeps only deviceId. Whether a user is logged in depends only on the static
 * userId being non-empty.
 */
package com.mg.aiway.config;

import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录用户资料，保存在 SPUtils 中（"user_info" 为 JSON，用户 id 与 sid 单独保存）。
 * userId 与 sid 是静态的，也可经实例读取；getUserInfo() 与 getInstance() 是同一个对象。
 */
public class UserManager {

    /**
     * Storage keys: the profile JSON goes under KEY_USER_INFO, while KEY_USER_ID and KEY_SID hold
     * the static userId and sid, which save writes with their own puts.
     */
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_SID = "sid";

    /**
     * Volatile so the unlocked first check in getInstance sees an object fully prepared by
     * loadUserInfo on another thread.
     */
    private static volatile UserManager instance;

    /**
     * Shared by every instance; an empty value means logged out for isLogin, and loadUserInfo,
     * save and clearUserInfo read or write it under KEY_USER_ID.
     */
    public static String userId = "";
    /** 会话 id */
    public static String sid = "";
    /** 违规提示对应的封禁记录键（LoginHelper.showWarning 使用），未设置时为 null */
    public static String warningInfo;

    /**
     * The only field clearUserInfo carries over into the blank profile.
     */
    public String deviceId;
    public String token;
    /** 手机号 */
    public String phone;
    /** 登录名（第三方登录的 authname） */
    public String userName;
    public String wxName;
    public String nickName;
    public String realName;
    public String account;
    /** 头像地址 */
    public String avatarUrl;
    public String accessToken;
    public String refreshToken;
    public String sessionKey;
    public String openId;
    public String expireTime;
    public int sex;
    public String city;
    public String province;
    public String country;
    /** 邀请的好友 */
    public List<String> friends = new ArrayList<>();
    /** 登录方式（authtype：weixin、qq、xiaomi、SMS…） */
    public String loginType;
    public String authPassword;
    public String authUnionId;
    public String name;
    public String qq;
    public String weixin;
    public String email;
    public boolean firstLogin;
    /** 剩余免费试用次数 */
    private int count;
    private String coins;

    private UserManager() {
    }

    /**
     * Double-checked lazy load: the first call reads storage under the class lock, and later calls
     * return the cached object without locking.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    loadUserInfo();
                }
            }
        }
        return instance;
    }

    public static UserManager getUserInfo() {
        return getInstance();
    }

    /**
     * 从本地存储重新读取用户资料。
     */
    public static synchronized void loadUserInfo() {
        // Falls back to a new empty object when nothing is stored or jsonToBean yields null.
        UserManager user = null;
        String json = (String) SPUtils.get(KEY_USER_INFO, "");
        if (!StringUtil.isEmpty(json)) {
            user = GsonUtils.jsonToBean(json, UserManager.class);
        }
        if (user == null) {
            user = new UserManager();
        }
        // A deserialized profile can carry a null friends list; replacing it with an empty list
        // keeps hasInvites and other list users from meeting null.
        if (user.friends == null) {
            user.friends = new ArrayList<>();
        }
        userId = (String) SPUtils.get(KEY_USER_ID, "");
        sid = (String) SPUtils.get(KEY_SID, "");
        // Assigned last, so a thread reading the volatile field sees friends, userId and sid
        // already set.
        instance = user;
    }

    public boolean isLogin() {
        // Reads the static userId, not an instance field, so every instance gives the same answer.
        return !StringUtil.isEmpty(userId);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean hasDeviceId() {
        return !StringUtil.isEmpty(deviceId);
    }

    public boolean hasInvites() {
        return friends != null && !friends.isEmpty();
    }

    public int getCount() {
        return count;
    }

    /**
     * Persists at once through save, so the new count survives a later loadUserInfo.
     */
    public void setCount(int count) {
        this.count = count;
        save();
    }

    /**
     * Parses the stored text: "12" gives 12, while null, "" or "12.5" throw and give 0.
     */
    public int getCoins() {
        try {
            return Integer.parseInt(coins);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public synchronized void save() {
        // Null statics are stored as "", so storage always holds text for these keys.
        SPUtils.put(KEY_USER_ID, userId == null ? "" : userId);
        SPUtils.put(KEY_SID, sid == null ? "" : sid);
        SPUtils.put(KEY_USER_INFO, GsonUtils.beanToJson(this));
    }

    public void saveUserInfo() {
        save();
    }

    /**
     * 清空登录资料（保留设备 id）并保存。
     */
    public synchronized void clearUserInfo() {
        // Builds a blank profile instead of clearing fields one by one, so every field except
        // deviceId returns to its default. The statics are reset and the blank object becomes the
        // instance before it is saved, replacing the stored JSON.
        String keepDeviceId = deviceId;
        UserManager empty = new UserManager();
        empty.deviceId = keepDeviceId;
        userId = "";
        sid = "";
        instance = empty;
        empty.save();
    }

    public void logout() {
        clearUserInfo();
    }
}
