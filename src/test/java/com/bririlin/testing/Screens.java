package com.bririlin.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.bririlin.jianzhidaren.R;

/** Test support: the backend stand-in on the port the build reserved, the main looper, screens. */
public final class Screens {
	/**
	 * One per class loader. It stays null after a failed start, and backend() then tries again on
	 * each call.
	 */
	private static BackendServer backend;

	/** Starts the backend once per class loader; another sandbox may hold the port already. */
	public static synchronized void backend() {
		if (backend != null)
			return;
		try {
			backend = new BackendServer();
			// An IOException here means the port is already in use, so the tests talk to whatever
			// server already listens there.
			backend.start(Integer.getInteger("jzdr.port", 8787));
		} catch (java.io.IOException alreadyRunning) {
			backend = null;
		}
	}

	public static BackendServer server() {
		backend();
		return backend;
	}

	/**
	 * Lets the given time pass on the main looper's clock, and as much real time for background
	 * answers (Volley, the backend) to arrive and be handled.
	 */
	public static void settle(long millis) {
		// Each round advances the looper clock by 50 ms and sleeps 50 ms of real time; settle(500)
		// is about 10 rounds. The loop runs at least once, even for 0.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early, and the thread's interrupt status is left
				// cleared.
				return;
			}
		} while (System.currentTimeMillis() < end);
		// This runs the tasks already due without moving the clock any further.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity the app asked to start last, created and resumed; null when none. */
	@SuppressWarnings("unchecked")
	public static Activity next() {
		// getNextStartedActivity removes the intent, so each start is returned only once. A start
		// without a component gives null.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null)
			return null;
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts a person sees on the screen, in view order. */
	public static String texts(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString().trim();
	}

	/** The texts of one view (e.g. a list row), in view order. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString().trim();
	}

	/** The texts a person sees in a dialog. */
	public static String texts(android.app.Dialog dialog) {
		StringBuilder out = new StringBuilder();
		collect(dialog.getWindow().getDecorView(), out);
		return out.toString().trim();
	}

	private static void collect(View view, StringBuilder out) {
		// Views that are not VISIBLE are skipped together with their children. Each text ends in "
		// | ", and trim drops only the last space, so "a | b" comes out as "a | b |".
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0)
				out.append(text).append(" | ");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				collect(group.getChildAt(i), out);
		}
	}

	/**
	 * Registers a user the way a person does: login screen, register (phone, SMS code), info (name,
	 * password, sex); the app then logs the new user in. Returns the info screen.
	 */
	public static Activity register(String phone, String name, String password) {
		backend();
		Activity login = Robolectric.buildActivity(com.bririlin.jianzhidaren.FindPJLoginActivity.class).setup().get();
		login.findViewById(R.id.regin).performClick();
		// This is taken before the register screen is built; at the end its intent answers the
		// login screen.
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(login).peekNextStartedActivityForResult();
		Activity register = next();
		((EditText) register.findViewById(R.id.register_telephone_edit)).setText(phone);
		register.findViewById(R.id.send_code_btn).performClick();
		// Waits up to 5 s for the backend to hold a code for this phone.
		for (int i = 0; i < 50 && server().lastCode(phone) == null; i++)
			settle(100);
		((EditText) register.findViewById(R.id.register_code_edit)).setText(server().lastCode(phone));
		// the code's icon turns to the tick once the server has accepted the code
		ImageView codeIcon = (ImageView) register.findViewById(R.id.register_code_clear_iv);
		for (int i = 0; i < 50 && (codeIcon.getDrawable() == null
				|| shadowOf(codeIcon.getDrawable()).getCreatedFromResId() != R.drawable.login_right_icon); i++)
			settle(100);
		register.findViewById(R.id.register_to_next_button).performClick();
		Activity info = next();
		((EditText) info.findViewById(R.id.register_info_one_name_edit)).setText(name);
		((EditText) info.findViewById(R.id.register_info_one_password_edit)).setText(password);
		info.findViewById(R.id.register_info_one_male_check).performClick();
		info.findViewById(R.id.register_info_one_to_finish_button).performClick();
		for (int i = 0; i < 50 && !info.isFinishing(); i++)
			settle(100);
		// back on top, the login screen gets the result of the register screen it asked for
		if (register.isFinishing())
			shadowOf(login).receiveResult(asked.intent, shadowOf(register).getResultCode(), null);
		return info;
	}

	/** Logs a registered user in on the login screen: the backend, then the chat service. */
	public static Activity login(String phone, String password) {
		Activity login = Robolectric.buildActivity(com.bririlin.jianzhidaren.FindPJLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.teleEdt)).setText(phone);
		((EditText) login.findViewById(R.id.pwdEdt)).setText(password);
		login.findViewById(R.id.login).performClick();
		for (int i = 0; i < 40 && !login.isFinishing(); i++)
			settle(100);
		return login;
	}

	/**
	 * A user with this phone (password 123456) registered at the backend, logged in through the
	 * login screen that the logged-out user centre opens; returns the main screen on the user-centre
	 * tab.
	 */
	public static com.bririlin.jianzhidaren.MainActivity loggedInUserCentre(String phone) throws Exception {
		register(phone);
		com.bririlin.jianzhidaren.MainActivity main = Robolectric.buildActivity(com.bririlin.jianzhidaren.MainActivity.class)
				.setup().get();
		main.findViewById(com.bririlin.jianzhidaren.R.id.settings).performClick();
		settle(500);
		// Clears the starts left by the settings click, so next() returns the screen that the
		// user-centre tap opens.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		main.getFragment("MY").getView().findViewById(com.bririlin.jianzhidaren.R.id.find_job_layout).performClick();
		Activity login = next();
		((TextView) login.findViewById(com.bririlin.jianzhidaren.R.id.teleEdt)).setText(phone);
		((TextView) login.findViewById(com.bririlin.jianzhidaren.R.id.pwdEdt)).setText("123456");
		login.findViewById(com.bririlin.jianzhidaren.R.id.login).performClick();
		settle(1500);
		if (!login.isFinishing())
			throw new AssertionError("login failed: " + texts(login));
		settle(1000);
		return main;
	}

	/** Registers this phone at the backend with password 123456 (as the app encodes it); returns the login answer. */
	public static String register(String phone) throws Exception {
		backend();
		String password = com.albefen.util.PasswordEncoder.encode("123456");
		post(com.bririlin.api.ApiUrls.sendCodeUrl, "telephone=" + phone);
		post(com.bririlin.api.ApiUrls.registerUrl, "telephone=" + phone + "&code=" + server().lastCode(phone)
				+ "&name=" + java.net.URLEncoder.encode("用户" + phone.substring(7), "UTF-8") + "&password=" + password + "&sex=1");
		return post(com.bririlin.api.ApiUrls.loginUrl, "telephone=" + phone + "&password=" + password);
	}

	/** A form POST straight to the backend (for arranging what other parties did); returns the answer. */
	public static String post(String url, String form) throws java.io.IOException {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		// Writing output turns the request into a POST. For an error status, getInputStream throws
		// instead of returning the answer.
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(form.getBytes("UTF-8"));
		// The "\\A" delimiter reads the whole body as one token; an empty body gives "".
		java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
		String answer = in.hasNext() ? in.next() : "";
		in.close();
		return answer;
	}

	/**
	 * With the app's picture picker open on this screen: chooses "从相册选择", and answers the
	 * gallery and then the crop with one photo file, as those outside apps would.
	 */
	public static void pickPhoto(Activity screen) throws java.io.IOException {
		android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		ViewGroup buttons = (ViewGroup) picker.findViewById(android.R.id.content);
		clickText(buttons, "从相册选择");
		java.io.File photo = java.io.File.createTempFile("photo", ".png");
		// The path is relative to the working directory, so the tests must run from the module
		// root.
		java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/drawable/face.png"), photo.toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Intent picked = new Intent().setData(android.net.Uri.fromFile(photo));
		org.robolectric.shadows.ShadowActivity shadow = shadowOf(screen);
		// The first result answers the gallery. The crop is started only after that result is
		// handled, so the second call finds it.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
		settle(1500);
	}

	/** Clicks the first view under root that shows this text. */
	public static boolean clickText(View view, String text) {
		// This needs an exact text match, not a contained one, and unlike collect it does not skip
		// hidden views.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
			return view.performClick();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (clickText(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}

	private Screens() {
	}
}
