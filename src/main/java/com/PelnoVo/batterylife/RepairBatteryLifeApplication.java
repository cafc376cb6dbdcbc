package com.PelnoVo.batterylife;

import android.app.Application;
import android.text.TextUtils;

import unnamed.Analytics;
import unnamed.AnalyticsTracker;

public class RepairBatteryLifeApplication extends Application
{
    private AnalyticsTracker tracker = null;


    public final synchronized AnalyticsTracker getTracker(MainActivity mactivity)
    {
        if (tracker == null)
        {
            Analytics analytics = Analytics.getInstance(mactivity);
            analytics.appOptOut = false;
            Analytics.getDefault().initialize();
            tracker = analytics.newTracker();
            AnalyticsTracker t = tracker;
            if (!TextUtils.isEmpty("&an"))
            {
                t.params.put("&an", "Repair Battery Life");
            }
        }

        return tracker;
    }
}
