package com.zenrotor.mall.base;

import android.content.Context;

/**
 * What every presenter needs from its screen: a context for requests, dialogs and preferences.
 */
public interface IKBaseView {
    Context getContext();
}
