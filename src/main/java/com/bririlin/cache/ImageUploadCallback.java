/*
 * xUtils request callback for an image upload, with all its state fixed in the constructor. On an
 * HTTP success it hides the progress bar, shows the decoded local image and parses the JSON reply.
 * When status is 1, it saves the image under jzdr/image using the server's name, stores that name
 * in preferences and passes it to MyResumeWriteActivity2's onUploadResult. A non-1 status or an
 * HTTP failure shows a retry toast, hides the bar and reports -1 with no name.
 */
package com.bririlin.cache;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.albefen.resume.MyResumeWriteActivity2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONObject;

class ImageUploadCallback extends RequestCallBack<String>{
	
	private final ProgressBar progressBar;
	private final Activity activity;
	private final String localPath;
	private final String filePath;
	private final ImageView imageView;
	private final String picIndex; 
	private final String prefix;
	
	ImageUploadCallback(ProgressBar progressBar,
			Activity activity,
			String localPath,
			String filePath,
			ImageView imageView,
			String picIndex,
			String prefix){
		this.progressBar = progressBar;
		this.activity = activity;
		this.localPath = localPath;
		this.filePath = filePath;
		this.imageView = imageView;
		this.picIndex = picIndex;
		this.prefix = prefix;
	}

	@Override
	public void onStart() {
		Log.i("mytag", "conn...");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// isUploading separates progress in sending the request body from progress in reading the
		// reply.
		if(isUploading){
			Log.i("mytag", "upload: "+current+"/"+total);
		}else{
			Log.i("mytag", "reply: "+current+"/"+total);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("responsetag",responseInfo.toString());
		   if(progressBar!=null){
		     progressBar.setVisibility(View.INVISIBLE);
		   }
		   Toast toast = Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT);
		   toast.setGravity(Gravity.CENTER, 0, 0);
		   toast.show();
		   Bitmap bmp = null;
   		   // filePath is decoded only when localPath is non-null, sampled toward 200 by 250.
   		   // Otherwise bmp stays null and the image view below is cleared.
   		   if(localPath != null){
   		       Bitmap upload=BitmapUtils.decodeSampledBitmap(new File(filePath), 200, 250);
		       bmp=upload;
		   }
   		   if(imageView != null){
			   imageView.setImageBitmap(bmp);
		   }
		   // Any JSON, parse or I/O error in this block is only printed, so no result of any kind
		   // reaches the activity.
		   try {
			   JSONObject jsonObj = new JSONObject(responseInfo.result);
			   int status = jsonObj.getInt("status");
			   if(status == 1){
				   JSONObject dataObj = jsonObj.getJSONObject("data");
				   String fileName = dataObj.getString("pic");
				   File file = new File(Environment.getExternalStorageDirectory()+"/jzdr/image");
			       if(!file.exists()){
			           file.mkdirs();
				   }
			       if(bmp != null){
			           // resolveInside throws for a name that leaves the directory, such as
			           // ../x.jpg. The catch then skips the preference write and the notification.
			           OutputStream fout = new FileOutputStream(resolveInside(file, fileName));
			           // JPEG at quality 100, the highest setting.
			           bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			           fout.flush();
			           fout.close();
			       }
			       // Opens preference file jrdr.setting in mode 0, which is MODE_PRIVATE.
			       SharedPreferences.Editor editor = activity.getSharedPreferences("jrdr.setting", 0).edit();
			       // picIndex values 1 to 6 map to the key prefix + pic_N; for example, prefix a_
			       // and index 3 give a_pic_3. Any other value writes no key, but commit still
			       // runs.
			       if(picIndex != null){
				       if("1".equals(picIndex)){
				    	   editor.putString(prefix + "pic_1", fileName);
				       }else if("2".equals(picIndex)){
					       editor.putString(prefix + "pic_2", fileName);
				       }else if("3".equals(picIndex)){
					       editor.putString(prefix + "pic_3", fileName);
				       }else if("4".equals(picIndex)){
					       editor.putString(prefix + "pic_4", fileName);
				       }else if("5".equals(picIndex)){
					       editor.putString(prefix + "pic_5", fileName);
				       }else if("6".equals(picIndex)){
					       editor.putString(prefix + "pic_6", fileName);
				       }
				       editor.commit();
			       }
			       
			       //notify upload result
			       if(activity instanceof MyResumeWriteActivity2){
			    	   ((MyResumeWriteActivity2)activity).onUploadResult(1, Integer.parseInt(picIndex), fileName);
			       }
			   }else{
				   // Server replied with a status other than 1.
				   toast = Toast.makeText(activity, "上传失败，请重试", Toast.LENGTH_SHORT);
				   toast.setGravity(Gravity.CENTER, 0, 0);
				   toast.show();
				   
				   if(progressBar!=null){
				       progressBar.setVisibility(View.INVISIBLE);
				   }
				   
				   ((MyResumeWriteActivity2)activity).onUploadResult(-1, Integer.parseInt(picIndex), null);
			   }
		   } catch (Exception e) {
			   e.printStackTrace();
		   }
	}

	/**
	 * Builds dir/name and compares canonical paths. The separator appended to base stops a sibling
	 * such as image2 from passing as being inside image. Throws IOException when the target falls
	 * outside dir.
	 */
	private static File resolveInside(File dir, String name) throws IOException {
		File target = new File(dir, name);
		String base = dir.getCanonicalPath() + File.separator;
		if(!target.getCanonicalPath().startsWith(base)){
			throw new IOException("Invalid file name: " + name);
		}
		return target;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		   // Network or HTTP failure gets the same toast and hidden progress bar as a non-1
		   // status.
		   Toast toast = Toast.makeText(activity, "上传失败，请重试", Toast.LENGTH_SHORT);
		   toast.setGravity(Gravity.CENTER, 0, 0);
		   toast.show();
		   
		   if(progressBar!=null){
		       progressBar.setVisibility(View.INVISIBLE);
		   }
		   
		   ((MyResumeWriteActivity2)activity).onUploadResult(-1, Integer.parseInt(picIndex), null);
	}

}
