/*
 * Shows help entries in a list. loadHelpItems shows a wait indicator and posts to the help
 * endpoint with a HelpListCallback tied to this activity. The adapter is then built over the items
 * list, which starts empty; the adapter receives that same list object.
 */
package com.albefen.protect;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.RequestManager;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//帮助界面
public class ProtectHelpActivity extends BaseActivity {

	ProtectHelpAdapter adapter;
	List<HelpItem> items = new ArrayList<HelpItem>();
	
	private RelativeLayout backLayout;
    @ViewInject(R.id.help_list)
    private ListView listView;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	setContentView(R.layout.protect_help);
    	// ViewUtils.inject fills listView from its @ViewInject annotation. It has to run after
    	// setContentView and before listView is used below.
    	ViewUtils.inject(this);
		super.onCreate(savedInstanceState);
		
    	backLayout=(RelativeLayout)findViewById(R.id.left);
		backLayout.setOnClickListener(new HelpCloseListener(this));
        loadHelpItems();
        adapter = new ProtectHelpAdapter(this, this, items);
		listView.setDivider(null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HelpItemClickListener(this));
	}
	
	protected void loadHelpItems(){
		showWait(true);
		// The help request sends an empty parameter map.
		HashMap<String, String> params=new HashMap<String, String>();
        ProtectRequestSender sender=new ProtectRequestSender();
        sender.post(ApiUrls.protectHelpUrl, params, RequestManager.getInstance().getRequestQueue(), new HelpListCallback(this)); 
	}
}
