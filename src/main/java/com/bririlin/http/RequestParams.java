package com.bririlin.http;

import com.bririlin.callback.FormParams;

/**
 * Form fields of an API request, as made by RequestParamsFactory.
 */
public class RequestParams extends FormParams {
}
