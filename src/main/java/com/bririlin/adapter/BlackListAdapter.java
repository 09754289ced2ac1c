/*
 * Lists blacklisted group members, each row showing a picture, the member's alias and a button
 * whose click listener gets this adapter and the row position. Pictures are read from files on
 * external storage, named by a value stored in the "jrdr.setting" preferences under the user id
 * plus "_photo". loadpersonPic can instead fetch a picture through the shared Volley request queue
 * and hand it to a listener built with the user id and url.
 */
package com.bririlin.adapter;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.albefen.config.AppConfig;
import com.bririlin.cache.BitmapUtils;
import com.bririlin.callback.RequestManager;
import com.bririlin.model.BlackListUserModel;

import java.io.File;
import java.util.List;

public class BlackListAdapter extends BaseAdapter{
	private Context context;
	List<BlackListUserModel> list;	
	private ItemButtonHolder holder;
	SharedPreferences sp;
	String groupId;
	Activity activity;
	ProgressDialog progressDialog;
    
	/**
	 * The queue comes from the RequestManager singleton rather than being created per adapter.
	 */
	protected RequestQueue queue = RequestManager.getInstance().getRequestQueue();

	public BlackListAdapter(Context context, List<BlackListUserModel> list,Activity activity,String groupId) {
		this.list = list;
		this.groupId = groupId;
		this.context = context;
		this.activity = activity;
		// Mode 0 is MODE_PRIVATE; this preference file also holds the per-user photo filenames
		// that loadNativePhoto reads.
		sp = context.getSharedPreferences("jrdr.setting", 0);
		progressDialog= new ProgressDialog(context);
		progressDialog.setMessage("正在取消禁言...");
		progressDialog.setCanceledOnTouchOutside(false);
		
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int arg0) {
		// getItem returns null and getItemId returns 0 for every row, so rows are resolved by
		// indexing the list with the position, as getView does.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if(convertView == null){
			holder = new ItemButtonHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mygroup_item_ban, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.adapter_contact_item_icon);
			holder.label  = (TextView) convertView.findViewById(R.id.adapter_contact_item_label);
			holder.button = (Button) convertView.findViewById(R.id.adapter_contact_item_btn);
			convertView.setTag(holder);
		}else{
			holder = (ItemButtonHolder) convertView.getTag();
		}	
		// The icon's tag is reset to the current row's model on each bind, so it follows the row
		// when views are recycled.
		holder.icon.setTag(list.get(position));
		if(list.get(position)!=null&&!list.get(position).equals("")){
			loadNativePhoto(list.get(position).getUser_id(), holder.icon);		
		}else{
			// Uses the same scaleBitmap call with 130 as the cached-file path.
			Bitmap m = BitmapFactory.decodeResource(context.getResources(), R.drawable.head_girl);
			holder.icon.setImageBitmap(BitmapUtils.scaleBitmap(m, 130));	
		}
		holder.label.setText(list.get(position).getAlias());
		// A new listener is attached on every bind, replacing the one from the view's previous
		// position.
		holder.button.setOnClickListener(new BlackListUnbanClickListener(this, position));
		
		return convertView;
	}
	private void loadNativePhoto(String userId,ImageView iv){
		// The folder is created if absent. When no filename is stored, the preference default is
		// used as the name. A missing or undecodable file leaves the ImageView unchanged.
		File folder = new File(Environment.getExternalStorageDirectory()+"/jzdr/image");
    	if (!folder.exists()){
    		folder.mkdirs();		
		}
    		File f = new File(Environment.getExternalStorageDirectory()+"/jzdr/image/"+
    		sp.getString(userId+"_photo", "c"));
    		
    		if(f.exists()){
    			Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/jzdr/image/"+
    					sp.getString(userId+"_photo", "c"));
    			if(bitmap!=null)
    				iv.setImageBitmap(BitmapUtils.scaleBitmap(bitmap, 130));				
    		}
   }
	/**
	 * 加载头像
	 * @param user_id
	 * @param photo_url
	 * @param imageView
	 * @param position
	 */
	public void loadpersonPic(String user_id,String photo_url,ImageView imageView,int position){
		// Volley scales the decoded image to fit within 300 by 200 in ARGB_8888.
		ImageRequest request = new ImageRequest(ApiUrls.IMAGE_HOST+photo_url, 
				new BlackListImageListener(this, photo_url, imageView, user_id),
	 			300,200, 
				Bitmap.Config.ARGB_8888, 
				new BlackListErrorListener(this));
		queue.add(request);
		// The timeout is AppConfig.requestTimeout seconds turned into milliseconds, with one retry
		// and a backoff multiplier of 1.0; for example, 10 becomes 10000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.requestTimeout*1000, 1, 1.0f));
	}
	
}
