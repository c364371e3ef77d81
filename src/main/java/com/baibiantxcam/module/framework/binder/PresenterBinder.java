package com.baibiantxcam.module.framework.binder;

import com.baibiantxcam.module.framework.base.presenter.BasePresenter;

/**
 * Binds the presenter that a target's obtainPresenter() returns to that target as its view.
 */
public class PresenterBinder {

    @SuppressWarnings("unchecked")
    public static void bind(Object target) {
        try {
            Object presenter = target.getClass().getMethod("obtainPresenter").invoke(target);
            if (presenter != null) {
                ((BasePresenter<Object>) presenter).attachView(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
