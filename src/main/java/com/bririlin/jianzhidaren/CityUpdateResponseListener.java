/*
 * Receives the reply to the city update that CityChangeDialogListener posts. Success and error are
 * both ignored, so a failed update goes unreported.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

class CityUpdateResponseListener implements RequestCallback {
    final CityChangeDialogListener owner;

    CityUpdateResponseListener(CityChangeDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void requestSuccess(String response) {}

    @Override
    public void requestError(VolleyError error) {}
}
