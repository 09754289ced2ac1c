/*
 * Rating form with three groups of five stars plus a text comment. onClick turns each star into a
 * code from 1 to 15, and setRating records that group's score and repaints its stars. Submitting
 * checks that all three scores are set, then shows a wait state, disables the submit button and
 * adds a POST CommentRequest to queue, with response and error listeners built with this activity.
 * The activity id comes from the starting intent and the user id from stored preferences; changes
 * to the input text go to a CommentLengthWatcher.
 */
package com.bririlin.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.albefen.config.NetConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class MyCommentActivity extends BaseActivity implements OnClickListener
{
	private TextView backView;

	private ImageView group1Star1, group1Star2, group1Star3, group1Star4, group1Star5;
	private ImageView group2Star1, group2Star2, group2Star3, group2Star4, group2Star5;
	private ImageView group3Star1, group3Star2, group3Star3, group3Star4, group3Star5;

	/**
	 * Each array holds its group's stars in order, index 0 for star 1 through index 4 for star 5;
	 * setRating fills the first score entries.
	 */
	private ImageView[] group1Stars = new ImageView[5];
	ImageView[] group2Stars = new ImageView[5];
	ImageView[] group3Stars = new ImageView[5];
	/**
	 * A score of 0 means that group is still unrated; a tap sets it to a value from 1 to 5.
	 */
	int score1, score2, score3;
	TextView wordCountView;
	EditText commentInput;
	Button submitButton;
	private String requestUrl;
	SharedPreferences prefs;
	String userId;
	String activityId;

	/**
	 * Every star is stored at the array index matching its number and gets this activity as
	 * listener; commentInput is looked up separately in onCreate.
	 */
	private void bindViews()
	{
		group1Star1 = (ImageView) findViewById(R.id.group1Star1);
		group1Stars[0] = group1Star1;
		group1Star1.setOnClickListener(this);
		group1Star2 = (ImageView) findViewById(R.id.group1Star2);
		group1Stars[1] = group1Star2;
		group1Star2.setOnClickListener(this);
		group1Star3 = (ImageView) findViewById(R.id.group1Star3);
		group1Stars[2] = group1Star3;
		group1Star3.setOnClickListener(this);
		group1Star4 = (ImageView) findViewById(R.id.group1Star4);
		group1Stars[3] = group1Star4;
		group1Star4.setOnClickListener(this);
		group1Star5 = (ImageView) findViewById(R.id.group1Star5);
		group1Stars[4] = group1Star5;
		group1Star5.setOnClickListener(this);

		group2Star1 = (ImageView) findViewById(R.id.group2Star1);
		group2Stars[0] = group2Star1;
		group2Star1.setOnClickListener(this);
		group2Star2 = (ImageView) findViewById(R.id.group2Star2);
		group2Stars[1] = group2Star2;
		group2Star2.setOnClickListener(this);
		group2Star3 = (ImageView) findViewById(R.id.group2Star3);
		group2Stars[2] = group2Star3;
		group2Star3.setOnClickListener(this);
		group2Star4 = (ImageView) findViewById(R.id.group2Star4);
		group2Stars[3] = group2Star4;
		group2Star4.setOnClickListener(this);
		group2Star5 = (ImageView) findViewById(R.id.group2Star5);
		group2Stars[4] = group2Star5;
		group2Star5.setOnClickListener(this);

		group3Star1 = (ImageView) findViewById(R.id.group3Star1);
		group3Stars[0] = group3Star1;
		group3Star1.setOnClickListener(this);
		group3Star2 = (ImageView) findViewById(R.id.group3Star2);
		group3Stars[1] = group3Star2;
		group3Star2.setOnClickListener(this);
		group3Star3 = (ImageView) findViewById(R.id.group3Star3);
		group3Stars[2] = group3Star3;
		group3Star3.setOnClickListener(this);
		group3Star4 = (ImageView) findViewById(R.id.group3Star4);
		group3Stars[3] = group3Star4;
		group3Star4.setOnClickListener(this);
		group3Star5 = (ImageView) findViewById(R.id.group3Star5);
		group3Stars[4] = group3Star5;
		group3Star5.setOnClickListener(this);

		backView = (TextView) findViewById(R.id.backView);
		backView.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_submit_comment);
		submitButton.setOnClickListener(this);
		
		wordCountView = (TextView) findViewById(R.id.commentWordCount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_comment);
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		// The starting intent must carry an extras bundle; a missing activity_id becomes an empty
		// string.
		Bundle extras = getIntent().getExtras();
		activityId = extras.getString("activity_id", "");
		
		bindViews();
		// submitComment posts to this URL, so it must be set before the submit button is used; it
		// is always the comment endpoint.
		requestUrl = ApiUrls.COMMENT_URL;

		// The watcher is attached after bindViews, so wordCountView has already been looked up
		// when the text first changes.
		commentInput = (EditText) findViewById(R.id.commentInput);
		commentInput.addTextChangedListener(new CommentLengthWatcher(this));
	}

	/**
	 * Adds nothing beyond the base class.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Codes 1 to 5 belong to group 1, 6 to 10 to group 2 and 11 to 15 to group 3; the score is the
	 * code minus the group's offset of 0, 5 or 10. For example, code 8 sets score2 to 3, fills the
	 * stars at indexes 0 to 2 and empties 3 and 4. Tapping a lower star lowers the score, and a
	 * code outside 1 to 15 changes nothing.
	 */
	private void setRating(int starId)
	{
		switch (starId)
		{
		case 1:
			score1 = 1;
			for (int i = 0; i < group1Stars.length; i++)
			{
				if (i < 1)
				{
					group1Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group1Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 2:
			score1 = 2;
			for (int i = 0; i < group1Stars.length; i++)
			{
				if (i < 2)
				{
					group1Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group1Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 3:
			score1 = 3;
			for (int i = 0; i < group1Stars.length; i++)
			{
				if (i < 3)
				{
					group1Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group1Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 4:
			score1 = 4;
			for (int i = 0; i < group1Stars.length; i++)
			{
				if (i < 4)
				{
					group1Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group1Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		// With five of five stars every star is full, so no empty branch is needed.
		case 5:
			score1 = 5;
			for (int i = 0; i < group1Stars.length; i++)
			{
				group1Stars[i].setImageResource(R.drawable.com_fullstar);
			}
			break;
		case 6:
			score2 = 1;
			for (int i = 0; i < group2Stars.length; i++)
			{
				if (i < 1)
				{
					group2Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group2Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 7:
			score2 = 2;
			for (int i = 0; i < group2Stars.length; i++)
			{
				if (i < 2)
				{
					group2Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group2Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 8:
			score2 = 3;
			for (int i = 0; i < group2Stars.length; i++)
			{
				if (i < 3)
				{
					group2Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group2Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 9:
			score2 = 4;
			for (int i = 0; i < group2Stars.length; i++)
			{
				if (i < 4)
				{
					group2Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group2Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 10:
			score2 = 5;
			for (int i = 0; i < group2Stars.length; i++)
			{
				group2Stars[i].setImageResource(R.drawable.com_fullstar);
			}
			break;
		case 11:
			score3 = 1;
			for (int i = 0; i < group3Stars.length; i++)
			{
				if (i < 1)
				{
					group3Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group3Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 12:
			score3 = 2;
			for (int i = 0; i < group3Stars.length; i++)
			{
				if (i < 2)
				{
					group3Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group3Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 13:
			score3 = 3;
			for (int i = 0; i < group3Stars.length; i++)
			{
				if (i < 3)
				{
					group3Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group3Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 14:
			score3 = 4;
			for (int i = 0; i < group3Stars.length; i++)
			{
				if (i < 4)
				{
					group3Stars[i].setImageResource(R.drawable.com_fullstar);
				}
				else
				{
					group3Stars[i].setImageResource(R.drawable.com_emptystar);
				}
			}
			break;
		case 15:
			score3 = 5;
			for (int i = 0; i < group3Stars.length; i++)
			{
				group3Stars[i].setImageResource(R.drawable.com_fullstar);
			}
			break;
		}
	}

	/**
	 * Fails if any group is unrated: with scores 4, 0 and 5 it shows a toast and returns false,
	 * and nothing is sent.
	 */
	private boolean validateScores()
	{
		if ((score1 == 0) || score2 == 0 || score3 == 0)
		{
			showToast("请选择评分^_^");
			return false;
		}
		return true;
	}

	private void submitComment()
	{
		showWait(true);
		// Disabling the button keeps further taps from queuing another request; this method does
		// not turn it back on.
		submitButton.setClickable(false);
		CommentRequest request = new CommentRequest(this, 
				com.android.volley.Request.Method.POST, requestUrl, 
				new CommentResponseListener(this), new CommentErrorListener(this));
		queue.add(request);
		// The Volley policy waits NetConfig.TIMEOUT_SECONDS converted to milliseconds, retries
		// once, and grows the timeout on the retry by the default backoff multiplier.
		DefaultRetryPolicy retryPolicy = new 
				DefaultRetryPolicy(NetConfig.TIMEOUT_SECONDS * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		request.setRetryPolicy(retryPolicy);
	}
	
	@Override
	public void onClick(View v)
	{
		// Star ids map to setRating codes group by group, so group2Star1 becomes 6 and group3Star5
		// becomes 15.
		switch (v.getId())
		{
		case R.id.backView:
			finish();
			break;
		case R.id.group1Star1:
			setRating(1);
			break;
		case R.id.group1Star2:
			setRating(2);
			break;
		case R.id.group1Star3:
			setRating(3);
			break;
		case R.id.group1Star4:
			setRating(4);
			break;
		case R.id.group1Star5:
			setRating(5);
			break;
		case R.id.group2Star1:
			setRating(6);
			break;

		case R.id.group2Star2:
			setRating(7);
			break;

		case R.id.group2Star3:
			setRating(8);
			break;

		case R.id.group2Star4:
			setRating(9);
			break;

		case R.id.group2Star5:
			setRating(10);
			break;
		case R.id.group3Star1:
			setRating(11);
			break;
		case R.id.group3Star2:
			setRating(12);
			break;
		case R.id.group3Star3:
			setRating(13);
			break;
		case R.id.group3Star4:
			setRating(14);
			break;

		case R.id.group3Star5:
			setRating(15);
			break;
		case R.id.btn_submit_comment:
			// Sends only when validateScores passes; the text comment itself is not checked here.
			if (validateScores())
			{
				submitComment();
			}
			break;
		}
	}
}
