/*
 * Extends IView with a loading callback, a WarehouseRecordBean renderer, a combined task-detail
 * callback, and empty and error callbacks that each take an EmptyBean plus an int state.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.architect.bean.WarehouseRecordBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface WarehouseRecordView extends IView {
    void showLoading();
    void showWarehouseRecord(WarehouseRecordBean warehouseRecordBean);
    /**
     * Delivers a TaskDetailBean in the same call as one WarehouseRecordBean.DataBean item, so the
     * implementer gets both values at once.
     */
    void showWarehouseTaskDetail(TaskDetailBean taskDetailBean,WarehouseRecordBean.DataBean item);
    void showWarehouseEmpty(EmptyBean emptyBean, int state);
    void showWarehouseError(EmptyBean emptyBean, int state);
}
