/*
 * Holds a PlaceholderRequest model for its view and declares no request methods of its own.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;

import app.api.request.PlaceholderRequest;
import app.base.IView;

public class MinePresenter<T extends IView> extends BasePresenter {

    public PlaceholderRequest model = new PlaceholderRequest();
}
