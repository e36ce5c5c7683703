package com.ixritix.ps.helper;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixritix.ps.MainApp;
import com.ixritix.ps.other.TextViewUtilsKt;

/**
 * App-wide helpers that work from MainApp's instance: opening links, the Retrofit API token, the
 * user's font scale and dp conversion. MainApp's instance must exist before any of them is called.
 */
public class IxritixHelper {
    private static volatile IxritixHelper Instance = null;

    public static IxritixHelper getInstance() {
        if (Instance == null) {
            synchronized (IxritixHelper.class) {
                if (Instance == null) {
                    Instance = new IxritixHelper();
                }
            }
        }
        return Instance;
    }

    /**
     * The unix seconds the last token was made with; AsyncApiClient.getTokenAccess sends them as
     * the timestamp.
     */
    public String tokenTimeStamp = "";

    /**
     * Makes a new API token for the Retrofit calls the same way MyApiVolleyTask.getToken does,
     * md5(deviceID + private code + unix seconds), and saves it as pref token, which
     * AsyncApiHeader sends as access-token and AsyncApiClient.getTokenAccess asks the server to
     * accept.
     */
    public void makeToken() {
        String deviceToken = AppPreferencesHelper.INSTANCE.getDeviceId();
        String timeStamp = tokenTimeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        String token = CommonHelper.getMD5(deviceToken + "YOUR_TOKEN_PRIVATE_CODE" + timeStamp);
        AppPreferencesHelper.INSTANCE.saveApiAccessToken(token);
    }

    /**
     * Opens url from the application context, so it starts in a new task.
     */
    public static void goToUrl(String url) {
        CommonHelper.goToUrl(MainApp.Companion.getInstance().getApplicationContext(), url);
    }

    /**
     * The user's system font scale, 1.0 by default.
     */
    public static float getTextScaledRatio() {
        return MainApp.Companion.getInstance().getResources().getConfiguration().fontScale;
    }

    public static boolean isDefaultTextScaleRatio() {
        return getTextScaledRatio() == 1.0f;
    }

    public static boolean isTextSetBigger() {
        return getTextScaledRatio() > 1.0f;
    }

    /**
     * Same rule as TextView.setFixedTextSizeByScaledRatio: from a font scale of 1.3 the text is
     * fixed at upperLimitTextSize dp, below 1.0 at lowerLimitTextSize dp, and in between its own
     * size is kept.
     */
    public static void setFixedTextSizeByScaledRatio(TextView textView, float upperLimitTextSize, float lowerLimitTextSize) {
        float ratio = getTextScaledRatio();
        if (ratio >= TextViewUtilsKt.textScaledRatioUpperLimit) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, upperLimitTextSize);
        } else if (ratio < TextViewUtilsKt.textScaledRatioLowerLimit) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, lowerLimitTextSize);
        }
    }

    /**
     * dp to pixels on this screen, e.g. 10dp is 30px at density 3.
     */
    public static float convertDpToPixel(Number dp, Context context) {
        return dp.floatValue() * context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int getDPofPx(Context context, int dp) {
        return Math.round(convertDpToPixel(dp, context));
    }
}
