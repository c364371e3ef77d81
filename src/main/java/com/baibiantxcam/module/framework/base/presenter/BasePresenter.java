package com.baibiantxcam.module.framework.base.presenter;

/**
 * A presenter bound to its view by PresenterBinder.
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
