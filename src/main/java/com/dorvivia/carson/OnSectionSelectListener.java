/*
 * Callback receiving the name of a selected section, such as the city ShanghaiSelectRunnable
 * passes.
 */
package com.dorvivia.carson;

public interface OnSectionSelectListener {
    public abstract void onSectionSelect(String s);
}
