/*
 * Serializable holder of two Strings, name and picture_1, and six ints (certification,
 * earnest_money, applied_count, broken_count, creditworthiness, is_first), each with a plain
 * getter and setter that stores the value unchanged.
 */
package com.rallano.model;

import java.io.Serializable;

public class UserInfo2 implements Serializable {

    /**
     * Fixed so older serialized instances stay readable while the fields remain compatible;
     * changing it breaks that.
     */
    private static final long serialVersionUID = -7890280011074802656L;
    private String name;
    private String picture_1;
    /**
     * These five ints share names with UserCredit fields, but nothing here copies or syncs values
     * between the two classes.
     */
    private int certification;
    private int earnest_money;
    private int applied_count;
    private int broken_count;
    private int creditworthiness;
    /**
     * is_first is an int, not a boolean; nothing here restricts it to 0 or 1, and it reads 0 until
     * set.
     */
    private int is_first;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture_1() {
        return picture_1;
    }

    public void setPicture_1(String picture_1) {
        this.picture_1 = picture_1;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public int getEarnest_money() {
        return earnest_money;
    }

    public void setEarnest_money(int earnest_money) {
        this.earnest_money = earnest_money;
    }

    public int getApplied_count() {
        return applied_count;
    }

    public void setApplied_count(int applied_count) {
        this.applied_count = applied_count;
    }

    public int getBroken_count() {
        return broken_count;
    }

    public void setBroken_count(int broken_count) {
        this.broken_count = broken_count;
    }

    public int getCreditworthiness() {
        return creditworthiness;
    }

    public void setCreditworthiness(int creditworthiness) {
        this.creditworthiness = creditworthiness;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }
}
