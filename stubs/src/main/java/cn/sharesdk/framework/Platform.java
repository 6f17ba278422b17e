// Stand-in for ShareSDK's Platform: sign-in answers with the stand-in device's account in stub-device.properties (keys "wechat.*" / "qq.*"), or cancels when it has none.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    /** The stand-in device's value of key: a system property of that name, else stub-device.properties. */
    private static String deviceSetting(String key) {
        Properties properties = new Properties();
        try (InputStream in = Platform.class.getClassLoader().getResourceAsStream("stub-device.properties")) {
            if (in != null) {
                properties.load(new InputStreamReader(in, "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty(key, properties.getProperty(key, ""));
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Signs in and answers on the main thread: onComplete with the account's fields, or onCancel. */
    public void showUser(String account) {
        String prefix = name.toLowerCase(Locale.ROOT) + ".";
        Handler main = new Handler(Looper.getMainLooper());
        if (deviceSetting(prefix + "openid").isEmpty()) {
            main.post(() -> listener.onCancel(this, ACTION_USER_INFOR));
            return;
        }
        HashMap<String, Object> res = new HashMap<>();
        for (String key : new String[]{"openid", "unionid", "nickname", "icon"}) {
            db.values.put(key, deviceSetting(prefix + key));
            res.put(key, db.values.get(key));
        }
        main.post(() -> listener.onComplete(this, ACTION_USER_INFOR, res));
    }
}
