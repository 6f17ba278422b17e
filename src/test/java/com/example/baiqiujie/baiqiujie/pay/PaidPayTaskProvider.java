/*
 * Registers ShadowPaidPayTask for PayTask in package com.alipay.sdk.app for every test through
 * Robolectric's ShadowProvider hook. reset() runs between tests and clears the paid flag, so each
 * test starts unpaid unless it sets the flag.
 */
package com.example.baiqiujie.baiqiujie.pay;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/** Puts ShadowPaidPayTask on PayTask in every test (META-INF/services), unpaid unless a test switches it. */
public class PaidPayTaskProvider implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowPaidPayTask.paid = false;
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{"com.alipay.sdk.app"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.singletonList(new AbstractMap.SimpleEntry<>("com.alipay.sdk.app.PayTask", ShadowPaidPayTask.class.getName()));
    }
}
