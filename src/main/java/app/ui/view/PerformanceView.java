/*
 * Adds a loading callback and a PerformanceBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.PerformanceBean;

public interface PerformanceView extends IView {
    void showLoading();
    void showPerformance(PerformanceBean performanceBean);
}
