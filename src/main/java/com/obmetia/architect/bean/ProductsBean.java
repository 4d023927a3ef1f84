/*
 * Represents one material row with its descriptive fields, several quantity strings, a price and a
 * select flag, and can be written into and rebuilt from an Android Parcel. All quantities and the
 * price are Strings, so any arithmetic on them needs parsing first. setCategory, setNum, setPrice,
 * setTotal_num and setSelect are the only setters, so those are the values changed through this
 * API after the row is built.
 */
package com.obmetia.architect.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:材料. Parcelable, so lists of it can be put in an Intent. select is not in the JSON.
 */
public class ProductsBean implements Parcelable {

    public int id;
    public String name;
    public String category;
    public String spec;
    public String unit;
    public String stock;
    public String remark;
    public String budget_num;
    public String receive_num;
    public String returned_num;
    public String num;
    public String price;
    public String total_num;
    public String batch_total_num;
    public boolean select;

    /**
     * Leaves every field at its default: id is 0, every string is null and select is false.
     */
    public ProductsBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getStock() {
        return stock;
    }

    public String getRemark() {
        return remark;
    }

    public String getBudget_num() {
        return budget_num;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public String getReturned_num() {
        return returned_num;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getBatch_total_num() {
        return batch_total_num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: one int, then thirteen
     * strings, then one byte. Adding or moving a field means changing both methods the same way,
     * or every later field reads the wrong value.
     */
    protected ProductsBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        category = in.readString();
        spec = in.readString();
        unit = in.readString();
        stock = in.readString();
        remark = in.readString();
        budget_num = in.readString();
        receive_num = in.readString();
        returned_num = in.readString();
        num = in.readString();
        price = in.readString();
        total_num = in.readString();
        batch_total_num = in.readString();
        // A nonzero byte reads as true, so the 1 written for a selected row comes back as select
        // true.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(spec);
        dest.writeString(unit);
        dest.writeString(stock);
        dest.writeString(remark);
        dest.writeString(budget_num);
        dest.writeString(receive_num);
        dest.writeString(returned_num);
        dest.writeString(num);
        dest.writeString(price);
        dest.writeString(total_num);
        dest.writeString(batch_total_num);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the platform looks up to rebuild ProductsBean objects, for
     * example when a list of them is read from an Intent. newArray only allocates an empty array
     * of the given size.
     */
    public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
        @Override
        public ProductsBean createFromParcel(Parcel in) {
            return new ProductsBean(in);
        }

        @Override
        public ProductsBean[] newArray(int size) {
            return new ProductsBean[size];
        }
    };
}
