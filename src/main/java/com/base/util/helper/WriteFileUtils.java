/*
 * Appends one CRLF-terminated UTF-8 line to a text file below the external storage root, creating
 * the directory chain first. All callers share one eagerly built instance, and the synchronized
 * method keeps concurrent appends through it from interleaving.
 */
package com.base.util.helper;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Appends lines to text files under external storage.
 */
public class WriteFileUtils {
    private static final WriteFileUtils instance = new WriteFileUtils();

    private WriteFileUtils() {
    }

    public static WriteFileUtils getInstance() {
        return instance;
    }

    /**
     * Appends line to external storage + the joined dirs ("/a", "/b"...) + fileName ("/x.txt").
     */
    public synchronized void writeTxtToFile(String line, List<String> dirs, String fileName) {
        StringBuilder path = new StringBuilder(Environment.getExternalStorageDirectory().getPath());
        // Entries are joined with no separator added, so each must start with its own slash: a
        // root of "/r" with ["/a","/b"] gives "/r/a/b".
        for (String dir : dirs) path.append(dir);
        File dir = new File(path.toString());
        dir.mkdirs();
        // Append mode keeps earlier lines; a failed open or write is only printed and never
        // reported to the caller.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8")) {
            out.write(line + "\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
