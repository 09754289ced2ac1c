/*
 * Shows each stored invitation message and lets a pending friend request be answered. getView uses
 * the group name as the title for group messages and the sender's name otherwise. It shows the
 * buttons only for BEINVITEED and maps the other statuses to fixed strings. A button reaches
 * answer through InviteActionListener. answer calls the contact manager, then updates the message
 * in memory and in its database row and redraws, so the buttons disappear and the status text
 * shows.
 */
package com.easemob.chatuidemo.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bririlin.jianzhidaren.R;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteMessage.InviteMesageStatus;

import java.util.List;

/**
 * Rows of received friend requests and group notices; a pending friend request shows agree and
 * refuse buttons.
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {
	private final InviteMessgeDao messgeDao;
	/**
	 * Passing this lets UserNames redraw the rows when a sender's name arrives.
	 */
	private final UserNames names = new UserNames(this);

	public NewFriendsMsgAdapter(Context context, List<InviteMessage> objects) {
		super(context, R.layout.row_invite_msg, objects);
		// Uses the shared DbOpenHelper, so it writes to the same table NewFriendsMsgActivity read.
		messgeDao = new InviteMessgeDao(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(getContext(), R.layout.row_invite_msg, null);
		InviteMessage msg = getItem(position);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		TextView reasonView = (TextView) convertView.findViewById(R.id.message);
		TextView statusView = (TextView) convertView.findViewById(R.id.status_tv);
		Button agreeButton = (Button) convertView.findViewById(R.id.btn_agree);
		Button refuseButton = (Button) convertView.findViewById(R.id.btn_refuse);

		// A null groupId marks a friend request; any other message is titled with its group name.
		nameView.setText(msg.getGroupId() == null ? names.of(msg.getFrom()) : msg.getGroupName());
		reasonView.setText(msg.getReason());
		boolean pending = msg.getStatus() == InviteMesageStatus.BEINVITEED;
		agreeButton.setVisibility(pending ? View.VISIBLE : View.GONE);
		refuseButton.setVisibility(pending ? View.VISIBLE : View.GONE);
		// New listeners are made on every bind, so a recycled row's buttons always act on the
		// message now in that row.
		agreeButton.setOnClickListener(new InviteActionListener(this, msg, true));
		refuseButton.setOnClickListener(new InviteActionListener(this, msg, false));
		// BEINVITEED falls to the default and gets no text, because its row shows the buttons
		// instead.
		switch (msg.getStatus()) {
		case AGREED:
			statusView.setText(R.string.chat_invite_agreed);
			break;
		case REFUSED:
			statusView.setText(R.string.chat_invite_refused);
			break;
		case BEAGREED:
			statusView.setText(R.string.chat_invite_beagreed);
			break;
		case BEAPPLYED:
			statusView.setText(R.string.chat_invite_beapplyed);
			break;
		default:
			statusView.setText("");
			break;
		}
		return convertView;
	}

	/** Agrees to or refuses the friend request and stores its new status. */
	void answer(InviteMessage msg, boolean agree) {
		try {
			// The contact manager is called first; if it throws, the status and the row stay as
			// they were and a toast shows the error.
			if (agree)
				EMContactManager.getInstance().acceptInvitation(msg.getFrom());
			else
				EMContactManager.getInstance().refuseInvitation(msg.getFrom());
			msg.setStatus(agree ? InviteMesageStatus.AGREED : InviteMesageStatus.REFUSED);
			ContentValues values = new ContentValues();
			// The status is stored as the enum's ordinal, the same way InviteMessgeDao saves and
			// reads it; reordering the enum constants would change what the stored rows mean.
			values.put(InviteMessgeDao.COLUMN_NAME_STATUS, msg.getStatus().ordinal());
			messgeDao.updateMessage(msg.getId(), values);
			// msg is the same object held in the adapter's list, so this redraw already shows the
			// new status.
			notifyDataSetChanged();
		} catch (Exception e) {
			Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
