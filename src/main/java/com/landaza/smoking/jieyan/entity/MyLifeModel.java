/*
 * Immutable snapshot that LifeUtils.getLifeModel builds from a single minute count. Each field is
 * the same whole span truncated to its unit, not one part of a breakdown. For example, 3000
 * minutes left gives 50 hours, 2 days and 0 weeks. All values go negative once the end date has
 * passed.
 */
package com.landaza.smoking.jieyan.entity;

/**
 * The birthday and the life left, counted whole in each unit.
 */
public class MyLifeModel {
    private final String birthday;
    private final long lifeYear;
    private final long lifeMonth;
    private final long lifeWeek;
    private final long lifeDay;
    private final long lifeHour;
    private final long lifeMinute;

    /**
     * Arguments run from the largest unit to the smallest: year, month, week, day, hour, minute.
     */
    public MyLifeModel(String birthday, long lifeYear, long lifeMonth, long lifeWeek, long lifeDay, long lifeHour, long lifeMinute) {
        this.birthday = birthday;
        this.lifeYear = lifeYear;
        this.lifeMonth = lifeMonth;
        this.lifeWeek = lifeWeek;
        this.lifeDay = lifeDay;
        this.lifeHour = lifeHour;
        this.lifeMinute = lifeMinute;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getLifeYear() {
        return lifeYear;
    }

    public long getLifeMonth() {
        return lifeMonth;
    }

    public long getLifeWeek() {
        return lifeWeek;
    }

    public long getLifeDay() {
        return lifeDay;
    }

    public long getLifeHour() {
        return lifeHour;
    }

    public long getLifeMinute() {
        return lifeMinute;
    }
}
