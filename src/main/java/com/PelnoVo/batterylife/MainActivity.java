/*
 * The main screen: it loads saved app state, builds an info tab and a tools tab, and sizes the
 * cell grid once the grid has a size. onCreate reads AppData through the one path set in paths and
 * falls back to a fresh AppData when nothing could be read. A runnable posted to the grid then
 * does one of two things: on a first run it lets the grid work out its own cell count and saves
 * that count, and on later runs it reuses the saved count. onResume resets the grid's cells.
 */
package com.PelnoVo.batterylife;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.PelnoVo.batterydoctorrepair.AppData;
import com.battools.saver260715.R;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity
{
    private AppData appData = null;
    /**
     * A list of path sets that holds a single set with the serialization file, so the save in the
     * posted runnable goes back to the same place the read came from.
     */
    private ArrayList<ArrayList<String>> paths = new ArrayList<ArrayList<String>>();
    private GridLayoutForceSizeCells grid = null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((RepairBatteryLifeApplication) getApplication()).getTracker(this);

        ArrayList<String> pathSet = new ArrayList<String>();
        pathSet.add(AppData.serializationFile);
        paths.add(pathSet);
        appData = AppData.deserialize(this, paths);
        if (appData == null)
        {
            appData = new AppData();
        }

        FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.addTab(tabHost.newTabSpec("info").setIndicator(getString(R.string.battery_info)), InfoFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tools").setIndicator(getString(R.string.tools)), ToolsFragment.class, null);

        grid = (GridLayoutForceSizeCells) findViewById(R.id.grid);
        // The runnable is posted so that it runs after onCreate returns, once the grid has a real
        // width and height. Read here in onCreate, both would still be 0.
        grid.post(new Runnable()
        {
            @Override
            public final void run()
            {
                // On a first run, passing 0 lets the grid compute its cell count from its size.
                // The count is then stored and the flag is cleared, so later starts take the else
                // branch.
                if (appData.getNeedsCellDiscovery())
                {
                    grid.setParams(0, grid.getColumnCount(), grid.getWidth(), grid.getHeight());
                    appData.setCellCount(grid.cellCount);
                    appData.setNeedsCellDiscovery(false);
                    appData.serialize(MainActivity.this, paths);
                }
                else
                {
                    grid.setParams(appData.getCellCount(), grid.getColumnCount(), grid.getWidth(), grid.getHeight());
                }
            }
        });
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so cells changed while the screen was away return to their
        // unchecked look, as MainActivityTest checks.
        grid.resetCells();
    }


    // The device's short ID, from its build fields, in groups split by '-'
    public String getFormattedKey()
    {
        // %08X prints the int hash as 8 uppercase hex digits, with a negative hash printed in
        // two's complement. For example, a hash of -1 becomes "FFFFFFFF", which is returned as
        // "FFFF-FFFF".
        String key = String.format("%08X", (Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT).hashCode());
        return key.substring(0, 4) + "-" + key.substring(4);
    }
}
