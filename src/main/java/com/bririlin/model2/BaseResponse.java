package com.bririlin.model2;

import java.io.Serializable;

/**
 * Answer of the API: status 1 is success, otherwise msg says why.
 */
public class BaseResponse implements Serializable {

	private static final long serialVersionUID = -2205810087521248438L;
	/**
	 * Every subclass inherits these two fields. Check status before reading any payload field.
	 */
	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
