/*
 * Hashes a file in 8 KB chunks, so a large file never has to fit in memory.
 */
package com.elledex.enterprise.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * The file's md5 as 32 lowercase hex digits.
     */
    public static String getFileMD5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        }
        // Sign 1 keeps the value positive, and %032x puts back the leading zeros BigInteger drops:
        // a digest starting with byte 0x0a would otherwise print 31 digits.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
