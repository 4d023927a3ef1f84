/*
 * Adds a callback that receives an EmptyBean together with an ArrayList of PointRecord, and
 * redeclares IView's refresh through @Override.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.PointRecord;
import com.obmetia.baseliabrary.bean.EmptyBean;

import java.util.ArrayList;

public interface PointRecordView extends IView {
    void showPointRecords(EmptyBean emptyBean,ArrayList<PointRecord> records);

    @Override
    void refresh();
}
