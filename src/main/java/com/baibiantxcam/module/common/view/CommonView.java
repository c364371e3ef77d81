package com.baibiantxcam.module.common.view;

/**
 * A view of the common module.
 */
public interface CommonView {
}
