// Stand-in for com.tencent.tauth.IUiListener (QQ open SDK, not served here): the answer of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
