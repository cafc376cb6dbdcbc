/*
 * Robolectric tests that AppData survives a save and reload through the same path set MainActivity
 * uses. saveAndCheck gives many fields distinctive values and checks that the configuration file
 * appears only after serialize. checkLoaded reads the state back and compares each value. The
 * second test mounts external storage before saving and then empties the files folder, so the
 * reload has to come from the external copy.
 */
package com.PelnoVo.batterydoctorrepair;

import android.content.Context;
import android.os.Environment;

import com.PelnoVo.batterylife.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest
{
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ArrayList<ArrayList<String>> paths = MainActivityTest.paths();


    private void saveAndCheck()
    {
        AppData appData = new AppData();
        appData.getProblems().add(new Problem());
        appData.getProblems().add(new Problem());
        appData.setCellCount(40);
        appData.setFloatingProblemsPart(0.25f);
        appData.setVoted(true);
        appData.setPROAdviceShown(true);
        appData.setNeedsCellDiscovery(false);
        appData.setCreateFullSetOfProblems(false);
        // This holds only if each test starts with empty app storage, which Robolectric's fresh
        // application per test provides.
        assertFalse(AppData.configurationFileExist(ctx, paths));
        appData.serialize(ctx, paths);
        assertTrue(AppData.configurationFileExist(ctx, paths));
    }


    private void checkLoaded()
    {
        AppData loaded = AppData.deserialize(ctx, paths);
        assertEquals(2, loaded.getProblems().size());
        assertEquals(40, loaded.getCellCount());
        // A delta of 0 works because 0.25 is exact in float.
        assertEquals(0.25f, loaded.getFloatingProblemsPart(), 0f);
        assertTrue(loaded.getVoted());
        assertTrue(loaded.getPROAdviceShown());
        assertFalse(loaded.getNeedsCellDiscovery());
        assertFalse(loaded.getCreateFullSetOfProblems());
    }


    @Test
    public void savedStateReadsBack()
    {
        saveAndCheck();
        checkLoaded();
    }


    @Test
    public void readsTheExternalCopyWhenTheFilesFolderCopyIsGone()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saveAndCheck();
        // Each delete is asserted so the test cannot pass while an internal copy is still present.
        for (File file : ctx.getFilesDir().listFiles())
        {
            assertTrue(file.delete());
        }
        assertTrue(AppData.configurationFileExist(ctx, paths));
        checkLoaded();
    }
}
