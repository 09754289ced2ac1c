/*
 * Adds no fields or methods to BaseResponse beyond its own serial version.
 */
package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * Resume save answer.
 */
public class ResumeSubmitResult extends BaseResponse {

	private static final long serialVersionUID = 2333818618084732850L;
}
