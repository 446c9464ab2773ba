/*
 * Reads files bundled in the app's assets through the application-wide AssetManager, returning
 * them either as one string or as a decoded Bitmap.
 */
package com.elledex.enterprise.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elledex.enterprise.MyApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {
    /**
     * 获取字符串
     */
    public static String getJsonFromAssets(String fileName) {
        StringBuilder str = new StringBuilder();
        AssetManager assetManager = MyApp.getInstance().getAssets();
        // readLine drops line terminators, so the lines are joined with no separator;
        // try-with-resources closes both the reader and the asset stream.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String inTxt = null;
            while ((inTxt = reader.readLine()) != null) {
                str.append(inTxt);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any read failure returns an empty string, never partial text.
            return "";
        }
        return str.toString();
    }

    /**
     * 获取Bitmap
     */
    public static Bitmap getAssetsBitmap(String assetName) {
        InputStream is = null;
        AssetManager assetManager = MyApp.getInstance().getAssets();
        try {
            is = assetManager.open(assetName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If open failed, is stays null and decodeStream returns null, so a missing or undecodable
        // asset gives a null result.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
