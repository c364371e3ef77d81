package com.hd.baibiantxcam.backgrounds.home.view;

/**
 * 首页弹窗处理完成后通过 EventBus 发送的事件
 */

public class HomeRefreshEvent {

}
