/*
 * When a bitmap loads, sets it as the background of the banner view at imageIndex. It then writes
 * the bitmap as a JPEG named fileName under jzdr/image on external storage, creating the folder if
 * needed.
 */
package com.bririlin.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.android.volley.Response.Listener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

class HomeFragmentImageListener implements Listener<Bitmap> {

	final HomeFragment homeFragment;
	private final int imageIndex;
	private final String fileName;
	
	HomeFragmentImageListener(final HomeFragment homeFragment, int index, String name){
		this.homeFragment = homeFragment;
		this.imageIndex = index;
		this.fileName = name;
	}
	
	@Override
	public void onResponse(Bitmap response) {
		setImageAndSave(response);
	}

	
	public void setImageAndSave(Bitmap bmp) {
		BitmapDrawable b = new BitmapDrawable(bmp);
		// imageIndex must be a valid index into bannerViews; an out-of-range index is not caught
		// here, and then the save never runs.
		homeFragment.bannerViews.get(imageIndex).setBackgroundDrawable(b);
		
		try {
			File image = new File(Environment.getExternalStorageDirectory() + "/jzdr/image");
			if(!image.exists()){
				image.mkdirs();
			}
			OutputStream fileOut = new FileOutputStream(Environment.getExternalStorageDirectory()  
							+ "/jzdr/image/"+this.fileName);  
			// Quality 100 is the highest JPEG setting. Any exception while saving is only logged,
			// and the displayed image stays.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);	
			fileOut.flush();  
			fileOut.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
