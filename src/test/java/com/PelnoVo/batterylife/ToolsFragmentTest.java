/*
 * Robolectric tests for the tools tab. tap starts MainActivity, switches to the tools tab, clicks
 * one list row and returns the dialog that the click opens. The tests check the row titles, the
 * dialog's message and buttons, and the intent started by the positive button. One test registers
 * only a browser for the web address, so the web page opens instead of the store app.
 */
package com.PelnoVo.batterylife;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.battools.saver260715.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest
{
    /**
     * Set by tap, so each test can reach the activity after the click.
     */
    private MainActivity activity;


    private AlertDialog tap(int position)
    {
        activity = Robolectric.setupActivity(MainActivity.class);
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tools");
        shadowOf(activity.getMainLooper()).idle();
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        // Clicking a row is expected to open an AlertDialog, which is fetched as the latest one
        // shown.
        shadowOf(listView).performItemClick(position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }


    @Test
    public void listsTheToolsAndOpensTheStorePage()
    {
        AlertDialog dialog = tap(0);
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        // The adapter must give back the three tool titles in this order, so positions 0, 1 and 2
        // match them.
        String[] titles = {"Battery calibrator", "System information", "More apps to come"};
        for (int i = 0; i < titles.length; i++)
        {
            assertEquals(titles[i], ((TextView) listView.getAdapter().getView(i, null, listView)).getText().toString());
        }
        assertEquals(activity.getString(R.string.calibrator_item_description), shadowOf(dialog).getMessage().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Clicking the button queues the activity start, and the looper idle below lets it run
        // before the started intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.PelnoVo.advancedbatterycalibrator", started.getDataString());
    }


    @Test
    public void opensTheWebPageWhenNoStoreAppIsThere()
    {
        AlertDialog dialog = tap(1);
        String web = "https://play.google.com/store/apps/details?id=com.PelnoVo.SystemInfoIDPro";
        // With activity checks on, starting an intent that nothing resolves throws. The market
        // intent therefore fails, and only the web intent registered below can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The ResolveInfo is matched to exactly this ACTION_VIEW intent with the web address, so
        // nothing resolves any other intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(web, started.getDataString());
        // A single started activity is expected: the market intent that failed must not be
        // recorded as a second one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }


    @Test
    public void moreAppsToComeOffersCancelAlone()
    {
        AlertDialog dialog = tap(2);
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The last row offers no store page, so its dialog hides the positive button and keeps
        // only Cancel.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
    }
}
