package com.bririlin.helper;

/**
 * Each call receives the dialog so the implementation can close it itself.
 */
public interface DialogActionListener {
	/**
	 * 确认事件
	 * @param dialog
	 */
	public void doConfirm(CallDialog dialog);
	
	/**
	 * 取消事件
	 *  @param dialog
	 */
	public void doCancel(CallDialog dialog);

}
