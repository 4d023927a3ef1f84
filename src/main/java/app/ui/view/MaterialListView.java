/*
 * Extends IView with a loading callback and five renderers, each taking a different bean type:
 * material list, common material list, task material list, order list and plan product. Because
 * each bean type has its own method, an implementer receives each already typed and needs no
 * instanceof checks to route it.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.MaterialListBean;
import com.obmetia.architect.bean.MaterialListCommonBean;
import com.obmetia.architect.bean.MaterialListTaskBean;
import com.obmetia.architect.bean.OrderListBean;
import com.obmetia.architect.bean.PlanProductBean;

public interface MaterialListView extends IView {
    void showLoading();
    void showMaterialList(MaterialListBean materialListBean);
    void showMaterialListCommon(MaterialListCommonBean materialListBean);
    void showMaterialListTask(MaterialListTaskBean materialListTaskBean);
    void showOrderList(OrderListBean orderListBean);
    void showPlanProduct(PlanProductBean planProductBean);
}
