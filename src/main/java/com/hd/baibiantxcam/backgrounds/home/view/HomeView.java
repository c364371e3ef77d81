/*
 * Home screen view contract: it combines the common and base view interfaces and adds two
 * callbacks, one taking ModuleDataBean modules, one signalling end of paging.
 */
package com.hd.baibiantxcam.backgrounds.home.view;

import com.baibiantxcam.module.common.base.model.bean.ModuleDataBean;
import com.baibiantxcam.module.common.view.CommonView;
import com.baibiantxcam.module.framework.base.view.BaseView;

import java.util.List;

public interface HomeView extends CommonView, BaseView {


    /**
     * 显示数据
     * @param moduleDataBeans
     */
    void showData(List<ModuleDataBean> moduleDataBeans);

    /**
     * 已经加载全部数据了，显示没有更多数据
     */
     void noMoreData();
}
