/*
 * Binds one editable material row per ProductsBean: fixed text fields, a delete icon whose
 * visibility and click depend on mode, a remaining-amount label chosen by type and mode, and a
 * quantity EditText. The setters fill type and mode, and convert reads them on every bind, so a
 * change shows only once rows are rebound. Text typed into the quantity box is written back into
 * the bound ProductsBean through a TextWatcher, so the adapter's data list holds the entered
 * numbers.
 */
package com.obmetia.architect.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.DecimalUtils;
import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;

public class EditMaterialRvAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Compared against string resources in convert to choose the batch, stock-out or default form
     * of the remaining-amount label.
     */
    public String type;
    /**
     * Read on every bind: every mode except 11 shows the delete icon and registers its click, 1
     * tracks the budget colour, and 5 fills a default quantity and, for stock-out, a
     * received-and-stock label.
     */
    public int mode;
    public String label;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public EditMaterialRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductsBean item, int position) {
        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.class_tv, w.getString(R.string.classfy_left) + CommonUtils.nullToEmpty(item.getCategory()));
        helper.setText(R.id.sku_tv, w.getString(R.string.sku_left) + CommonUtils.nullToEmpty(item.getSpec()));
        String remark = CommonUtils.nullToEmpty(item.getRemark());

        if (StringUtils.isEmpty(remark)) {
            helper.getView(R.id.remark_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.remark_tv).setVisibility(View.VISIBLE);
        }

        // The text is set even when the view is hidden, replacing whatever a recycled row held.
        helper.setText(R.id.remark_tv, w.getString(R.string.remark_left) + remark);
        helper.setText(R.id.unit_tv, CommonUtils.nullToEmpty(item.getUnit()));

        int mode = this.mode;
        if (mode == 2) {
            helper.addOnClickListener(R.id.delete_iv);
            helper.getView(R.id.delete_iv).setVisibility(View.VISIBLE);
        } else if (mode == 11) {
            helper.getView(R.id.delete_iv).setVisibility(View.INVISIBLE);
        } else {
            helper.setVisible(R.id.delete_iv, true);
            helper.addOnClickListener(R.id.delete_iv);
        }

        EditText numberEt = helper.getView(R.id.number_et);
        // Views are recycled, so the watcher from an earlier bind is kept in the tag and removed
        // here; otherwise setting this row's text below would fire it, writing into the earlier
        // row's item, and watchers would pile up on the view.
        if (numberEt.getTag() instanceof TextWatcher) {
            numberEt.removeTextChangedListener((TextWatcher) numberEt.getTag());
        }
        if (w.getString(R.string.batch).equals(type)) {
            helper.setText(R.id.leaveNum_tv, item.getTotal_num());
        } else if (w.getString(R.string.stock_out).equals(type)) {
            // Stock-out rows switch to text input limited to the characters of the inputNum
            // string.
            numberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            numberEt.setKeyListener(DigitsKeyListener.getInstance(w.getString(R.string.inputNum)));
            if (mode == 5) {
                // Mode 5 joins the received amount and the stock with the slash string, each
                // passed through DecimalUtils.orZero first.
                helper.setText(R.id.leaveNum_tv, DecimalUtils.orZero(item.getReceive_num()) + w.getString(R.string.slash) + DecimalUtils.orZero(item.getStock()));
            } else {
                helper.setText(R.id.leaveNum_tv, item.getStock());
            }
        } else {
            // In the default type only mode 1 shows the budget and colours the quantity red when
            // isGreaterThan(num, budget) holds; other modes leave the label and colour as they
            // were.
            if (mode == 1) {
                helper.setText(R.id.leaveNum_tv, item.getBudget_num());
                if (DecimalUtils.isGreaterThan(item.getNum(),String.valueOf(item.getBudget_num()))) {
                    numberEt.setTextColor(w.getResources().getColor(R.color.color_red));
                } else {
                    numberEt.setTextColor(w.getResources().getColor(R.color.base_black));
                }
            }
        }

        if (mode == 5) {
            //默认数量为已领数量减去已退数量
            String defaultNum = DecimalUtils.subtractPlain(item.getReceive_num(), item.getReturned_num());
            String num = item.getNum() == null ? null : item.getNum().trim();
            // The stored quantity is trimmed and counts as unset when null or equal to the zero
            // string or "0.00"; for example " 0.00 " trims to "0.00" and is replaced by the
            // default, while "2" is shown as it is.
            if (num == null || w.getString(R.string.zero).equals(num) || "0.00".equals(num)) {
                // The default is also stored in the bean, so the data list holds the value the box
                // shows even if the user never edits it.
                item.setNum(defaultNum);
                helper.setText(R.id.number_et, defaultNum);
            } else {
                helper.setText(R.id.number_et, num);
            }
        } else {
            // Other modes show the bean's quantity as stored, without trimming.
            numberEt.setText(item.getNum());
        }

        TextWatcher numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // limitDecimalPlaces also gets the EditText, and its result is what is saved as
                // the row's quantity.
                String msg = CommonUtils.limitDecimalPlaces(s.toString().trim(), numberEt);
                // Writes into the data list entry at the position captured when this row was
                // bound.
                ProductsBean productsBean = getData().get(position);
                productsBean.setNum(msg);
                //当数量超出预算需要替换颜色
                if (EditMaterialRvAdapter.this.mode == 1) {
                    if (DecimalUtils.isGreaterThan(productsBean.getNum(),String.valueOf(productsBean.getBudget_num()))) {
                        numberEt.setTextColor(w.getResources().getColor(R.color.color_red));
                    } else {
                        numberEt.setTextColor(w.getResources().getColor(R.color.base_black));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Added only after the initial text is set above, so binding does not trigger it; the tag
        // keeps it for removal on the next bind.
        numberEt.addTextChangedListener(numberWatcher);
        numberEt.setTag(numberWatcher);
    }

    public void setModeAndLabel(int mode, String label) {
        this.mode = mode;
        this.label = label;
    }

    /**
     * Neither setter notifies the adapter, so rows already on screen keep their old form until
     * rebound.
     */
    public void setTypeAndMode(String type, int mode) {
        this.type = type;
        this.mode = mode;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every item takes a single span.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
