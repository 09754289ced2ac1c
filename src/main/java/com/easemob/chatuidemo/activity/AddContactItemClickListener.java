/*
 * Opens a detail screen for a tapped search result, choosing the screen from the row's uid.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.jianzhidaren.BrokerDetailActivity2;
import com.bririlin.model.ContactUser;
import com.bririlin.quanzi.UserInfoActivity;

class AddContactItemClickListener implements AdapterView.OnItemClickListener{
	final 	AddContactActivity2 activity;
	AddContactItemClickListener(AddContactActivity2 activity	){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // the list's first row is its header
        if (position < 1) {
            return;
        }
        // Positions count the header row, so position 1 maps to users index 0.
        ContactUser bean= activity.users.get(position-1);
        if(bean!=null)
        if(bean.getUid()!=null&&bean.getUid().contains("u")){
			activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("hxId", bean.getUid()));

		}else if(bean.getUid()!=null&&bean.getUid().contains("c")){
            String id2 = bean.getUid();
            // Drops the first character and parses the rest as an int; for example, uid "c42"
            // gives company_id 42.
            String substring = id2.substring(1, id2.length());
            activity.startActivity(new Intent(activity, BrokerDetailActivity2.class).putExtra("company_id", Integer.parseInt(substring)));

        }

	}
}
