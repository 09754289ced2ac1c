/*
 * Serializable bean for one job listing with location, pay, headcount, status and flag fields.
 * Each field has a plain getter and setter with no validation, conversion or derived values. Every
 * field is a primitive or String, so default Java serialization writes all of them.
 */
package com.bririlin.model2;

import java.io.Serializable;

public class JobInfo implements Serializable {

	/**
	 * Fixed stream version id. Changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6037018118174777717L;
	/**
	 * The int code fields (accountType, payType, guarantee, insuranceStatus, compAuditStatus)
	 * accept any value. They default to 0 when a source never sets them.
	 */
	private int accountType;
	private String city;
	private String county;
	/**
	 * Pay is a whole int, so any fractional amount must be rounded before it is set.
	 */
	private int pay;
	private int guarantee;
	private int insuranceStatus;
	private String requireInfo;
	private String title;
	/**
	 * femaleCount, maleCount, headCount and confirmedCount are independent. Nothing here keeps
	 * them consistent with each other, so any total or remaining-slots figure must be computed and
	 * checked by the caller.
	 */
	private int femaleCount;
	private int confirmedCount;
	private int companyId;
	private int payType;
	private int maleCount;
	private int id;
	private int compAuditStatus;
	private String payForm;
	private int headCount;
	/**
	 * Distance is a plain int. 0 cannot be told apart from "never set".
	 */
	private int distance;
	/**
	 * publishTime and timeTag are raw strings with no parsing or format check here. They stay null
	 * until set.
	 */
	private String publishTime;
	/**
	 * urgent, apartSex, holidayFlag, recommendFlag and superJob are ints rather than booleans, so
	 * any value can be stored and readers must decide how to interpret them.
	 */
	private int urgent;
	private int apartSex;
	private int holidayFlag;
	private int recommendFlag;
	private int superJob;
	private String timeTag;

	public int getRecommendFlag() {
		return recommendFlag;
	}

	public void setRecommendFlag(int recommendFlag) {
		this.recommendFlag = recommendFlag;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public int getSuperJob() {
		return superJob;
	}

	public void setSuperJob(int superJob) {
		this.superJob = superJob;
	}

	public String getTimeTag() {
		return timeTag;
	}

	public void setTimeTag(String timeTag) {
		this.timeTag = timeTag;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPayForm() {
		return payForm;
	}

	public void setPayForm(String payForm) {
		this.payForm = payForm;
	}

	public int getHeadCount() {
		return headCount;
	}

	public void setHeadCount(int headCount) {
		this.headCount = headCount;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public int getPay() {
		return pay;
	}

	public void setPay(int pay) {
		this.pay = pay;
	}

	public int getGuarantee() {
		return guarantee;
	}

	public void setGuarantee(int guarantee) {
		this.guarantee = guarantee;
	}

	public int getInsuranceStatus() {
		return insuranceStatus;
	}

	public void setInsuranceStatus(int insuranceStatus) {
		this.insuranceStatus = insuranceStatus;
	}

	public String getRequireInfo() {
		return requireInfo;
	}

	public void setRequireInfo(String requireInfo) {
		this.requireInfo = requireInfo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getFemaleCount() {
		return femaleCount;
	}

	public void setFemaleCount(int femaleCount) {
		this.femaleCount = femaleCount;
	}

	public int getConfirmedCount() {
		return confirmedCount;
	}

	public void setConfirmedCount(int confirmedCount) {
		this.confirmedCount = confirmedCount;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getMaleCount() {
		return maleCount;
	}

	public void setMaleCount(int maleCount) {
		this.maleCount = maleCount;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCompAuditStatus() {
		return compAuditStatus;
	}

	public void setCompAuditStatus(int compAuditStatus) {
		this.compAuditStatus = compAuditStatus;
	}

	public int getUrgent() {
		return urgent;
	}

	public void setUrgent(int urgent) {
		this.urgent = urgent;
	}

	public int getApartSex() {
		return apartSex;
	}

	public void setApartSex(int apartSex) {
		this.apartSex = apartSex;
	}

	public int getHolidayFlag() {
		return holidayFlag;
	}

	public void setHolidayFlag(int holidayFlag) {
		this.holidayFlag = holidayFlag;
	}

}
