/*
 * Caches every child view of one job row, including the six badge containers and the divider under
 * them, so SelectResultAdapter.getView can bind a reused row without findViewById. It also keeps
 * the adapter that created it.
 */
package com.bririlin.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SelectResultHolder {

    ImageView picture;

    ImageView urgentIcon;

    TextView title, county, apartSex, pay, payForm;

    RelativeLayout compAuditView;

    RelativeLayout superJobView;

    RelativeLayout guaranteeView;

    RelativeLayout holidayView;

    RelativeLayout accountTypeView;

    RelativeLayout insuranceView;

    View divider;

    final SelectResultAdapter adapter;


    SelectResultHolder(SelectResultAdapter adapter) {
        this.adapter = adapter;
    }

}
