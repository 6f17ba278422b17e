package com.example.baiqiujie.baiqiujie.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of pager fragments: onCreateView builds the view through createView, then initView and
 * initListener. The first time the page is visible with its view built, lazyLoad runs; each later
 * time it becomes visible again, refreshLoad runs.
 */
public abstract class BaseFragment2 extends Fragment {
    private boolean isPrepared;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        initView(view);
        initListener();
        isPrepared = true;
        onVisible();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    private void onVisible() {
        if (!isPrepared || !getUserVisibleHint()) {
            return;
        }
        if (isLoaded) {
            refreshLoad();
        } else {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void lazyLoad();

    protected abstract void initListener();

    protected abstract void initView(View view);

    protected void refreshLoad() {
    }
}
