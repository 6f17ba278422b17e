/*
 * Screen callbacks for the address list: receive the rows, confirm deletion of the given address
 * ids, and confirm a new default.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.AddressBean;

import java.util.List;

public interface AddressManagerView extends IKBaseView {
    void bindAddressListDataTOUI(List<AddressBean.RowsBean> records);
    void deleteAddressSuccess(String addressIds);
    void setDefaultAddressSuccess();
}
