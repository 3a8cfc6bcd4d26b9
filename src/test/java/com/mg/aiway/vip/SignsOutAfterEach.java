package com.mg.aiway.vip;

import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.CommonSetting;

import org.junit.After;

/**
 * The signed-in user and the membership live in the app's singletons, which outlast a test in this JVM: each
 * test here ends signed out and without membership, so the tests after it start as a new user would.
 */
abstract class SignsOutAfterEach {
    @After
    public void signOut() {
        UserManager.getInstance().logout();
        CommonSetting.instance().setVipStatus("");
    }
}
