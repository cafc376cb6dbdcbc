/*
 * Holds the app's persisted state (a problem list, a cell count, a float share and several flags)
 * and saves and restores the whole object with Java serialization through ObjectFile. Every
 * internal save and load uses one file name that decodeString rebuilds at run time from
 * encodedBytes. deserialize reads the internal copy first and then falls back to each external
 * path set in order. serialize writes the internal copy and then every external set, and
 * configurationFileExist checks for files in the same places without reading them.
 */
package com.PelnoVo.batterydoctorrepair;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public class AppData implements Serializable
{
    private static final long serialVersionUID = -1790640355245635081L;
    public static final int V3 = 110;
    public final static transient String serializationFile = "/bt_battery_life";
    private static final byte[] encodedBytes = new byte[]{5, -5, 11, -42, 39, 6, -33, -9, -13, 7, -12, -27, 1, -5, -38, 1, -15, -15, -13};
    private static int baseOffset = 2;
    static final transient String _logTag = AppData.class.getSimpleName();
    /**
     * Field initializers do not run when an object is deserialized, so a loaded object keeps the
     * version that was stored with it, and only new objects start at V3.
     */
    private int version = V3;
    private ArrayList<Problem> _problems = new ArrayList<Problem>();
    private int _cellCount = 0;
    private float _floatingProblemsPart = 0f;
    private boolean _voted = false;
    private boolean _isPro = false;
    private boolean _ncd = true;
    private boolean _cfsp = true;
    private boolean _as = false;


    public int getVersion()
    {
        return version;
    }


    public void setVersion(int version)
    {
        this.version = version;
    }


    /**
     * Stores the caller's list itself, not a copy, and getProblems returns that same live list, so
     * changes made through either reference are saved by the next serialize.
     */
    public void setProblems(ArrayList<Problem> problems)
    {
        _problems = problems;
    }


    public ArrayList<Problem> getProblems()
    {
        return _problems;
    }


    public int getCellCount()
    {
        return _cellCount;
    }


    public void setCellCount(int cellCount)
    {
        this._cellCount = cellCount;
    }


    public float getFloatingProblemsPart()
    {
        return _floatingProblemsPart;
    }


    public void setFloatingProblemsPart(float floatingProblemsPart)
    {
        this._floatingProblemsPart = floatingProblemsPart;
    }


    public boolean getVoted()
    {
        return _voted;
    }


    public void setVoted(boolean voted)
    {
        this._voted = voted;
    }


    public boolean getPro()
    {
        return _isPro;
    }


    public void setPro(boolean isPro)
    {
        this._isPro = isPro;
    }


    public boolean getNeedsCellDiscovery()
    {
        return _ncd;
    }


    public void setNeedsCellDiscovery(boolean needsCellDiscovery)
    {
        this._ncd = needsCellDiscovery;
    }


    public boolean getCreateFullSetOfProblems()
    {
        return _cfsp;
    }


    public void setCreateFullSetOfProblems(boolean createFullSetOfProblems)
    {
        this._cfsp = createFullSetOfProblems;
    }


    public void setPROAdviceShown(boolean adviceShown)
    {
        _as = adviceShown;

    }


    public boolean getPROAdviceShown()
    {
        return _as;
    }


    /**
     * Returns true as soon as one candidate exists as a regular file, not a directory. It checks
     * the decoded name under the internal files directory first, then each path of each set in
     * order, each appended to the external storage root. If no set is given, only the internal
     * file is checked.
     */
    public static boolean configurationFileExist(Context ctx, ArrayList<ArrayList<String>> filePathSetArray)
    {
        int c = filePathSetArray.size();
        // All three callers decode with the same arguments, so they agree on the internal file
        // name, and intern() returns one shared String instance for it.
        String serializationFileDec = decodeString((short) (baseOffset - 2), (byte) (baseOffset - 2), (byte) -encodedBytes[12]).intern();
        ContextWrapper cw = new ContextWrapper(ctx);
        String internalFilePath = cw.getFilesDir().getPath() + serializationFileDec;
        File serializationFile = new File(internalFilePath);
        if (serializationFile.exists() && !serializationFile.isDirectory())
        {
            return true;
        }
        for (int filePathSetIndex = 0; filePathSetIndex < c; filePathSetIndex++)
        {
            ArrayList<String> filePathSet = filePathSetArray.get(filePathSetIndex);
            for (int i = 0; i < filePathSet.size(); i++)
            {
                String filePath = filePathSet.get(i);
                String externalFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + filePath;
                serializationFile = new File(externalFilePath);
                if (serializationFile.exists() && !serializationFile.isDirectory())
                {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Keeps the first non-null object that readExternal returns. Any exception, including a
     * ClassCastException when a file holds another type, is swallowed and the next path is tried.
     * Returns null for an empty list or when every path fails.
     */
    private static AppData loadFromPaths(ArrayList<String> filesPathSet)
    {
        AppData result = null;
        int idx = 0;
        while (idx < filesPathSet.size() && result == null)
        {
            String filePath = filesPathSet.get(idx++);
            try
            {
                result = (AppData) ObjectFile.readExternal(filePath);
            }
            catch (Exception ex)
            {
            }
        }
        return result;
    }


    /**
     * Stops at the first source that yields an object: the internal file, then each path set in
     * turn. Returns null if nothing loads. Exceptions from readInternal or from its cast are not
     * caught here.
     */
    public static AppData deserialize(Context ctx, ArrayList<ArrayList<String>> filePathSetArray)
    {
        int c = filePathSetArray.size();
        String serializationFileDec = decodeString((short) (baseOffset - 2), (byte) (baseOffset - 2), (byte) -encodedBytes[12]).intern();
        AppData result = (AppData) ObjectFile.readInternal(ctx, serializationFileDec);
        int filePathSetIndex = 0;
        while (filePathSetIndex < c && result == null)
        {
            ArrayList<String> filePathSet = filePathSetArray.get(filePathSetIndex);
            result = loadFromPaths(filePathSet);
            filePathSetIndex++;
        }
        return result;
    }


    /**
     * Stops at the first path whose attempt throws no IOException, so at most one path per set
     * gets a copy, and later paths are used only when earlier ones throw. Returns false when the
     * set is empty or every path threw.
     */
    private static boolean writeToExternal(AppData writable, ArrayList<String> filePathSet)
    {
        int idx = 0;
        while (idx < filePathSet.size())
        {
            String path = filePathSet.get(idx++);
            try
            {
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED))
                {
                    ObjectFile.write(Environment.getExternalStorageDirectory().getAbsolutePath() + path, writable);
                }
                return true;
            }
            catch (IOException ex)
            {

            }
        }
        return false;
    }


    /**
     * A failed internal write is only printed and does not stop the external writes. The result of
     * each writeToExternal call is ignored. synchronized keeps two saves of the same object from
     * interleaving.
     */
    public synchronized void serialize(Context ctx, ArrayList<ArrayList<String>> filePathSetArray)
    {
        int c = filePathSetArray.size();
        try
        {

            String serializationFileDec = decodeString((short) (baseOffset - 2), (byte) (baseOffset - 2), (byte) -encodedBytes[12]).intern();
            ContextWrapper cw = new ContextWrapper(ctx);
            String internalFilePath = cw.getFilesDir().getPath() + serializationFileDec;
            ObjectFile.write(internalFilePath, this);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        for (int filePathSetIndex = 0; filePathSetIndex < c; filePathSetIndex++)
        {
            ArrayList<String> filePathSet = filePathSetArray.get(filePathSetIndex);
            writeToExternal(this, filePathSet);
        }
    }


    // Rebuilds an encoded string from encodedBytes
    private static String decodeString(short size, byte decodeOffset, byte baseOffset)
    {
        byte[] privEncodedBytes = encodedBytes;
        // The baseOffset parameter shadows the static field. begOffset is raised before each read,
        // so the first table entry used is at index baseOffset + 5.
        int begOffset = baseOffset + 4;
        int encodingLoopOffset = decodeOffset * 3 + 47;
        int n = size * 2 + 16;
        byte[] result = new byte[n];
        int m = n - 1;
        for (int i = 0; ; i++)
        {
            begOffset += 1;
            // Each output byte is the running value truncated to 8 bits. The next value adds one
            // more table entry plus 12, so the table holds steps between consecutive bytes rather
            // than the bytes themselves.
            result[i] = (byte) encodingLoopOffset;
            if (i == m)
            {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into
                // the char with those low 8 bits. All size * 2 + 16 bytes must be produced with
                // begOffset staying inside encodedBytes, or the loop throws
                // ArrayIndexOutOfBoundsException.
                return new String(result, 0);
            }
            encodingLoopOffset = encodingLoopOffset + privEncodedBytes[begOffset] + 12;
        }
    }
}
