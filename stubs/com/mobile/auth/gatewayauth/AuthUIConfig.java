/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.AuthUIConfig), a vendor AAR the registry does not serve: looks of the one-tap sign-in page (which never shows here).
 */
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    /**
     * No code in this stub reads these fields, so the values have no effect, unlike the SDK, where
     * they style the sign-in page.
     */
    private String logBtnText;
    private int logBtnTextColor;
    private boolean logoHidden;
    private int navColor;
    private int statusBarColor;
    private String navText;
    private int navTextColor;
    private int numberColor;
    private int numberSize;

    private AuthUIConfig() {
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setNavTextColor(int color) {
            config.navTextColor = color;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
