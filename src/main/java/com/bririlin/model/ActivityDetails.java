/*
 * Holds the details of one activity as a serializable bean of private fields, each with a getter
 * and setter that store or return the value unchanged, with no checks or conversion. Counts, flags
 * and status codes are ints; dates, address and fee text are Strings; company info, consult list
 * and tags are references to other objects. No field is derived from another: confirmedCount, for
 * example, is stored as given and is not summed from confirmedMalecount and confirmedFemaleCount.
 */
package com.bririlin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情
 *
 */
public class ActivityDetails implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2522717211224657164L;
    private int source;
    //活动类型
    private String type;
    private String title;
    /**
     * One of four separate int status fields, along with applyStatus, companyActivityStatus and
     * status; setting one never changes another.
     */
    private int activityStatus;
    //活动时间
    private int isStart;
    /**
     * Like isStart, an int rather than a boolean, so any value can be stored; the class itself
     * never checks for 0 or 1.
     */
    private int isEnd;
    //地址
    private String address;
    //截至日期
    private String endDate;
    //参与人数
    private int applyCount;
    /**
     * An int flag with no range check; it is 0 until set.
     */
    private  int canPhone;
    //是否收费
    private int pay;
    //费用
    private String payForm;
    private int headCount;
    //参与者人参与条件
    private String requireInfo;
    //分房方式
    private int apartSex;
    private int viewCount;
    private int applyStatus;
    //男旅行者人数/总人数
    private int maleCount;
    /**
     * Stored on its own alongside maleCount; headCount and applyCount are not computed from these
     * two.
     */
    private int femaleCount;
    //确认男/女旅行者人数/总人数
    private int confirmedMalecount;
    private int confirmedFemaleCount;
    /**
     * Set directly, not recomputed when either confirmed count changes; e.g. after setting 2 and 3
     * it stays 0 until set to 5.
     */
    private int confirmedCount;
    /**
     * For an instance to serialize, the referenced CompanyInfo must also be Serializable or null,
     * or else writeObject throws NotSerializableException; the same holds for consultList.
     */
    private CompanyInfo companyInfo;
    /**
     * Kept and returned as the same List reference, so changes made through getTagList() show up
     * in this object; null when never set.
     */
    private List<String> tagList;
    private int companyActivityStatus;
    private int unReadMessage;
    /**
     * Defaults to 0 when never set, so a 0 cannot be told apart from a missing id.
     */
    private int activityId;
    private ConsultList consultList;
    private int status;
    //出行时间
    private String startDate;
    //地区
    private String city;
    /**
     * Independent of city; setting one leaves the other as it was.
     */
    private String county;

    public int getCanPhone() {
        return canPhone;
    }

    public void setCanPhone(int canPhone) {
        this.canPhone = canPhone;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public ConsultList getConsultList() {
        return consultList;
    }

    public void setConsultList(ConsultList consultList) {
        this.consultList = consultList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public int getUnReadMessage() {
        return unReadMessage;
    }

    public void setUnReadMessage(int unReadMessage) {
        this.unReadMessage = unReadMessage;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPayForm() {
        return payForm;
    }

    public void setPayForm(String payForm) {
        this.payForm = payForm;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getCompanyActivityStatus() {
        return companyActivityStatus;
    }

    public void setCompanyActivityStatus(int companyActivityStatus) {
        this.companyActivityStatus = companyActivityStatus;
    }

    public int getConfirmedCount() {
        return confirmedCount;
    }

    public void setConfirmedCount(int confirmedCount) {
        this.confirmedCount = confirmedCount;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Declared among the accessors instead of with the other fields; where it sits has no effect,
     * and it is serialized like every other instance field.
     */
    private int payType;

    public int getMaleCount() {
        return maleCount;
    }

    public void setMaleCount(int maleCount) {
        this.maleCount = maleCount;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getHeadCount() {
        return headCount;
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Declared after its accessors; like the other int flags it defaults to 0.
     */
    private int isCollect;

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getRequireInfo() {
        return requireInfo;
    }

    public void setRequireInfo(String requireInfo) {
        this.requireInfo = requireInfo;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getConfirmedMalecount() {
        return confirmedMalecount;
    }

    /**
     * The accessor names keep the field's lower-case c, so tools that map by field or accessor
     * name see the property confirmedMalecount, unlike confirmedFemaleCount.
     */
    public void setConfirmedMalecount(int confirmedMalecount) {
        this.confirmedMalecount = confirmedMalecount;
    }

    public int getConfirmedFemaleCount() {
        return confirmedFemaleCount;
    }

    public void setConfirmedFemaleCount(int confirmedFemaleCount) {
        this.confirmedFemaleCount = confirmedFemaleCount;
    }

    public int getApartSex() {
        return apartSex;
    }

    public void setApartSex(int apartSex) {
        this.apartSex = apartSex;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * Declared after its accessors; held separately from companyInfo, so it is not read from that
     * object.
     */
    private int companyId;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
