/*
 * Collects static helpers used across the app: storage paths, double-tap guards, picture path and
 * EXIF rotation handling, a multipart upload and a blocking form POST, picker and keyboard
 * shortcuts, image-loader options, login values read from preferences, and area names read from a
 * local SQLite table. The two click timestamps are the only shared state, and each is read and
 * written only by its own guard. Path helpers build on one another: getStorageDir feeds getAppDir,
 * which feeds the image and log paths. uploadFile hands off to an asynchronous xUtils request
 * reported through UploadCallback, while postForm blocks its caller.
 */
package com.bririlin.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albefen.config.AppConfig;
import com.dorvivia.carson.AreaDbHelper;
import com.rallano.view.DatePickDialog;
import com.rallano.view.ItemPickDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.bririlin.callback.FormParams;
import com.bririlin.jianzhidaren.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class AppUtil {

	/**
	 * Time of the last click accepted by isFastClick. It is static, so one window is shared by
	 * every caller in the process, and it starts at 0, so the first call is never treated as fast.
	 */
	private static long lastClickTime;
	/**
	 * Same role for isFrequentClick, kept apart so the 800 ms and 2200 ms guards never reset each
	 * other.
	 */
	private static long lastActionTime;

	/**
	 * 获取应用根目录
	 */
	public static String getAppDir() {
		StringBuilder dirbuild = new StringBuilder();
		// Appends a fixed subfolder to getStorageDir; if that returned an empty string, the result
		// starts at the filesystem root.
		dirbuild.append(getStorageDir()).append("/jzdr");
		return dirbuild.toString();
	}

	/***
	 * 防止快速点击某个UI，800毫秒内的再次点击视为快速点击
	 * @return true 是 / false 否
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		long diff = time - lastClickTime;
		// Only an accepted click moves the timestamp, so the window counts from the last accepted
		// one. If a click was accepted at 1000 ms, a click at 1500 is rejected, and one at 1900
		// (diff 900) is accepted. A zero or negative diff, as after a clock change, also counts as
		// not fast.
		if (0 < diff && diff < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	
	/***
	 * 防止快速点击某个UI，2200毫秒内的再次点击视为快速点击
	 * @return true 是 / false 否
	 */
	public static boolean isFrequentClick() {
		long time = System.currentTimeMillis();
		long diff = time - lastActionTime;
		// Same rule with a 2200 ms window: after a tap accepted at 10000 ms, a tap at 12000 is
		// rejected and one at 12300 goes through.
		if (0 < diff && diff < 2200) {
			return true;
		}
		lastActionTime = time;
		return false;
	}

	/**
	 * Resolves a picked or captured image to a file path. The result intent's data URI wins,
	 * otherwise the URI kept in AppConfig.imageUri is used. Returns null when the media query
	 * throws, or when it yields no cursor or no rows.
	 */
	public static String getImagePathFromIntent(Context context, Intent data) {
		Uri uri = null;
		if (data != null) {
			uri = data.getData();
		}

		if (uri == null) {
			uri = AppConfig.imageUri;
		}
		// A file URI already holds the path, so no MediaStore lookup is needed.
		if (uri != null && "file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor;
		try {
			// managedQuery needs an Activity. The cast sits inside the try, so a non-Activity
			// context makes the method return null rather than throw.
			cursor = ((Activity) context).managedQuery(uri, filePathColumn,
					null, null, null);
		} catch (Exception e) {
			return null;
		}
		
		if (cursor != null) {
			final int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				String path = cursor.getString(column_index);
				return path;
			} else
				return null;

		} else {
			return null;
		}

	}

	/**
	 * Returns the versionName from the package manager, or an empty string when the lookup throws
	 * or gives no package info.
	 */
	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String version;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			if(packageInfo != null) {
				version = packageInfo.versionName;
			} else {
				version = "";
			}
		} catch(Exception e) {
			version = "";
		}
		return version;
	}

	public static void uploadFile(Context context,String filePath, String url,
			ProgressBar pb, RequestParams requestParams, final UploadDoneListener listener) {
		// The file part is added to the caller's RequestParams object itself, under the field name
		// file.
		requestParams.addBodyParameter("file", new File( filePath));
		// The timeout given to the constructor and the socket timeout set next are both 300000 ms,
		// which is five minutes.
		HttpUtils httpResult =   new HttpUtils(300000);
		httpResult .configSoTimeout( 300000);
		// The request runs asynchronously. Progress, the result toast and the listener call all
		// come through UploadCallback.
		httpResult .send(HttpRequest.HttpMethod.POST, url, requestParams,
				new UploadCallback(pb, context, listener));
	}

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees for rotateBitmap. A normal, flipped
	 * or missing orientation gives 0, and so does a file that cannot be read.
	 */
	public static int getExifRotation(String path) {
		int ret = 0;
		try {
			ExifInterface exif = new ExifInterface(path);

			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				ret = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				ret = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				ret = 270;
				break;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return ret;
	}

	/**
	 * 根据角度旋转图像
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		Bitmap returnBm = null;

		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		try {
			// The filter flag smooths the resampled pixels. On OutOfMemoryError the result stays
			// null, and the original bitmap is returned unchanged.
			returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {

		}
		if (returnBm == null) {
			returnBm = bitmap;
		}
		// createBitmap can return the source itself, so the original is recycled only when a new
		// bitmap was made. Callers must not use the passed bitmap afterwards unless it is the one
		// returned.
		if (bitmap != returnBm) {
			bitmap.recycle();
		}
		return returnBm;
	}

	/**
	 * 页面中的DatePicker控件样式
	 * @param activity
	 * @param tv TextView控件 指定要关联的DatePicker控件
	 * @param currdate 要传递的起始日期
	 * @param title DatePicker标题
	 */
	public static void showDatePicker(BaseActivity activity, TextView tv, Calendar currdate, String title, Calendar endDate, String endTitle) {
		DatePickDialog mDatePicker = new DatePickDialog(
				activity, 56, currdate, false);
		// DatePickListener writes the chosen date into tv and then closes this dialog.
		mDatePicker.setOnPickListener(new DatePickListener(mDatePicker, tv));
		mDatePicker.setTitleText(title);
		mDatePicker.show();

	}

	public static void showItemPicker(Context activity, TextView tv,
			final String[] items, String title) {
		// The items go in as a single column. ItemPickListener reads only the first picked index
		// to set tv.
		ItemPickDialog mPicker = new ItemPickDialog(
				activity, new String[][] { items });
		mPicker.setTitleText(title);
		mPicker.setOnPickListener(new ItemPickListener(tv, items));
		mPicker.show();
	}



	/**
	 * Each of these getters reads a string from the jrdr.setting preferences and gives an empty
	 * string for a null context.
	 */
	public static String getImNickname(Context context){
		return context == null? "": PrefsUtils.getString2("jrdr.setting", "IM_NIKENAME", context, "");
	}
	
	public static String getRememberedPhone(Context context){
		return context == null? "": PrefsUtils.getString2("jrdr.setting", "remember_tele", context, "");
	}
	
	public static String getToken(Context context) {
		return context == null? "": PrefsUtils.getString2("jrdr.setting", "token", context, "");
	}
	public static String getUserId(Context context){
		return (context == null ? "" : PrefsUtils.getString2("jrdr.setting", "userId", context, ""));
	}

	/**
	 * Builds the credentials for logged-in requests. LOGIN_TOKEN and USER_ID are added only when
	 * both stored values are non-empty, so a null context or a half-stored login gives an empty
	 * FormParams rather than one field alone.
	 */
	public static FormParams buildLoginParams(Context context) {
        FormParams params = new FormParams();
        String token = null;      
        String userId = null;
        if (null != context) {
        	token = PrefsUtils.getString2("jrdr.setting", "token", context, "");
        	userId = PrefsUtils.getString2("jrdr.setting", "userId", context, "");
        	if (!(token.equals("") || userId.equals(""))) {
        		params.addParam("LOGIN_TOKEN", token);
    			params.addParam("USER_ID", userId);
	        }
        }
        return params;
    }
	
	/**
	 * Uses external storage when its state is mounted, otherwise the system root directory; the
	 * result is an empty string if the chosen directory is null.
	 */
	public static String getStorageDir(){
		File e;
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			e = Environment.getExternalStorageDirectory();
		} else {
			e = Environment.getRootDirectory();
		}

		return e==null?"":e.toString();
	}

	public static String getImageDir() {
		return AppUtil.getAppDir() + File.separator + "image";
	}

	/**
	 * 获取log日志保存地址
	 */
	public static String getLogDir(){
		// Unlike getImageDir, this path ends with a separator, so callers append a file name
		// directly.
		return getAppDir() + File.separator + "log" + File.separator;
	}
	
	/**
	 * 创建log日志保存目录
	 */
	public static void createLogDir(){
		try {
			// Builds the same directory as getLogDir without the trailing separator. mkdirs also
			// creates the app folder when it is missing, and its boolean result is ignored.
			File f1 = new File(AppUtil.getAppDir()
					+ "/" + "log");
			if (!f1.exists() && !f1.isDirectory()) {
				f1.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static DisplayImageOptions getDefaultDisplayOptions(){
		// Same settings as getDisplayOptions, but with a fixed drawable id for both the loading
		// and the failure image. RGB_565 stores two bytes per pixel instead of four, halving
		// memory but dropping alpha.
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(2130837946)
		.showImageOnFail(2130837946)
		.cacheInMemory(true) // 是否缓存到内存
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	public static DisplayImageOptions getDisplayOptions(int defaultBg){
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(defaultBg)
		.showImageOnFail(defaultBg)
		.cacheInMemory(true) // 是否缓存到内存
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	/**
	 * 取SD卡路径
	 **/
	public static String getSdcardPath() {
		String storageState = getStorageState();
		String path = null;
		// There are three outcomes: a removed card gives a fixed fallback path, a mounted one
		// gives the external storage directory, and any other state, such as shared or read-only,
		// gives null.
		if(android.os.Environment.MEDIA_REMOVED.equals(storageState)){
			path = "/mnt/sdcard2";
		} else if(android.os.Environment.MEDIA_MOUNTED.equals(storageState)){
			path = "" + android.os.Environment.getExternalStorageDirectory();
		}
		return path;
	}

	/**
	 * 取storage状态
	 */
	public static String getStorageState() {
		return android.os.Environment.getExternalStorageState();
	}
	public static void installApk(Context context){
		// Asks the system installer to open a fixed-name package file in the SD card root.
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(
				Uri.fromFile(new File(getSdcardPath()+"/JianZhiDaren.apk")),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * Sends USER_ID and LOGIN_TOKEN as a UTF-8 form POST and returns the body of a 200 reply
	 * decoded as GBK. Any other status or any exception yields connect_fail. The call blocks for
	 * up to 5 s to connect and 5 s per read, so it must run off the main thread.
	 */
	public static String postForm(Context context,String url){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("USER_ID", getUserId(context)));
		params.add(new BasicNameValuePair("LOGIN_TOKEN", getToken(context)));		
		String msg = "connect_fail";
		try {
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
			HttpClient httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 5000);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = EntityUtils.toString(httpResponse
						.getEntity(), "gbk");
				return strResult;
			} else {
				// Releases the client's connections before falling through to the failure string.
				httpClient.getConnectionManager().shutdown();
			}

		} catch (Exception e) {
			return msg;
		}
		return msg;
	}
	
	/**
	 * Rounds half up to scale places by dividing by one at that scale. Going through
	 * Double.toString keeps the short decimal form: 1.005 at scale 2 gives 1.01, whereas new
	 * BigDecimal(1.005) holds 1.00499… and would give 1.00. A null value counts as 0.0, and a
	 * negative scale throws.
	 */
	public static double roundDouble(Double v, int scale) {
		 
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }    
        BigDecimal b = null;
        if (v == null)
                b = new BigDecimal("0.0");
        else     
                b = new BigDecimal(Double.toString(v));
         BigDecimal one = new BigDecimal("1");
         return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();     
	}
	
	public static void installApkFromPath(Context context,String path){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// path is appended straight to the SD card path, so it needs to start with a separator.
		intent.setDataAndType(
				Uri.fromFile(new File(getSdcardPath()+path)),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

    public static float dpToPx(Resources res, float dp) {
        // Adds 0.5 so that a later cast to int rounds to the nearest pixel. For example, 3 dp at
        // density 1.5 is 4.5, which is returned as 5.0.
        return (dp * res.getDisplayMetrics().density) + 0.5f;
    }

    public static float spToPx(Resources res, float sp) {
        final float scaledDensity = res.getDisplayMetrics().scaledDensity;

        // There is no rounding offset here, unlike in dpToPx; scaledDensity also follows the
        // user's font size setting.
        return sp * scaledDensity;
    }

	/**
	 * 隐藏输入键盘
	 *
	 * @param activity Activity
	 */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(
            Context.INPUT_METHOD_SERVICE);

        // only when a focused view with a window token exists
        if (imm.isActive() == true && activity.getCurrentFocus() != null &&
                activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 开启或者关闭输入键盘
     */
    public static void toggleKeyboard(Context context) {
        // The cast requires context to be an Activity, otherwise a ClassCastException is thrown.
        InputMethodManager imm = (InputMethodManager)((Activity)context).getSystemService(
            Context.INPUT_METHOD_SERVICE);

        if (imm.isActive() == true) {
            // If the keyboard is hidden it is shown implicitly; if it is shown it is hidden,
            // unless it was forced open.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
    * 显示输入键盘
    */
    public static void showKeyboard(Context context, EditText editText) {
        // As in toggleKeyboard, context must be an Activity for this cast.
        InputMethodManager imm = (InputMethodManager)((Activity)context).getSystemService(
            Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 获取地区列表
     */
	public static ArrayList<String> getAreaNames(Context context,String parent_area_name) {
		// Starts as an empty list so that an early failure still returns a non-null result.
		ArrayList<String> list = new ArrayList<String>();
		AreaDbHelper dbhelper = new AreaDbHelper(
				context);
		int area_id=0;//父地区id
		try {
			// createDatabase runs before the database is opened, so the area table is in place on
			// first use. An IOException returns the list as built so far.
			dbhelper.createDatabase();
			SQLiteDatabase db = dbhelper.getWritableDatabase(); 
			// A null database gives an empty list, without the fixed leading entry that is added
			// below.
			if(db == null)
				return new ArrayList<String>();
			
			list = new ArrayList<String>();
			list.add("不限");
			// Matches any second-level area whose name contains the given text. Only the first
			// match's id is used, and any % or _ in the text act as LIKE wildcards.
			Cursor forth_area_cursor= db.rawQuery("select * from area where name like ? and deep = 2",
					new String[]{"%"+parent_area_name+"%"});//上一级地区
			if(forth_area_cursor.getCount()>0){
				forth_area_cursor.moveToFirst();
				area_id = forth_area_cursor.getInt(forth_area_cursor.getColumnIndex("id"));
			}

			// 0 serves as not found, which leaves only the leading entry in the list.
			if(area_id!=0){
				Cursor area_cursor = db.rawQuery(
						"select * from area where parent_id =? and deep=3",
						new String[]{area_id+""});
				// Adds the third-level children of that area in query order.
				while (area_cursor.moveToNext()) {
					String area_name = area_cursor.getString(area_cursor
							.getColumnIndex("name"));
					if("其他".equals(area_name))//遇到"其他"的时候不添加
						continue;
					list.add(area_name);
				}
			} 
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

}
