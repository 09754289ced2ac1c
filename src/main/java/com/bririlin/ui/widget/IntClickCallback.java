/*
 * Callback that receives the integer id of a clicked item.
 */
package com.bririlin.ui.widget;

public interface IntClickCallback {
    void onClick(int id);
}
