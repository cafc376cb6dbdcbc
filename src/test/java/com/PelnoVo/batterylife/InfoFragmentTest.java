/*
 * Robolectric tests for the battery info tab. Each test plants a sticky battery broadcast with
 * fixed level, scale, technology, temperature and voltage, plus the presence, plug, health and
 * status under test. It then starts MainActivity and reads the text views back by id. The first
 * test covers values that the tab names. The second covers values it reports as No or Unknown.
 */
package com.PelnoVo.batterylife;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.battools.saver260715.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest
{
    private MainActivity startWithBattery(boolean present, int plugged, int health, int status)
    {
        // The level of 45 and scale of 100 give "45%". A voltage of 4123 and a temperature of 301
        // are raw integers, which the tab shows as 4.12 and 30.1.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PRESENT, present).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_TEMPERATURE, 301)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123);
        // A sticky broadcast stays stored, so a receiver registered later by the started activity
        // still gets this status at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        return Robolectric.setupActivity(MainActivity.class);
    }


    private static String text(MainActivity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    @Test
    public void showsTheBatteryStatus()
    {
        MainActivity activity = startWithBattery(true, BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("Yes", text(activity, R.id.tvBatteryPresent));
        assertEquals("Li-ion", text(activity, R.id.tvBatteryTecnology));
        assertEquals("USB", text(activity, R.id.tvBatteryPlug));
        assertEquals("Good", text(activity, R.id.tvBatteryHealth));
        assertEquals("Charging", text(activity, R.id.tvBatteryStatus));
        assertEquals("45%", text(activity, R.id.tvBatteryCharge));
        // 4123 shown as "4.12 v" means millivolts are divided by 1000 and shown with two decimals.
        assertEquals("4.12 v", text(activity, R.id.tvBatteryVoltage));
        // 301 shown as "30.1º" means the temperature is in tenths of a degree.
        assertEquals("30.1º", text(activity, R.id.tvBatteryTemp));
        // The view with id tvMacWifi shows the key from getFormattedKey.
        assertEquals(activity.getFormattedKey(), text(activity, R.id.tvMacWifi));
    }


    @Test
    public void showsNoAndUnknownForValuesItDoesNotName()
    {
        // Wireless, cold and unknown are values the tab does not name, so each one should come out
        // as "Unknown".
        MainActivity activity = startWithBattery(false, BatteryManager.BATTERY_PLUGGED_WIRELESS,
                BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // The platform's "no" string is compared rather than a literal, so the check follows that
        // resource's text, whereas the true case expects a literal "Yes".
        assertEquals(activity.getString(android.R.string.no), text(activity, R.id.tvBatteryPresent));
        assertEquals("Unknown", text(activity, R.id.tvBatteryPlug));
        assertEquals("Unknown", text(activity, R.id.tvBatteryHealth));
        assertEquals("Unknown", text(activity, R.id.tvBatteryStatus));
    }
}
