package com.bririlin.account;

import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in by QR code: the decoded text of a job's code is posted with the login; the answer's
 * responseStatus is shown in a dialog. The camera decoder is a device feature: here a plain view
 * stands for the preview and the code can be typed; a decoder calls handleDecode.
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener,
		Response.ErrorListener, DialogInterface.OnClickListener {

	/**
	 * Compared with 1 when the answer dialog closes. The starting -1 keeps the screen open until a
	 * result sets it.
	 */
	int status = -1;
	private EditText codeEdit;
	private MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		findViewById(R.id.capture_back).setOnClickListener(new CaptureActivityCloseListener(this));
		findViewById(R.id.capture_submit).setOnClickListener(this);
		codeEdit = (EditText) findViewById(R.id.capture_code);
		initBeepSound();
	}

	@Override
	protected void onDestroy() {
		// mediaPlayer is null after a failed prepare.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	private void initBeepSound() {
		// Volume keys on this screen adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new CaptureActivityPlaybackLoopListener(this));
		try {
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			// The descriptor may be closed once setDataSource returns.
			file.close();
			mediaPlayer.prepare();
		} catch (Exception e) {
			// No sound where the player cannot be prepared; scanning works without it.
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onClick(View v) {
		String code = codeEdit.getText().toString().trim();
		// Blank input is refused before any request is made.
		if (code.length() == 0) {
			showToast("请扫描或输入签到码");
			return;
		}
		handleDecode(code);
	}

	/** A code was read: beep and send it to sign in. */
	public void handleDecode(final String text) {
		if (mediaPlayer != null) {
			// Beeps only when the player was prepared.
			mediaPlayer.start();
		}
		showWait(true);
		// The map is filled now, and getParams answers this same map when Volley builds the body.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("USER_ID", AppUtil.getUserId(this));
		params.put("LOGIN_TOKEN", AppUtil.getToken(this));
		params.put("code", text);
		queue.add(new StringRequest(Request.Method.POST, ApiUrls.SCAN_SIGN_URL,
				new CaptureActivityResponseListener(this), this) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		});
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The typed code stays in the field so the user can retry.
		showWait(false);
		showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
	}

	void showAlertDialog(String msg, String title, String confirm) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle(title).setMessage(msg);
		// The button is handled by onClick(DialogInterface, int) below.
		builder.setPositiveButton(confirm, this);
		builder.create().show();
	}

	/** The answer's dialog closed: a successful sign-in ends the screen, otherwise scan again. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (status == 1) {
			finish();
		} else {
			// Clears the field so a fresh code can be scanned or typed.
			codeEdit.setText("");
		}
	}
}
