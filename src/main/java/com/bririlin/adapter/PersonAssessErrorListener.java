/*
 * Volley error callback for PersonAssessAdapter requests; every failure is ignored and the row
 * shows no error.
 */
package com.bririlin.adapter;

import com.android.volley.VolleyError;

class PersonAssessErrorListener implements com.android.volley.Response.ErrorListener {

    final PersonAssessAdapter adapter;

    PersonAssessErrorListener(PersonAssessAdapter invadapter) {
        adapter = invadapter;
    }

    public void onErrorResponse(VolleyError volleyerror) {
    }
}
