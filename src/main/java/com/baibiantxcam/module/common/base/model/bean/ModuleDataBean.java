package com.baibiantxcam.module.common.base.model.bean;

/**
 * One module of the home list's data.
 */
public class ModuleDataBean {
}
