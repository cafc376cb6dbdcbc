package com.PelnoVo.batterydoctorrepair;

import android.content.Context;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

// Reads and writes one serialized object per file, for AppData
public class ObjectFile
{

    // Reads the object written for this path on external storage
    public static Object readExternal(String path)
    {
        return read(Environment.getExternalStorageDirectory().getAbsolutePath() + path);
    }


    // Reads the object saved under this name in the app's files folder
    public static Object readInternal(Context ctx, String name)
    {
        return read(ctx.getFilesDir().getPath() + name);
    }


    public static void write(String path, Object object) throws IOException
    {
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
        try
        {
            out.writeObject(object);
        }
        finally
        {
            out.close();
        }
    }


    private static Object read(String path)
    {
        try
        {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
            try
            {
                return in.readObject();
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception ex)
        {
            return null;
        }
    }
}
