/*
 * Chooses a storage root once, when the class loads: external storage when it is mounted,
 * otherwise the app's internal files directory. Also offers helpers to create or delete a file by
 * path. Loading the class calls Application.getInstance(), so the application object must exist
 * first. Calling initPaths again re-evaluates the root.
 */
package com.sellavik.yaoqianshu.util;

import android.os.Environment;

import com.sellavik.yaoqianshu.activity.Application;

import java.io.File;
import java.io.IOException;

public final class StorageUtils {

    public static final String lineSeparator    = System.getProperty("line.separator");
    /**
     * These directory suffixes begin and end with a separator, ready to join between storageRoot
     * and a file name.
     */
    public static final String imageDir         = File.separator + "UMMoka" + File.separator + "images" + File.separator;
    public static final String voiceDir         = File.separator + "UMMoka" + File.separator + "voice" + File.separator;
    public static final String materialDir      = File.separator + "UMMoka" + File.separator + "material" + File.separator;
    public static final String logDir           = File.separator + "UMMoka" + File.separator + "Log" + File.separator;
    public static String        externalPath;
    public static String        internalPath;
    public static String        storageRoot     = "";
    static {
        initPaths();
    }

    public static void initPaths() {
        externalPath = Environment.getExternalStorageDirectory().getPath();
        internalPath = Application.getInstance().getApplicationContext().getFilesDir().getAbsolutePath();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageRoot = externalPath;
        }
        else {
            storageRoot = internalPath;
        }
    }

    /**
     * Returns true when the file already exists or was just created, after making any missing
     * parent directories; an I/O error gives false.
     */
    public static boolean createFile(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                return file.createNewFile();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns false when the file is absent, the delete fails or anything is thrown.
     */
    public static boolean deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                return file.delete();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
