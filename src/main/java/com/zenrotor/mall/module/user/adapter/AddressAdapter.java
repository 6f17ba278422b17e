/*
 * Shows a list of delivery addresses, each with receiver, phone, a joined address line, a default
 * marker and an optional selection check box. showItemCheckBox and checkedAll set a flag on every
 * row bean and redraw the list. Each row's check box writes the user's tick back to its own bean,
 * so the beans hold the selection state. Taps on the edit, select and set-default areas are
 * reported through the adapter's child-click listener.
 */
package com.zenrotor.mall.module.user.adapter;

import android.widget.CheckBox;

import com.zenrotor.mall.module.user.entity.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.RowsBean, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_address,new ArrayList<>() );
    }

    public void showItemCheckBox(boolean isshow) {
        if (getData()==null){
            return;
        }
        // An empty list returns without a redraw, as does a null one.
        if ( getData().size()>0){

            for (AddressBean.RowsBean data : getData()) {
                data.setShowCheck(isshow);
            }
            notifyDataSetChanged();
        }
    }
/*全部选择*/
    public void checkedAll(boolean isChecked) {
        if (getData()==null){
            return;
        }
        if ( getData().size()>0){

            for (AddressBean.RowsBean data : getData()) {
                data.setCheck(isChecked);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.RowsBean item) {
        helper.setText(R.id.tv_address_name, item.getReceiveName());
        helper.setText(R.id.tv_address_phone, item.getReceivePhone());
        // Concatenating a null part yields the text "null", which the replace removes. With
        // province "A", city "B", area null, street "C" and address "D", the concatenation is
        // "ABnullCD" and the row shows "ABCD".
        helper.setText(R.id.tv_address_info, (item.getProvince() + item.getCity()
                + item.getArea() + item.getStreet() + item.getAddress()).replace("null", ""));
        if (item.getDef()) {
            helper.setText(R.id.tv_setting_default, "默认地址");
            helper.setImageResource(R.id.img_setting_default, R.drawable.address_check2);
        } else {
            helper.setText(R.id.tv_setting_default, "设置为默认地址");
            helper.setImageResource(R.id.img_setting_default, R.drawable.address_check1);
        }
        helper.addOnClickListener(R.id.ll_edit);//编辑
        helper.addOnClickListener(R.id.aditem_bianjitv);//编辑
        helper.addOnClickListener(R.id.aditem_check);//选择
        helper.addOnClickListener(R.id.ll_setting_default);
        helper.setVisible(R.id.cb_item_check,item.isShowCheck());
        ((CheckBox)helper.getView(R.id.cb_item_check)).setOnCheckedChangeListener(null);
        // The old listener is removed before setChecked because a recycled row still carries the
        // listener of the item it showed before. Setting the state with it attached would
        // overwrite that other item's flag. The new listener then ties this row to this item.
        helper.setChecked(R.id.cb_item_check,item.isCheck());
        ((CheckBox)helper.getView(R.id.cb_item_check)).setOnCheckedChangeListener((buttonView, isChecked) ->{
          item.setCheck(isChecked);

        } );
    }
}
