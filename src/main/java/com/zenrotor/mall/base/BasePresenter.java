package com.zenrotor.mall.base;

/**
 * The presenter type a KBaseActivity or KBaseFragment holds. The screen detaches it when it is
 * destroyed, so replies that arrive later find no view.
 */
public interface BasePresenter {
    void detachView();
}
