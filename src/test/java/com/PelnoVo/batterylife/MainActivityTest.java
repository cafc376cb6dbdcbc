/*
 * Robolectric tests for MainActivity. They cover the two tabs, the tracker the application hands
 * out, the grid's first-start cell discovery with its saved count, reuse of a saved count, and the
 * cell reset on resume. paths() is also shared with AppDataTest so that every test reads and
 * writes the same file the activity uses.
 */
package com.PelnoVo.batterylife;

import android.graphics.Color;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.PelnoVo.batterydoctorrepair.AppData;
import com.battools.saver260715.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AnalyticsTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Builds the same single-file path set that MainActivity.onCreate builds, so the test's reads
     * and writes hit the activity's file.
     */
    public static ArrayList<ArrayList<String>> paths()
    {
        ArrayList<ArrayList<String>> paths = new ArrayList<ArrayList<String>>();
        paths.add(new ArrayList<String>(Collections.singletonList(AppData.serializationFile)));
        return paths;
    }


    @Test
    public void startsWithTwoTabsAndTheGrid()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FragmentTabHost tabHost = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        // "info" is the first tab added, so it is the one shown at start.
        assertEquals("info", tabHost.getCurrentTabTag());
        assertTrue(activity.findViewById(R.id.tvBatteryPresent).isShown());
        tabHost.setCurrentTabByTag("tools");
        // Running the looper lets the tab switch attach the tools fragment, so that its list view
        // can be found.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("tools", tabHost.getCurrentTabTag());
        assertTrue(activity.findViewById(R.id.listView) instanceof ListView);
        assertTrue(activity.findViewById(R.id.grid).isShown());
    }


    @Test
    public void trackerIsMadeOnceWithTheAppName()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RepairBatteryLifeApplication app = (RepairBatteryLifeApplication) activity.getApplication();
        AnalyticsTracker tracker = app.getTracker(activity);
        assertSame(tracker, app.getTracker(activity));
        // getTracker must give back the same tracker on repeated calls, with the app name stored
        // under the "&an" key.
        assertEquals("Repair Battery Life", tracker.params.get("&an"));
    }


    @Test
    public void firstStartFillsTheGridAndKeepsTheCount()
    {
        // No saved state means this is a first start, so the posted runnable takes the
        // cell-discovery branch.
        assertNull(AppData.deserialize(RuntimeEnvironment.getApplication(), paths()));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridLayoutForceSizeCells grid = (GridLayoutForceSizeCells) activity.findViewById(R.id.grid);
        View cell = grid.getChildAt(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cell.getLayoutParams();
        int columns = grid.getColumnCount();
        // Each cell has a margin of 2 on each side, so 4 pixels per column are taken out before
        // the width is split. For example, width 480 with 8 columns gives (480-32)/8 = 56 per
        // cell. A height of 300 then fits 300/56 = 5 rows, so the count is 8*5 = 40. All of these
        // divisions are integer divisions.
        assertEquals(columns * (grid.getHeight() / ((grid.getWidth() - 2 * 2 * columns) / columns)), grid.cellCount);
        // The grid must hold exactly as many child views as its computed count.
        assertEquals(grid.cellCount, grid.getChildCount());
        assertEquals(lp.width, lp.height);
        assertEquals(2, lp.leftMargin);
        assertEquals(R.drawable.unckecked_block_shape_new, shadowOf(cell.getBackground()).getCreatedFromResId());

        // A state saved by the posted runnable must already be readable when setupActivity
        // returns, with the discovered count and the cleared flag.
        AppData saved = AppData.deserialize(activity, paths());
        assertEquals(grid.cellCount, saved.getCellCount());
        assertFalse(saved.getNeedsCellDiscovery());
    }


    @Test
    public void laterStartShowsTheKeptCount()
    {
        // A saved count of 12 with discovery turned off sends MainActivity down the branch that
        // passes 12 straight to setParams.
        AppData appData = new AppData();
        appData.setCellCount(12);
        appData.setNeedsCellDiscovery(false);
        appData.serialize(RuntimeEnvironment.getApplication(), paths());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridLayoutForceSizeCells grid = (GridLayoutForceSizeCells) activity.findViewById(R.id.grid);
        assertEquals(12, grid.getChildCount());
    }


    @Test
    public void resumeUnchecksTheCells()
    {
        // The controller is kept, rather than just the activity, so that the lifecycle can be
        // driven again later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GridLayoutForceSizeCells grid = (GridLayoutForceSizeCells) controller.get().findViewById(R.id.grid);
        grid.getChildAt(3).setBackgroundColor(Color.RED);
        // Pausing and then resuming calls onResume, which resets the cell changed above.
        controller.pause().resume();
        assertEquals(R.drawable.unckecked_block_shape_new, shadowOf(grid.getChildAt(3).getBackground()).getCreatedFromResId());
    }
}
