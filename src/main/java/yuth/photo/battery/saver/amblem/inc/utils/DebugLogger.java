/*
 * Stores and reads one-line text values keyed by file name. Both log and readSetting resolve the
 * file through fileFor, so a value written under a name is read back from the same file. Each call
 * opens and closes its own stream.
 */
package yuth.photo.battery.saver.amblem.inc.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps small text settings as files in the settings folder (FileHelper.filePath under external
 * storage), one file per name.
 */
public class DebugLogger {

    /**
     * The path is rebuilt on each call from the current external storage directory.
     */
    private File fileFor(String name) {
        return new File(Environment.getExternalStorageDirectory().getPath()
                + FileHelper.filePath, name);
    }

    /**
     * Replaces the file's content with value. The folder must exist already (CheckTask makes it);
     * a failed write is only printed.
     */
    public void log(String name, String value) {
        FileWriter writer = null;
        try {
            // append false truncates any previous content, so only the latest value is kept.
            writer = new FileWriter(fileFor(name), false);
            writer.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the file's first line, or null when the file is missing or can't be read.
     */
    public String readSetting(String name) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(fileFor(name)));
            // An empty file also gives null, the same as a missing one, and anything after the
            // first line is never read.
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
