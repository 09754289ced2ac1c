/*
 * Click handler for one sign-list row: it reads the roster entry at the stored position and starts
 * a phone call to its number.
 */
package com.bririlin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bririlin.model.RosterModel;

// Calls the telephone number of the clicked roster entry.
class SignCallClickListener implements android.view.View.OnClickListener {

    final SignAdapter adapter;
    private final int position;

    SignCallClickListener(SignAdapter SignAdapter, int pos) {
        adapter = SignAdapter;
        position = pos;
    }

    public void onClick(View view) {

        // The list element is cast to RosterModel, so the list must hold RosterModel objects at
        // this position.
        String phoneNumber = ((RosterModel) adapter.list.get(position)).getTelephone()
                .toString();
        // Example: a telephone value of 12345 gives the URI tel:12345. ACTION_CALL dials directly
        // and needs the CALL_PHONE permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder(
                "tel:")).append(phoneNumber).toString()));
        adapter.context.startActivity(intent);

    }
}
