// Stand-in for ShareSDK's PlatformDb: the signed-in account's fields (openid, unionid, nickname, icon).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("openid");
    }

    public String getUserName() {
        return values.get("nickname");
    }
}
