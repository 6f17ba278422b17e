/*
 * Callbacks that BQJDownLoadManager invokes while polling one system download.
 */
package com.zenrotor.mall.service;

public interface BQJDownLoadManagerListernner
{
    void onPrepare();
    void onDownLoading(int progress);
    void onSuccess(String apkPath);
    void onFailed(Throwable e);
}
