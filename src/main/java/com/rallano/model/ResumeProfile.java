/*
 * Holds a resume as read-only values: sex, age, birthdate, education and school, height, a health
 * record value, a ResumeSummary and six picture strings with a count. There are no setters or
 * constructor arguments, so each field keeps its Java default (0 or null) unless something fills
 * it from outside, for example by reflection.
 */
package com.rallano.model;

import java.io.Serializable;

/**
 * The resume as the resume editor loads it.
 */
public class ResumeProfile implements Serializable {

	private static final long serialVersionUID = 2198203114209358286L;
	private int sex;
	private int age;
	private String birthdate;
	private String education;
	private String graduate;
	private int height;
	private int health_record;
	private ResumeSummary experience;
	/**
	 * Stored on its own; nothing here ties it to how many of picture_1 to picture_6 are non-null.
	 */
	private int pic_count;
	private String picture_1;
	private String picture_2;
	private String picture_3;
	private String picture_4;
	private String picture_5;
	private String picture_6;

	public int getSex() {
		return sex;
	}

	public int getAge() {
		return age;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public String getEducation() {
		return education;
	}

	public String getGraduate() {
		return graduate;
	}

	public int getHeight() {
		return height;
	}

	public int getHealth_record() {
		return health_record;
	}

	public ResumeSummary getExperience() {
		return experience;
	}

	public int getPic_count() {
		return pic_count;
	}

	public String getPicture_1() {
		return picture_1;
	}

	public String getPicture_2() {
		return picture_2;
	}

	public String getPicture_3() {
		return picture_3;
	}

	public String getPicture_4() {
		return picture_4;
	}

	public String getPicture_5() {
		return picture_5;
	}

	public String getPicture_6() {
		return picture_6;
	}
}
