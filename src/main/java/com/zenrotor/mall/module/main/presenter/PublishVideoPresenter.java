/*
 * Holds a PublishVideoView for the video publishing screen and adds no requests or state of its
 * own; init does nothing.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.main.contact.PublishVideoView;

public class PublishVideoPresenter extends KBasePresenter<PublishVideoView> {
    public PublishVideoPresenter(PublishVideoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
