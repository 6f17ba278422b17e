package com.zenrotor.mall.base;

/**
 * Holds the view it serves and runs init() once the view is set.
 */
public abstract class KBasePresenter<V extends IKBaseView> implements BasePresenter {

    protected V view;

    public KBasePresenter(V view) {
        this.view = view;
        init();
    }

    protected abstract void init();

    @Override
    public void detachView() {
        view = null;
    }
}
