/*
 * Callback invoked with the letter chosen from an index.
 */
package com.dorvivia.carson;

public interface OnLetterSelectListener {
    public abstract void onLetterSelect(String letter);
}
