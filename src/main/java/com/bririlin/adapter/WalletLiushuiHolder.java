/*
 * Holder that caches three text views of a WalletLiushuiAdapter2 row, plus its adapter.
 */
package com.bririlin.adapter;

import android.widget.TextView;

class WalletLiushuiHolder {

    final WalletLiushuiAdapter2 adapter;

    WalletLiushuiHolder(WalletLiushuiAdapter2 walletliushuiadapter2) {
        adapter = walletliushuiadapter2;
    }

    TextView text1;
    TextView text2;
    TextView text3;
}
