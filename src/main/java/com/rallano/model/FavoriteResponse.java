/*
 * Adds no fields to BaseResponse beyond its serial version number.
 */
package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * Collect/uncollect answer.
 */
public class FavoriteResponse extends BaseResponse {

	private static final long serialVersionUID = 1196758266898061732L;
}
