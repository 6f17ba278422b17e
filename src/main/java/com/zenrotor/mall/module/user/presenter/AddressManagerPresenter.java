/*
 * Sends the address-book requests for the stored member id to ModuleUserApi: delete, set or clear
 * default, and list by keyword and page. Each success callback acts only when the body has status
 * 200 and code 0 and the view is still attached. Any other reply produces no call to the view from
 * this class.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.AddressManagerView;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class AddressManagerPresenter extends KBasePresenter<AddressManagerView> {


    public AddressManagerPresenter(AddressManagerView view) {
        super(view);
    }

    /**
     * Nothing to prepare; every call builds its request from its arguments.
     */
    @Override
    protected void init() {

    }

    /**
     *  删除地址信息
     * @param addressId
     */
    public void deleteAddress(String addressId) {
        // view.getContext() is read when the request is built, so the view must be attached at
        // call time; the view != null check inside the callback only covers a view detached later.
        ModuleUserApi.deleteAddress(BQJSPUtils.getMemberId(view.getContext()),addressId,new JsonCallback<BQJResponse<String>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(response.body().getStatus()==200&&response.body().getCode()==0&&view!=null){
                    ToastUtils.showShortToast(view.getContext(),"地址删除成功");
                    // Hands the same addressId back so the view can drop that entry.
                    view.deleteAddressSuccess(addressId);
                }
            }
        });
    }

    /**
     * 设置默认地址
     * @param addressId
     */
    public void setDefaultAddress(String addressId,boolean isDefault) {
        ModuleUserApi.setDefaultAddress(BQJSPUtils.getMemberId(view.getContext()),addressId,isDefault,new JsonCallback<BQJResponse<String>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(response.body().getStatus()==200&&response.body().getCode()==0&&view!=null){
                    // The toast text follows isDefault: true confirms setting the default, false
                    // confirms cancelling it.
                    ToastUtils.showShortToast(view.getContext(),isDefault?"默认地址设置成功":"取消默认地址成功");
                    view.setDefaultAddressSuccess();
                }
            }
        });
    }

    public void getAddressList(String keyword,int page) {
        ModuleUserApi.getAddressList(BQJSPUtils.getMemberId(view.getContext()),keyword,page,new JsonCallback<BQJResponse<AddressBean>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<AddressBean>> response) {
                if(response.body().getCode()==0&&response.body().getStatus()==200&&view!=null){
                    // Only the page's rows are passed on; merging pages is left to the view.
                    view.bindAddressListDataTOUI(response.body().getData().getRows());
                }
            }
        });
    }
}
