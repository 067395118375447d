package ads;

import android.content.Context;

import com.newAds2021.adsmodels.AdsPrefernce;

/**
 * The dashboard's access gate: whether the stored ads configuration allows access (its allowAccess
 * value). accessGranted keeps the value last read; every ads screen refreshes it when created.
 */
public class NativeActivity {
    public static boolean accessGranted;

    public static boolean isAccessGranted(Context context) {
        accessGranted = new AdsPrefernce(context).allowAccess();
        return accessGranted;
    }
}
