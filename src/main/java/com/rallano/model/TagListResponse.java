/*
 * Adds a TagList payload, readable only through getData, to what BaseResponse carries.
 */
package com.rallano.model;

import com.bririlin.model2.BaseResponse;

/**
 * Tag list answer: data.tagList.
 */
public class TagListResponse extends BaseResponse {

	private static final long serialVersionUID = 4418048262870651047L;
	private TagList data;

	public TagList getData() {
		return data;
	}
}
