// Stand-in for JPush's JCollectionAuth: logs the user's consent to data collection.
package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        Log.i("JPush", "setAuth " + auth);
    }
}
