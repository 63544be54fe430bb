package com.landaza.smoking.jieyan.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landaza.smoking.jieyan.App;
import com.landaza.smoking.jieyan.entity.MyLifeModel;
import com.landaza.smoking.jieyan.service.MyLifeService;

import java.util.Calendar;

public final class LifeUtils {
    /**
     * The life left from now until the birthday plus the forecast age in years; null without a birthday.
     */
    public static MyLifeModel getLifeModel(Context context) {
        SpUtils spUtils = new SpUtils(context, "MyLife");
        String birthday = spUtils.getString("birthday", "");
        if (TextUtils.isEmpty(birthday)) {
            return null;
        }
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(spUtils.getInt("birthday_year", 0) + spUtils.getInt("forecast_age", 0),
                spUtils.getInt("birthday_month", 1) - 1, spUtils.getInt("birthday_day", 1));
        long minutes = (end.getTimeInMillis() - System.currentTimeMillis()) / 60000;
        long days = minutes / (24 * 60);
        return new MyLifeModel(birthday, days / 365, days * 12 / 365, days / 7, days, minutes / 60, minutes);
    }

    /**
     * After a first set-up: starts MyLifeService, whose every start counts again from the settings.
     */
    public static void initLifeData() {
        App.getContext().startService(new Intent(App.getContext(), MyLifeService.class));
    }
}
