/*
 * Holds a BaseRequest as splashModel and defines no methods of its own.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;

import app.base.IView;
import app.api.request.BaseRequest;

public class SplashPresenter<T extends IView> extends BasePresenter {
    public BaseRequest splashModel = new BaseRequest();
}
