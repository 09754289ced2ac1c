/*
 * Server answer for the novice guideline list: status and msg plus a data object.
 */
package com.bririlin.model2;

/**
 * Novice guideline answer: data.introList.
 */
public class IntroResponse extends BaseResponse {

	private static final long serialVersionUID = -333480201020322747L;
	private IntroListInfo data;

	public IntroListInfo getData() {
		return data;
	}
}
