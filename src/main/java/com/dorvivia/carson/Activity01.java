package com.dorvivia.carson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The last step of registering: the user picks a city (the located one on top, the others under
 * their initials, a side bar and a filter to find one); the account is registered with it, then
 * logged in, first on the server, then on the chat service, and the screen closes with RESULT_OK.
 */
public class Activity01 extends BaseActivity {
	SharedPreferences prefs;
	LoginHandler handler;
	String url = ApiUrls.registerUrl;
	String telephone;
	String password;
	String userName;
	String code;
	int sex;
	/** The located city, or "定位失败". */
	String location;

	String token;
	int userId;
	String imPassword;
	String imUserId;
	String imAvatar;
	String imNickname;
	/** False once the chat login's progress dialog is cancelled. */
	boolean isRequesting;

	/** The rows: a placeholder City with an empty name for the located city, then the cities. */
	List<City> cityList = new ArrayList<City>();
	/** Each initial's first row. */
	Map<String, Integer> letterIndex = new HashMap<String, Integer>();
	/** Each row's initial. */
	String[] letters = new String[0];
	ListView listView;
	TextView hintView;
	Handler hintHandler = new Handler();
	HideHintTextRunnable hideHintRunnable;
	private List<City> allCities;
	private ListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list);
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			telephone = extras.getString("telephone");
			password = extras.getString("pwd");
			userName = extras.getString("name");
			code = extras.getString("code");
			sex = extras.getInt("sex");
			location = extras.getString("citylist_city");
		}
		// The top row shows this text whenever no located city was passed in.
		if (location == null) {
			location = "定位失败";
		}
		handler = new LoginHandler(this);
		hideHintRunnable = new HideHintTextRunnable(this);
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		((EditText) findViewById(R.id.filter_edit)).addTextChangedListener(new SearchTextWatcher(this));
		hintView = (TextView) findViewById(R.id.dialog);
		((MyLetterListView) findViewById(R.id.sidrbar))
				.setOnLetterSelectListener(new RegisterLetterSelectListener(this));
		listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setOnItemClickListener(new RegisterItemClickListener(this));
		allCities = new AreaDbHelper(this).queryCities();
		adapter = new ListAdapter(this);
		listView.setAdapter(adapter);
		filterCities("");
	}

	/** Shows the cities whose names hold the text (all of them for ""). */
	void filterCities(String text) {
		cityList.clear();
		letterIndex.clear();
		// Row 0 is always the located-city placeholder, even when the filter matches nothing. Its
		// letter "定位" is never indexed.
		cityList.add(new City("", "定位"));
		for (City city : allCities) {
			// The text is trimmed, and "" is contained in every name, so an empty filter shows all
			// cities.
			if (city.getName().contains(text.trim())) {
				if (!letterIndex.containsKey(city.getLetter())) {
					// allCities comes grouped by initial, so the first match is the group's first
					// row. Positions count the placeholder, so the first city is row 1.
					letterIndex.put(city.getLetter(), cityList.size());
				}
				cityList.add(city);
			}
		}
		// Rebuilt after every filter to match the rows one for one.
		letters = new String[cityList.size()];
		for (int i = 0; i < letters.length; i++) {
			letters[i] = cityList.get(i).getLetter();
		}
		adapter.notifyDataSetChanged();
	}

	/** Registers the account with the chosen city; LoginHandler logs in when that succeeds. */
	void register(String city) {
		new RegisterThread(this, city).start();
	}

	/** The server login with the registered phone and password. */
	void login() {
		showWait(true);
		queue.add(new RegisterRequest(this, Request.Method.POST, ApiUrls.loginUrl,
				new RegisterResponseListener(this), new RegisterErrorListener(this)));
	}

	/** The chat login with the account the server gave. */
	void loginIm(String imUser, String imPwd) {
		isRequesting = true;
		ProgressDialog dialog = new ProgressDialog(this);
		// Touches outside cannot cancel the dialog; only the back key can.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new LoginCancelListener(this));
		dialog.setMessage(getString(R.string.Is_landing));
		dialog.show();
		EMChatManager.getInstance().login(imUser, imPwd, new LoginCallback(this, imUser, imPwd, dialog));
	}

	/** Keeps a chat contact in the local contact table. */
	void saveContact(String username, User user) {
		// The given username replaces whatever the User held.
		user.setUsername(username);
		new UserDao(this).saveContact(user);
	}

	static class ListAdapter extends BaseAdapter {
		final Activity01 activity;
		private final LayoutInflater inflater;

		ListAdapter(Activity01 activity) {
			this.activity = activity;
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			return activity.cityList.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.cityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids change with every filter.
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types keep the placeholder's holder from being recycled into a city row,
			// where the cast to RegisterItemHolder would fail.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Must agree with the position == 0 branch in getView.
			return position == 0 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position == 0) {
				RegisterListItemHolder holder;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item, null);
					holder = new RegisterListItemHolder(this);
					holder.layout = (LinearLayout) convertView;
					holder.nameView = (TextView) convertView.findViewById(R.id.title);
					holder.subtitleView = (TextView) convertView.findViewById(R.id.catalog);
					convertView.setTag(holder);
				} else {
					holder = (RegisterListItemHolder) convertView.getTag();
				}
				holder.subtitleView.setText("定位城市");
				holder.nameView.setText(activity.location);
				// A new listener is set each time the row is bound.
				holder.layout.setOnClickListener(new RegisterListItemClickListener(this));
				return convertView;
			}
			RegisterItemHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item, null);
				holder = new RegisterItemHolder(this);
				holder.nameView = (TextView) convertView.findViewById(R.id.title);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.catalog);
				convertView.setTag(holder);
			} else {
				holder = (RegisterItemHolder) convertView.getTag();
			}
			City city = activity.cityList.get(position);
			holder.nameView.setText(city.getName());
			holder.subtitleView.setText(city.getLetter());
			Integer first = activity.letterIndex.get(city.getLetter());
			// The initial shows only on its group's first row. With letterIndex "A" = 1, row 1
			// shows "A" while rows 2 and 3 of "A" hide it.
			holder.subtitleView.setVisibility(first != null && first.intValue() == position ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
