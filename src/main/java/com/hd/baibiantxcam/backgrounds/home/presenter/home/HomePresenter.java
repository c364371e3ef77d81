/*
 * Presenter for HomeView; it adds nothing beyond BasePresenter's view holding.
 */
package com.hd.baibiantxcam.backgrounds.home.presenter.home;

import com.baibiantxcam.module.framework.base.presenter.BasePresenter;
import com.hd.baibiantxcam.backgrounds.home.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
}
