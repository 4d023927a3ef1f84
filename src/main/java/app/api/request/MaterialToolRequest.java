/*
 * Loads materials and tools and submits a selection. Both calls go through
 * MyApplication.getNetworkHelper() and the inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.MaterialAndToolBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import io.reactivex.disposables.Disposable;

public class MaterialToolRequest extends BaseRequest {

    /**
     * Loads via getPlans and parses the result as MaterialAndToolBean.
     */
    public Disposable loadMaterialAndTool(final BaseBeanObserver<MaterialAndToolBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getPlans(params), observer);
    }

    /**
     * id and params are forwarded together to submitMaterialTool, and the response is typed as
     * EmptyBean.
     */
    public Disposable submitMaterialTool(final BaseBeanObserver<EmptyBean> observer, int id, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).submitMaterialTool(id, params), observer);
    }
}
