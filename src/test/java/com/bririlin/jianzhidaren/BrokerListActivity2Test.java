package com.bririlin.jianzhidaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrokerListActivity2Test {

	@Test
	public void followsABrokerFromTheListAndItsDetailShowsIt() throws Exception {
		Screens.backend();
		Screens.register("13740000001", "关注者", "abc123");
		BrokerListActivity2 list = Robolectric.buildActivity(BrokerListActivity2.class).setup().get();
		Screens.settle(1000);
		ListView listView = (ListView) list.findViewById(R.id.list_view);
		View row = listView.getChildAt(1);
		assertTrue(Screens.texts(row), Screens.texts(row).contains("深圳乐活人力") && Screens.texts(row).contains("(0粉丝)"));
		// the follow icon of the first broker
		row.findViewById(2131362999).performClick();
		Screens.settle(1000);
		assertTrue(Screens.texts(listView.getChildAt(1)).contains("(1粉丝)"));

		// the broker's detail, fetched anew, knows the user follows it
		listView.performItemClick(listView.getChildAt(1), 1, 0);
		Activity detail = Screens.next();
		assertTrue(detail instanceof BrokerDetailActivity2);
		Screens.settle(1000);
		String texts = Screens.texts(detail);
		assertTrue(texts, texts.contains("深圳乐活人力"));
		assertEquals("取消关注", ((TextView) detail.findViewById(R.id.follow_button_text)).getText().toString());
		assertEquals("1", ((TextView) detail.findViewById(R.id.txt_fans_count)).getText().toString());
		// unfollow and follow again on the broker's page
		detail.findViewById(R.id.layout_activities).performClick();
		Screens.settle(1000);
		assertEquals("加关注", ((TextView) detail.findViewById(R.id.follow_button_text)).getText().toString());
		assertEquals("0", ((TextView) detail.findViewById(R.id.txt_fans_count)).getText().toString());
		detail.findViewById(R.id.layout_activities).performClick();
		Screens.settle(1000);
		assertEquals("取消关注", ((TextView) detail.findViewById(R.id.follow_button_text)).getText().toString());
		assertEquals("1", ((TextView) detail.findViewById(R.id.txt_fans_count)).getText().toString());
		// 加好友 sends the broker's chat account a friend request
		detail.findViewById(R.id.bottom_layout).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		Screens.settle(1000);
		assertEquals("发送请求成功,等待对方验证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// the broker accepts (the enterprise app's part): the page, opened again, offers 发起会话, which opens the chat
		Screens.post(com.bririlin.api.ApiUrls.HOST + backend.BackendServer.COMPANY_ACCEPT_FRIEND,
				"company_id=11&user_id=" + detail.getSharedPreferences("jrdr.setting", 0).getString("userId", ""));
		detail = Robolectric.buildActivity(BrokerDetailActivity2.class, new Intent().putExtra("company_id", 11)).setup().get();
		Screens.settle(1000);
		assertEquals("发起会话", ((TextView) detail.findViewById(R.id.friend_button_text)).getText().toString());
		detail.findViewById(R.id.bottom_layout).performClick();
		Activity chat = Screens.next();
		((android.widget.EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好，还招人吗？");
		chat.findViewById(R.id.btn_send).performClick();
		Screens.settle(500);
		assertEquals(com.easemob.chat.EMMessage.Status.SUCCESS,
				com.easemob.chat.EMChatManager.getInstance().getConversation("c11").getLastMessage().status);

		// the company page the chat links to shows the same broker
		Activity company = Robolectric.buildActivity(BrokerDetailActivity.class,
				new Intent().putExtra("companyId", "11")).setup().get();
		Screens.settle(1000);
		assertTrue(Screens.texts(company), Screens.texts(company).contains("深圳乐活人力"));
		// a broker who is not yet a friend: the chat button asks first, in a dialog that shows its words
		Activity other = Robolectric.buildActivity(BrokerDetailActivity.class, new Intent().putExtra("companyId", "12")).setup().get();
		Screens.settle(1000);
		other.findViewById(R.id.siFriend).performClick();
		String ask = Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog());
		assertTrue(ask, ask.contains("留言") && ask.contains("确 定"));
	}

	@Test
	public void aLoadMoreThatFailsStopsAndTheNextOneAsksForTheSamePage() throws Exception {
		Screens.backend();
		org.robolectric.android.controller.ActivityController<BrokerListActivity2> controller =
				Robolectric.buildActivity(BrokerListActivity2.class);
		controller.get().pageSize = 1; // 深圳 has two brokers: two pages
		BrokerListActivity2 list = controller.setup().get();
		Screens.settle(1000);
		ListView listView = (ListView) list.findViewById(R.id.list_view);
		assertTrue(Screens.clickText(listView, "查看更多"));
		// the network fails: the request is lost and Volley reports the error
		com.bririlin.callback.RequestHelper.cancelAll(list);
		new BrokerListCallback(list).requestError(new com.android.volley.VolleyError());
		assertTrue(Screens.clickText(listView, "查看更多"));
		Screens.settle(1000);
		assertEquals(2, list.items.size());
		assertEquals("南山家教中心", list.items.get(1).getName());
	}
}
