/*
 * Shows the chat contact list. On each resume it rebuilds the rows from the app's in-memory
 * contact map, with the two fixed entries first and the other contacts after them, then asks the
 * server for those contacts' names and avatars. refreshContacts reads contactList, the server
 * records, and reorders the rows by the pinyin initial of those names. It also hands the adapter a
 * lookup map keyed by uid. A long press on a real contact offers deletion, which runs on a worker
 * thread behind a progress dialog.
 */
package com.bririlin.quanzi;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.ApplicationControl;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.ContactModel;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The contact list screen (a screen, despite its name): the friend requests and groups entries,
 * then the contacts sorted by the pinyin of their names, which the server gives with their
 * avatars. A long press deletes a contact.
 */
public class MyContactlistFragment extends BaseActivity {
	ContactAdapter contactAdapter;
	/**
	 * Server contact records for the current rows; cleared at every reload, before the new request
	 * is queued.
	 */
	List<ContactModel> contactList = new ArrayList<ContactModel>();
	InputMethodManager inputMethodManager;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_contact_list);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (ListView) findViewById(R.id.list);
		contactAdapter = new ContactAdapter(this, new ArrayList<User>());
		listView.setAdapter(contactAdapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
		listView.setOnTouchListener(new HideKeyboardTouchListener(this));
		registerForContextMenu(listView);
		findViewById(R.id.back_rl).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.iv_new_contact).setOnClickListener(new AddContactClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume picks up contact changes made while another screen was in
		// front.
		reloadContacts();
	}

	/** Shows the contacts of the in-memory contact list and asks the server for their names. */
	void reloadContacts() {
		Map<String, User> users = ApplicationControl.getInstance().getContactList();
		List<User> fixed = new ArrayList<User>();
		List<User> contacts = new ArrayList<User>();
		StringBuilder ids = new StringBuilder();
		// A null contact map leaves the adapter empty, and no request is sent.
		if (users != null) {
			for (User user : users.values()) {
				// The two fixed entries are kept apart so they stay on top; any other "item_" name
				// is dropped and never sent to the server.
				if ("item_new_friends".equals(user.getUsername()) || "item_groups".equals(user.getUsername())) {
					fixed.add(user);
				} else if (!user.getUsername().startsWith("item_")) {
					contacts.add(user);
					// Builds a comma list with no leading comma: users a, b, c give "a,b,c".
					ids.append(ids.length() == 0 ? "" : ",").append(user.getUsername());
				}
			}
		}
		// Users with no header get the initial of their IM name, so each contact has a header
		// before the HeaderComparator sort.
		for (User user : contacts)
			if (user.getHeader() == null)
				user.setHeader(headerOf(user.getUsername()));
		Collections.sort(contacts, new HeaderComparator());
		contactAdapter.clear();
		contactAdapter.addAll(fixed);
		contactAdapter.addAll(contacts);
		contactAdapter.notifyDataSetChanged();

		contactList.clear();
		// No request is sent when there are no real contacts, since ids would be empty.
		if (ids.length() > 0)
			queue.add(new ContactAvatarsRequest(ApiUrls.CONTACT_AVATARS, ids.toString(),
					new AvatarsResponseListener(this), new FragmentIgnoreErrorListener(this)));
	}

	/**
	 * Puts the names and avatars that arrived in contactList on the rows, ordered by the pinyin
	 * of the names.
	 */
	void refreshContacts() {
		Map<String, ContactModel> byUid = new HashMap<String, ContactModel>();
		for (ContactModel contact : contactList) {
			// namePinyin gets only the initial letter or "#", not a full spelling.
			contact.setNamePinyin(headerOf(contact.getName()));
			byUid.put(contact.getUid(), contact);
		}
		Collections.sort(contactList, new NamePinyinComparator());
		List<User> fixed = new ArrayList<User>();
		List<User> rest = new ArrayList<User>();
		Map<String, User> named = new HashMap<String, User>();
		// Splits the current rows into fixed entries, rows that have a server record and rows
		// without one.
		for (int i = 0; i < contactAdapter.getCount(); i++) {
			User user = contactAdapter.getItem(i);
			if (user.getUsername().startsWith("item_"))
				fixed.add(user);
			else if (byUid.containsKey(user.getUsername()))
				named.put(user.getUsername(), user);
			else
				rest.add(user);
		}
		contactAdapter.setContacts(byUid);
		contactAdapter.clear();
		contactAdapter.addAll(fixed);
		// Named rows follow contactList's sorted order; remove stops a uid listed twice in
		// contactList from adding the same row twice.
		for (ContactModel contact : contactList)
			if (named.containsKey(contact.getUid()))
				contactAdapter.add(named.remove(contact.getUid()));
		// Rows with no server record go last, in their earlier order.
		contactAdapter.addAll(rest);
		contactAdapter.notifyDataSetChanged();
	}

	/** The upper-case first letter of the pinyin of the name, "#" when it is no letter. */
	private String headerOf(String name) {
		if (TextUtils.isEmpty(name))
			return "#";
		// Only the first character is converted; a target of "zhang" gives "Z".
		String first = HanziToPinyin.getInstance().get(name.substring(0, 1)).get(0).target;
		if (TextUtils.isEmpty(first))
			return "#";
		String header = first.substring(0, 1).toUpperCase(Locale.getDefault());
		char c = header.charAt(0);
		// Anything outside A to Z, such as a digit, gives "#".
		return c < 'A' || c > 'Z' ? "#" : header;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		User user = contactAdapter.getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
		// Fixed entries get no menu item, so they can't be deleted.
		if (!user.getUsername().startsWith("item_"))
			menu.add(0, R.id.delete_contact, 0, R.string.chat_delete_contact);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_contact) {
			User user = contactAdapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
			ProgressDialog pd = new ProgressDialog(this);
			pd.setMessage(getString(R.string.chat_deleting));
			pd.setCanceledOnTouchOutside(false);
			pd.show();
			// The dialog is passed to DeleteUserRunnable; nothing in this class dismisses it.
			new Thread(new DeleteUserRunnable(this, user, pd)).start();
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
