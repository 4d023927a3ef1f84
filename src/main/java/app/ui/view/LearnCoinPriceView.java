/*
 * Extends IView with a LearnCoinPriceBean renderer and an empty-state callback that takes an
 * EmptyBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.LearnCoinPriceBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface LearnCoinPriceView extends IView{
    void showCoinPrice(LearnCoinPriceBean learnCoinPriceBean);
    void showCoinPriceEmpty(EmptyBean emptyBean);
}
