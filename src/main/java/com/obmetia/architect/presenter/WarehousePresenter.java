/*
 * Reads warehouse data and submits warehouse-entry lists for an EmptyDataView through
 * WarehouseRequest. Both methods need a live weakly referenced view and a non-null warehouseModel
 * and register their call with addDisposable. Every callback clears the view's loading flag before
 * any further view call, and failures go to showError.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.WarehouseBean;
import com.obmetia.architect.bean.WarehouseIntoUpListBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.google.gson.Gson;

import app.api.request.WarehouseRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.EmptyDataView;
import lib.net.MediaTypes;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WarehousePresenter<T extends EmptyDataView> extends BasePresenter<T> {

    public WarehouseRequest warehouseModel = new WarehouseRequest();

    /**
     * The demo string is sent as a WeakParams entry; on success only the loading flag is cleared
     * and the WarehouseBean is not passed to the view.
     */
    public void loadWarehouse(String demo) {
        if (viewRef.get() != null && warehouseModel != null) {
            // The view captured here is the one both callbacks update.
            EmptyDataView view = viewRef.get();
            WeakParams params = new WeakParams().with("demo", demo);
            addDisposable(warehouseModel.loadWarehouse(new BaseBeanObserver<WarehouseBean>() {
                @Override
                public void onSuccess(WarehouseBean warehouseBean) {
                    view.setLoading(false);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<WarehouseBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, params));
        }
    }

    /**
     * Posts the bill list under list, with id as quotation_id, in a Gson-built JSON body to
     * loadWarehouseByParams; the EmptyBean from a success goes to showDataEmpty.
     */
    public void submitIntoList(int id, ArrayList<WarehouseIntoUpListBean> bills) {
        if (viewRef.get() != null && warehouseModel != null) {
            EmptyDataView view = viewRef.get();
            WeakParams params = new WeakParams().with("quotation_id", id).with("list", bills);
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
            addDisposable(warehouseModel.loadWarehouseByParams(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showDataEmpty(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, body));
        }
    }

}
