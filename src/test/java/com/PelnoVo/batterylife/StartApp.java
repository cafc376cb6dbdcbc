/*
 * Drives the app from its launcher entry and prints what it shows instead of asserting. The
 * battery status is sent as a sticky broadcast before the activity starts, so the info tab finds
 * it on creation. The output lists each info field by resource name, then each tool title after
 * switching tabs, and ends with the grid's child count.
 */
package com.PelnoVo.batterylife;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import android.widget.TextView;

import com.battools.saver260715.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// The host's part: starts the launcher activity, hands it a battery status as a device would and prints the screen.
// Run with: mvn test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The values are a full charge state the info tab can name: 80 of 100, AC plug, charging,
        // good health, 295 (29.5 degrees) and 4012 (4.01 volts).
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD).putExtra(BatteryManager.EXTRA_TEMPERATURE, 295)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4012));
        // The activity to start is taken from the package's launch intent rather than named
        // directly, so the run follows the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is handed to the activity, so it sees the same intent a home-screen
        // start would give it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        int[] info = {R.id.tvBatteryPresent, R.id.tvBatteryTecnology, R.id.tvBatteryPlug, R.id.tvBatteryHealth, R.id.tvBatteryStatus,
                R.id.tvBatteryCharge, R.id.tvBatteryVoltage, R.id.tvBatteryTemp, R.id.tvMacWifi};
        System.out.println("Battery info tab:");
        for (int id : info)
        {
            // getResourceEntryName turns each id into its declared name, such as tvBatteryCharge,
            // which serves as the printed label.
            System.out.println("  " + activity.getResources().getResourceEntryName(id) + ": " + ((TextView) activity.findViewById(id)).getText());
        }
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tools");
        // The tab switch attaches the tools fragment only when the main looper runs.
        shadowOf(activity.getMainLooper()).idle();
        ListView tools = (ListView) activity.findViewById(R.id.listView);
        System.out.println("Tools tab:");
        for (int i = 0; i < tools.getAdapter().getCount(); i++)
        {
            // Passing a null convertView builds a fresh row for each position. The cast matches
            // ToolsAdapter's TextView rows.
            System.out.println("  " + ((TextView) tools.getAdapter().getView(i, null, tools)).getText());
        }
        System.out.println("Grid cells: " + ((GridLayoutForceSizeCells) activity.findViewById(R.id.grid)).getChildCount());
    }
}
