package com.example.baiqiujie.baiqiujie.pay;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Billing for the paid branch: while a test sets {@link #paid}, Alipay answers 9000 (paid); otherwise the stand-in
 * answers, unpaid. PaidPayTaskProvider registers it for every test, so that all tests keep one Robolectric sandbox
 * and with it one mall server (a shadow named in @Config would make a second sandbox, whose server can't bind).
 */
@Implements(PayTask.class)
public class ShadowPaidPayTask {
    static boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (!paid) {
            return reflector(PayTaskReflector.class, real).payV2(orderInfo, showLoading);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showLoading);
    }
}
