/*
 * Click handler that starts a camera capture with request code 2 and then dismisses the dialog it
 * was given.
 */
package com.bririlin.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bririlin.helper.Validator;

import java.io.File;

class ImageCaptureClickListener implements View.OnClickListener{
	private final Activity activity;
	private final Dialog dialog;
	
	ImageCaptureClickListener(Activity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// If storage is mounted, EXTRA_OUTPUT asks the camera to write faceImage.jpg in the
		// external storage root. Otherwise a centred toast reports the missing storage card, and
		// the camera still starts without an output file.
		if(Validator.isSdcardMounted()){
	          intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
	          intent.putExtra("orientation", 0);
        }else{
	          Toast toast = Toast.makeText(activity, "未找到存储卡，无法存储照片", Toast.LENGTH_SHORT);
	          toast.setGravity(Gravity.CENTER, 0, 0);
	          toast.show();
        }
	      
	    // Both branches reach this line, so the activity's onActivityResult receives request code
	    // 2 either way.
	    activity.startActivityForResult(intent, 2);
	    dialog.dismiss();
	}

}
