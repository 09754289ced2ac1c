/*
 * Serializable set of six int figures (certification, earnest_money, creditworthiness,
 * broken_count, applied_count, achievement), each exposed by a plain getter and setter with no
 * validation.
 */
package com.rallano.model;

import java.io.Serializable;

public class UserCredit implements Serializable{
    /**
     * A fixed value keeps earlier serialized instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 294890765889028043L;
    /**
     * Every field defaults to 0 until its setter runs, and setters accept any int, including
     * negatives; UserInfo2 reuses five of these names but is a separate class with no link to this
     * one.
     */
    private int certification;
    private int earnest_money;
    private int creditworthiness;
    private int broken_count;
    private int applied_count;
    private int achievement;


    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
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

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }
}
