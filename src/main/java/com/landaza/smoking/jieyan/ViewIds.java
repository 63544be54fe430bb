// The view ids that the screens look up, each the R.id of the same name.
package com.landaza.smoking.jieyan;

/**
 * Holds only static int constants. Screens and tests pass one to findViewById, and each name must
 * match an id declared in a layout for R.id to compile.
 */
public final class ViewIds {
    public static final int adContainer = R.id.adContainer;
    public static final int btnSave = R.id.btnSave;
    public static final int btnToMain = R.id.btnToMain;
    public static final int btn_next = R.id.btn_next;
    public static final int etSetDateForecastAge = R.id.etSetDateForecastAge;
    public static final int fl_container = R.id.fl_container;
    public static final int guide1RowFirst = R.id.guide1RowFirst;
    public static final int guide1RowSecond = R.id.guide1RowSecond;
    public static final int guide2RowFirst = R.id.guide2RowFirst;
    public static final int guide2RowSecond = R.id.guide2RowSecond;
    public static final int guide2RowThird = R.id.guide2RowThird;
    public static final int iv_submit = R.id.iv_submit;
    public static final int qib_syb = R.id.qib_syb;
    public static final int ruler_cysl = R.id.ruler_cysl;
    public static final int ruler_xyjg = R.id.ruler_xyjg;
    public static final int ruler_xynum = R.id.ruler_xynum;
    /**
     * topBar and topbar are two distinct ids that differ only in case. Use the one the layout in
     * question declares.
     */
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int tvJy = R.id.tvJy;
    public static final int tvMhzs = R.id.tvMhzs;
    public static final int tvMrcyl = R.id.tvMrcyl;
    public static final int tvSetDateBirthday = R.id.tvSetDateBirthday;
    public static final int tvXyjg = R.id.tvXyjg;
    public static final int tvYn = R.id.tvYn;
    public static final int tv_cymoney = R.id.tv_cymoney;
    public static final int tv_cynum = R.id.tv_cynum;
    public static final int tv_cysl = R.id.tv_cysl;
    public static final int tv_srjy = R.id.tv_srjy;
    public static final int tv_syb = R.id.tv_syb;
    public static final int tv_xyjg = R.id.tv_xyjg;
    public static final int tv_xynum = R.id.tv_xynum;
    public static final int webView = R.id.webView;
}
