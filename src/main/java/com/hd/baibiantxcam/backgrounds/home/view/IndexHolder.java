/*
 * Mutable holder for a single public int index, set at construction.
 */
package com.hd.baibiantxcam.backgrounds.home.view;

public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
