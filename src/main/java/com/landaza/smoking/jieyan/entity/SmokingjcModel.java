/*
 * LitePal row for the set-up, saved through LitePalSupport's save(). The five int fields read 0
 * until set. LitePal maps field names to column names, so renaming a field changes the stored
 * column.
 */
package com.landaza.smoking.jieyan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * The smoker's set-up: years smoked, cigarettes a day, price and size of a pack, tar per cigarette.
 */
public class SmokingjcModel extends LitePalSupport {
    private int age;
    private int daynum;
    private int money;
    private int hnum;
    private int jynum;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getDaynum() {
        return daynum;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getHnum() {
        return hnum;
    }

    public void setHnum(int hnum) {
        this.hnum = hnum;
    }

    public int getJynum() {
        return jynum;
    }

    public void setJynum(int jynum) {
        this.jynum = jynum;
    }
}
