package com.bririlin.model;

import java.io.Serializable;

/**
 * A question asked about a job, with the company's answer if any.
 */
public class ActivityQuestion implements Serializable {

	private static final long serialVersionUID = 3263872624304660318L;
	/**
	 * The question time is stored as a string, as given.
	 */
	private String userName;
	private String picture;
	private String question;
	private String questionTime;
	/**
	 * The answer stays null until one is set, which covers unanswered questions.
	 */
	private String answer;

	public String getUserName() {
		return userName;
	}

	public String getPicture() {
		return picture;
	}

	public String getQuestion() {
		return question;
	}

	public String getQuestionTime() {
		return questionTime;
	}

	public String getAnswer() {
		return answer;
	}
}
