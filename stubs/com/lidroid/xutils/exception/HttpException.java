// Stand-in for xUtils 2's com.lidroid.xutils.exception.HttpException (no registry serves xUtils 2).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int exceptionCode;

	public HttpException(int exceptionCode, String message, Throwable cause) {
		super(message, cause);
		this.exceptionCode = exceptionCode;
	}

	/** The HTTP status code, or 0 when no answer came. */
	public int getExceptionCode() {
		return exceptionCode;
	}
}
