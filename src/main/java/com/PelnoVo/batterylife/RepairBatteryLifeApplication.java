/*
 * Keeps one analytics tracker per process, created on the first getTracker call and tagged with
 * the app name.
 */
package com.PelnoVo.batterylife;

import android.app.Application;

import unnamed.Analytics;
import unnamed.AnalyticsTracker;

public class RepairBatteryLifeApplication extends Application
{
    private AnalyticsTracker tracker = null;


    public final synchronized AnalyticsTracker getTracker(MainActivity mactivity)
    {
        // Because the method is synchronized, concurrent first calls create only one tracker, and
        // later calls ignore mactivity.
        if (tracker == null)
        {
            Analytics analytics = Analytics.getInstance(mactivity);
            analytics.appOptOut = false;
            Analytics.getDefault().initialize();
            tracker = analytics.newTracker();
            tracker.params.put("&an", "Repair Battery Life");
        }

        return tracker;
    }
}
