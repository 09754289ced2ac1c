/*
 * Application subclass that runs one-time, process-wide setup and exposes the instance through
 * static fields. onCreate sets instance and appContext first, then initialises thumbnail caching,
 * request handling, crash logging, Universal Image Loader, the chat SDK helper, the log directory
 * and analytics. The contact list, chat id, password and logout methods all delegate to one static
 * DemoHXSDKHelper.
 */
package com.bririlin.jianzhidaren;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyLog;
import com.easemob.EMCallBack;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bririlin.callback.RequestHelper;
import com.bririlin.callback.RequestManager;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.CrashHandler;
import com.bririlin.helper.Logger;
import com.bririlin.helper.ThumbCacheManager;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class ApplicationControl extends Application{
	private boolean enabled=true;
	/**
	 * Null until onCreate runs. Code reading it must execute after the Application has been
	 * created.
	 */
	public static ApplicationControl instance;
	public static Context appContext;
	public  static String currentUserName="";
	//声明一个DemoHXSDKHelper类的实例
	public static DemoHXSDKHelper hxSdkHelper=new DemoHXSDKHelper();
	public final String usernameKey ="username";

	@Override
	public void onCreate() {
		super.onCreate();
		com.umeng.a.b_2.c(this);
		// Assigned before the helpers below run, so any of them that read instance or appContext
		// see this object.
		instance = this;
		appContext = this;
		ThumbCacheManager.getInstance().init(this);
		RequestManager.getInstance().setContext(this);
		// 初始化Crash日志收集
		CrashHandler.getInstance().init(this);
		// 初始化Logger
		Logger.init(this);

		VolleyLog.DEBUG = false;
		/**
		 * 使用ImageLoader异步加载图片
		 * */
		// 设置异步加载图片的配置信息
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.list_image_caijinwu_bg) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.list_image_caijinwu_bg) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565) // 创建图片配置信息
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).memoryCache(new WeakMemoryCache())
				.discCacheSize(50 * 1024 * 1024) // 设置磁盘缓存大小
				.discCacheFileCount(100) // 设置磁盘缓存的文件数目
				.writeDebugLogs()//输出调试日志
				.defaultDisplayImageOptions(options) // 使用自定义的options配置
				.build();
		// Must run before any ImageLoader display call. The options above become the defaults for
		// every load that does not supply its own.
		ImageLoader.getInstance().init(config); // 初始化图片加载配置
		/*-----环信初始化------*/
		hxSdkHelper.onInit(appContext);
		AppUtil.createLogDir();
		// 获取request的请求队列
		RequestHelper.init(this);
		// 配置Tcagent
		TCAgent.init(this);
		
	}
	/**
	 * 获取application实例对象
	 */
	public static ApplicationControl getInstance() {
		return instance;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Frees cached thumbnails when the system reports low memory; the null check guards
		// against an absent manager instance.
		if (ThumbCacheManager.getInstance() != null) {
			ThumbCacheManager.getInstance().clearCache(ApplicationControl.this);
		}
	}
	/**
	 * 获取内存中好友user list
	 */
	public Map<String, User> getContactList() {
		return hxSdkHelper.getContactList();
	}
	/**
	 * 设置好友user list到内存中
	 * 
	 * @param contactList
	 */
	public void setContactList(Map<String, User> contactList) {
		hxSdkHelper.setContactList(contactList);
		
	}
	/**
	 * 获取当前登陆用户名
	 */
	public String getHXId() {
		return hxSdkHelper.getHXId();
	}
	
	public void setHXId(String hxId) {
		hxSdkHelper.setHXId(hxId);
	}
	/**
	 * 设置密码
	 */
	public void setPassword(String pwd) {
		hxSdkHelper.setPassword(pwd);
	}
	/**
	 * 退出登录
	 */
	public void logout(final EMCallBack emCallBack) {
		// The helper is created in a static initialiser, so this check skips logout only if the
		// field has been set to null.
		if (hxSdkHelper != null) {
			hxSdkHelper.logout(emCallBack);
		}
	}
}
