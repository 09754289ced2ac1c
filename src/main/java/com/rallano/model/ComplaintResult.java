/*
 * Adds no fields to BaseResponse beyond its serial version number.
 */
package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * Complaint answer.
 */
public class ComplaintResult extends BaseResponse {

	private static final long serialVersionUID = 1640064256817098855L;
}
