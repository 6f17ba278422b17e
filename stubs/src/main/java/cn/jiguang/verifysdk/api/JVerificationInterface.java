// Stand-in for JVerification (one-key sign-in): the device's number comes from stub-device.properties ("phone"); the login token is "onekey-" + that number.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JVerificationInterface {

    private static JVerifyUIConfig uiConfig;

    /** The stand-in device's value of key: a system property of that name, else stub-device.properties. */
    static String deviceSetting(String key) {
        Properties properties = new Properties();
        try (InputStream in = JVerificationInterface.class.getClassLoader().getResourceAsStream("stub-device.properties")) {
            if (in != null) {
                properties.load(new java.io.InputStreamReader(in, "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty(key, properties.getProperty(key, ""));
    }

    public static boolean checkVerifyEnable(Context context) {
        return !deviceSetting("phone").isEmpty();
    }

    /** Answers 2000 with a pre-login token, or 2016 when the device has no number. */
    public static void getToken(Context context, VerifyListener listener) {
        String phone = deviceSetting("phone");
        answer(listener, phone.isEmpty() ? 2016 : 2000, phone.isEmpty() ? "no number" : "token-" + phone);
    }

    /** Answers 6000 with the login token "onekey-" + number, or 6001 when the device has no number. */
    public static void loginAuth(Context context, VerifyListener listener) {
        String phone = deviceSetting("phone");
        answer(listener, phone.isEmpty() ? 6001 : 6000, phone.isEmpty() ? "no number" : "onekey-" + phone);
    }

    private static void answer(VerifyListener listener, int code, String content) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, content, "CM"));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** The stand-in shows no sign-in page, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
