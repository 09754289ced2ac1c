/*
 * Click handler that asks the camera app for a photo on behalf of the fragment, then closes the
 * dialog that offered the choice. When external storage is mounted, the photo is sent to
 * faceImage.jpg at the storage root. Otherwise a centred toast says that no storage card was found
 * and the photo cannot be saved.
 */
package com.bririlin.cache;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bririlin.helper.Validator;

import java.io.File;

class CameraCaptureListener implements View.OnClickListener {

	private final Fragment fragment;
	private final Dialog dialog;

	CameraCaptureListener(Fragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// fromCamera
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Validator.isSdcardMounted()) {
			i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
			i.putExtra("orientation", 0);
		} else {
			Toast toast = Toast.makeText(fragment.getActivity(), "未找到存储卡，无法存储照片", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// The result reaches the fragment's onActivityResult with request code 2. This line runs
		// in both branches, so without storage the camera starts with no output file set.
		fragment.startActivityForResult(i, 2);
		dialog.dismiss();
	}

}
