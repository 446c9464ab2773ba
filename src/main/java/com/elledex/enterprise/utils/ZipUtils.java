/*
 * Extracts a zip archive from disk into a folder by streaming it entry by entry, with no temporary
 * files.
 */
package com.elledex.enterprise.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /**
     * Unzips the files and folders of zipPath into outPath.
     */
    public static void UnZipFolder(String zipPath, String outPath) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            // One 8 KB buffer is reused for every entry.
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                // Entry names are resolved against outPath, so an entry "a/b.txt" lands at
                // outPath/a/b.txt.
                File file = new File(outPath, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // An archive may list a file without a folder entry for its parent, so the parent
                // folders are created here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // this loop copies exactly one file.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
