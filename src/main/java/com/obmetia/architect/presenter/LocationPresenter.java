/*
 * A presenter that only holds an EmptyRequest instance as locationService and defines no request
 * methods of its own.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;

import app.api.request.EmptyRequest;
import app.base.IView;

public class LocationPresenter<T extends IView> extends BasePresenter {

    public EmptyRequest locationService = new EmptyRequest();

}
