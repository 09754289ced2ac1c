package com.bririlin.http;

import com.bririlin.callback.FormParams;

/**
 * Form fields of an API request.
 */
public class ApiParams extends FormParams {
}
