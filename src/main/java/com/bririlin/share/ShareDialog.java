/*
 * The caller builds the popup, then sets the listener and content and optionally the activity
 * summary. It must call initShareViews before showing, because that is where the content view is
 * created. Every button tap goes through onClick, which shares for a platform button and then
 * always dismisses. share copies the content into ShareDialog's Platform.ShareParams, swaps in a
 * text-message body for ShortMessage, and hands the parameters to the named ShareSDK platform.
 */
package com.bririlin.share;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.bririlin.jianzhidaren.R;
import com.bririlin.model.ActivityDetails;

/**
 * Bottom popup with one button per share platform; a tap hands the content to that ShareSDK
 * platform, which reports to the PlatformActionListener.
 */
public class ShareDialog extends PopupWindow implements View.OnClickListener {

	private final Context context;
	private final boolean withActivityInfo;
	private final ActivityDetails detail;
	private PlatformActionListener platformActionListener;
	private ShareContent shareContent;
	private int shareType;
	private String activityInfo;

	/**
	 * @param withActivityInfo whether the text message carries the activity summary set by
	 *            setActivityInfo
	 */
	public ShareDialog(Context context, boolean withActivityInfo, ActivityDetails detail) {
		super(context);
		this.context = context;
		this.withActivityInfo = withActivityInfo;
		this.detail = detail;
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable, together with the transparent background
		// drawable, lets a touch outside the popup close it.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.platformActionListener = listener;
	}

	/**
	 * @param shareType a Platform share type, or 0 to leave the choice to the platform
	 */
	public void setShareContent(ShareContent content, int shareType) {
		this.shareContent = content;
		this.shareType = shareType;
	}

	/**
	 * Builds the activity summary sent by text message.
	 */
	public void setActivityInfo(String id, String title, int pay, int payType, String county, String startDate, int openPlaces) {
		StringBuilder sb = new StringBuilder();
		sb.append(title).append(";");
		// Pay types 0 to 4 append the amount with a unit; any other value writes "面议" with no
		// amount. For example, ("12","X",150,0,"A","B",3) gives
		// "X;150元/天;工作地点:A;工作时间:B;还差3人;编号12".
		switch (payType) {
		case 0:
			sb.append(pay).append("元/天");
			break;
		case 1:
			sb.append(pay).append("元/时");
			break;
		case 2:
			sb.append(pay).append("元/月");
			break;
		case 3:
			sb.append(pay).append("元/次");
			break;
		case 4:
			sb.append(pay).append("元/单");
			break;
		default:
			sb.append("面议");
			break;
		}
		sb.append(";工作地点:").append(county);
		sb.append(";工作时间:").append(startDate);
		sb.append(";还差").append(openPlaces).append("人");
		sb.append(";编号").append(id);
		activityInfo = sb.toString();
	}

	public void initShareViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.share_dialog, null);
		view.findViewById(R.id.share_wechat).setOnClickListener(this);
		view.findViewById(R.id.share_wechat_moments).setOnClickListener(this);
		view.findViewById(R.id.share_qq).setOnClickListener(this);
		view.findViewById(R.id.share_sina_weibo).setOnClickListener(this);
		view.findViewById(R.id.share_sms).setOnClickListener(this);
		view.findViewById(R.id.share_cancel).setOnClickListener(this);
		setContentView(view);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.share_wechat) {
			share("Wechat");
		} else if (id == R.id.share_wechat_moments) {
			share("WechatMoments");
		} else if (id == R.id.share_qq) {
			share("QQ");
		} else if (id == R.id.share_sina_weibo) {
			share("SinaWeibo");
		} else if (id == R.id.share_sms) {
			share("ShortMessage");
		}
		// This runs for every tap, cancel included, and for a platform it runs after share has
		// been started.
		dismiss();
	}

	private void share(String platformName) {
		// Without content nothing is shared and no listener is called, yet onClick still dismisses
		// the popup.
		if (shareContent == null) {
			return;
		}
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(shareContent.getTitle());
		// The same link is used both as the title link and as the page link.
		params.setTitleUrl(shareContent.getUrl());
		params.setUrl(shareContent.getUrl());
		params.setImageUrl(shareContent.getImageUrl());
		String text = shareContent.getText();
		if ("ShortMessage".equals(platformName)) {
			// The summary comes from the activity summary if one was requested and set, else from
			// the detail title, else from the content title. The link is appended after a space.
			String summary = withActivityInfo && activityInfo != null ? activityInfo
					: (detail != null ? detail.getTitle() : shareContent.getTitle());
			text = summary + " " + shareContent.getUrl();
		}
		params.setText(text);
		// Type 0 leaves the share type unset, so the platform picks its own.
		if (shareType != 0) {
			params.setShareType(shareType);
		}
		Platform platform = ShareSDK.getPlatform(context, platformName);
		// The listener may still be null here if setPlatformActionListener was never called.
		platform.setPlatformActionListener(platformActionListener);
		platform.share(params);
	}
}
