// Stand-in for JVerification's JVerifyUIConfig: the look of the one-key sign-in page, kept as set.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {

    public boolean statusBarColorWithNav;
    public int navColor;
    public String navText;
    public int navTextColor;
    public String navReturnImgPath;
    public int navReturnBtnHeight;
    public int navReturnBtnWidth;
    public int logoWidth;
    public int logoHeight;
    public boolean logoHidden;
    public int numberColor;
    public String logBtnText;
    public int logBtnTextColor;
    public String logBtnImgPath;
    public boolean privacyState;
    public int privacyOffsetY;
    public final List<View> customViews = new ArrayList<>();
    public final List<JVerifyUIClickCallback> customViewCallbacks = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setStatusBarColorWithNav(boolean value) {
            config.statusBarColorWithNav = value;
            return this;
        }

        public Builder setNavColor(int value) {
            config.navColor = value;
            return this;
        }

        public Builder setNavText(String value) {
            config.navText = value;
            return this;
        }

        public Builder setNavTextColor(int value) {
            config.navTextColor = value;
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            config.navReturnImgPath = value;
            return this;
        }

        public Builder setNavReturnBtnHeight(int value) {
            config.navReturnBtnHeight = value;
            return this;
        }

        public Builder setNavReturnBtnWidth(int value) {
            config.navReturnBtnWidth = value;
            return this;
        }

        public Builder setLogoWidth(int value) {
            config.logoWidth = value;
            return this;
        }

        public Builder setLogoHeight(int value) {
            config.logoHeight = value;
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            config.logoHidden = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            config.numberColor = value;
            return this;
        }

        public Builder setLogBtnText(String value) {
            config.logBtnText = value;
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.logBtnTextColor = value;
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            config.logBtnImgPath = value;
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            config.privacyState = value;
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            config.privacyOffsetY = value;
            return this;
        }

        /**
         * finishFlag is ignored, unlike the library, where true closes the sign-in page when the
         * view is tapped; each view and its callback share one index in the two lists.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(view);
            config.customViewCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
