/*
 * Gives fragments the same setup and click debounce as BaseActivity, bound to the view's lifetime
 * rather than the fragment's. Requests are cancelled and bindings released in onDestroyView, so a
 * fragment whose view is rebuilt runs the whole setup again, presenter included. Unlike
 * BaseActivity there is no title-area back shortcut, and every click goes through the debounce.
 */
package com.lanlatix.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.TitleBuilder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments, in the form of BaseActivity: the view is inflated from
 * loadViewLayout and bound, the presenter created, then initBuilerTitle, initData and setListener
 * run in that order. Clicks go to onClickDoubleListener with the same debounce.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {

    protected P mPresenter;
    private Unbinder unbinder;
    private long lastClickTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; the container only supplies layout
        // parameters, and the fragment manager adds the view itself.
        View view = inflater.inflate(loadViewLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A fresh presenter is created for each new view.
        mPresenter = createPresenter();
        initBuilerTitle(view);
        initData(savedInstanceState);
        setListener();
        return view;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // A tap within Constant.NO_CLICK ms of the last accepted one is dropped without moving the
        // timestamp.
        if (now - lastClickTime < Constant.NO_CLICK) {
            return;
        }
        lastClickTime = now;
        onClickDoubleListener(v);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here, before the unbind, keeps results from reaching views that are about to
        // be released.
        if (mPresenter instanceof BaseSubscription) {
            ((BaseSubscription<?>) mPresenter).onDestroy();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    protected <T> T checkNotNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    protected abstract P createPresenter() throws RuntimeException;

    protected abstract TitleBuilder initBuilerTitle(View view) throws RuntimeException;

    protected abstract int loadViewLayout();

    protected abstract void initData(Bundle savedInstanceState) throws RuntimeException;

    protected abstract void setListener() throws RuntimeException;

    protected abstract void onClickDoubleListener(View v) throws RuntimeException;
}
