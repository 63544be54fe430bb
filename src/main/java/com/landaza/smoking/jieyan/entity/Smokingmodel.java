/*
 * LitePal row for one recorded cigarette. CyActivity fills both fields from DateUtils.getToday and
 * getNowTime before save(). Renaming a field renames its column.
 */
package com.landaza.smoking.jieyan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One cigarette: its day ("yyyy-MM-dd") and time ("yyyy-MM-dd HH:mm:ss").
 */
public class Smokingmodel extends LitePalSupport {
    private String date;
    private String xxdate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getXxdate() {
        return xxdate;
    }

    public void setXxdate(String xxdate) {
        this.xxdate = xxdate;
    }
}
