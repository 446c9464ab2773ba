/*
 * Static helpers for screen measurements and unit conversions, mostly read from the application's
 * resources and display metrics through MyApp.getInstance(). getScreenHeight and getScreenSize use
 * an Activity instead, and getScreenHeight takes that Activity from ActivityManagers.
 * getScreenSize keeps a shared Point that only grows, and the int dp/sp conversions round to the
 * nearest whole unit.
 */
package com.elledex.enterprise.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.elledex.enterprise.MyApp;

public class ScreenUtil {

    /**
     * Throwing here keeps the class from being instantiated, even by reflection.
     */
    private ScreenUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getStatusBarHeight() {
        Resources resources = MyApp.getInstance().getResources();
        // Looks up the platform dimen by name; if it is missing, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getNavigationBarHeight() {
        Resources resources = MyApp.getInstance().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) MyApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = ActivityManagers.getInstance().currentActivity();
        // getRealMetrics gives the full display height including system bars; it needs a non-null
        // current activity.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // A zero height falls back to the application's window metrics, which may leave out system
        // bars.
        if (dm.heightPixels != 0) {
            return dm.heightPixels;
        } else {
            WindowManager windowManager = (WindowManager) MyApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
    }

    /**
     * Compares the usable height plus the platform's navigation bar height against the real
     * display height.
     */
    public static boolean checkDeviceHasNavigationBar() {
        WindowManager windowManager = (WindowManager) MyApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Example: real height 2340, app area 2208, bar 132; 2208 + 132 <= 2340, so true.
        int navigationBarHeight = getNavigationBarHeight();
        if ((dm.heightPixels + navigationBarHeight) <= size.y) {
            return true;
        }
        return false;
    }

    /**
     * Shared across calls and starts at (0,0); the object itself is returned, so a caller that
     * changes it changes what later calls return.
     */
    private static final Point screenSize = new Point();

    public static Point getScreenSize(Activity context) {
        if (context == null) {
            return screenSize;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (null != windowManager) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                // Zero sizes are ignored, and only a larger width or height replaces the stored
                // size: after 1080x2340 and then 2340x1080, the stored size becomes 2340x1080.
                if (width * height > 0) {
                    if (width > screenSize.x || height > screenSize.y) {
                        screenSize.set(width, height);
                    }
                }
            }
        }
        return screenSize;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(float pxValue) {
        final float scale = MyApp.getInstance().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values: 50 px at density 3 is
        // 16.67 + 0.5, giving 17 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpInt2px(int dimen_resID) {
        // Takes a dimen resource id, not a dp value; getDimension already returns pixels, and the
        // cast truncates them.
        return (int) MyApp.getInstance().getResources().getDimension(dimen_resID);
    }

    public static int dp2px(int dipValue) {
        final float scale = MyApp.getInstance().getResources()
                .getDisplayMetrics().density;
        // 15 dp at density 2.75 is 41.25 + 0.5, giving 41 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static float dp2pxToFloat(int dipValue) {
        final float scale = MyApp.getInstance().getResources()
                .getDisplayMetrics().density;
        // Same scaling as dp2px, but without rounding.
        return dipValue * scale;
    }

    public static int dp2px(double dipValue) {
        final float scale = MyApp.getInstance().getResources()
                .getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5);
    }

    public static int px2sp(float pxValue) {
        final float fontScale = MyApp.getInstance().getResources()
                .getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so the results change with the system font
        // size.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = MyApp.getInstance().getResources()
                .getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
