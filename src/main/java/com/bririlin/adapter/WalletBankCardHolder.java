/*
 * Holder for a WalletBankCardAdapter row: icon, title, date and amount views plus the owning
 * adapter.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class WalletBankCardHolder {

    final WalletBankCardAdapter adapter;

    WalletBankCardHolder(WalletBankCardAdapter walletbankcardadapter) {
        adapter = walletbankcardadapter;
    }

    ImageView icon;
    TextView title;
    TextView date;
    TextView amount;

}
