/*
 * Holder that caches the name, date and count text views of a QianDaoListAdapter1 row.
 */
package com.bririlin.adapter;

import android.widget.TextView;

class QianDaoHolder1 {

    final QianDaoListAdapter1 adapter;

    QianDaoHolder1(QianDaoListAdapter1 qiandaolistadapter1) {
        adapter = qiandaolistadapter1;
    }

    TextView nameText;
    TextView dateText;
    TextView countText;
}
