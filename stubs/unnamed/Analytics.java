package unnamed;

import android.content.Context;

// Stand-in for the outside analytics service: it hands out trackers and sends nothing anywhere.
public class Analytics
{
    private static Analytics instance = null;
    public boolean appOptOut = false;


    public static synchronized Analytics getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new Analytics();
        }
        return instance;
    }


    public static Analytics getDefault()
    {
        return instance;
    }


    public void initialize()
    {
    }


    public AnalyticsTracker newTracker()
    {
        return new AnalyticsTracker();
    }
}
