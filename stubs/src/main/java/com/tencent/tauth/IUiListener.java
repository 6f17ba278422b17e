// Stand-in for the QQ SDK's IUiListener: told how a QQ action (share) ended.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
