package com.baibiantxcam.module.framework.base.view;

/**
 * The view that a BasePresenter drives.
 */
public interface BaseView {
}
