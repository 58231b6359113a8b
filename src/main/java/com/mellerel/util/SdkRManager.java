package com.mellerel.util;

import android.app.Activity;

import com.mellerel.sdk.SdkManager;

/**
 * Looks resource ids up by name in the package of the activity the SDK was created with.
 */
public class SdkRManager {

    /**
     * Needs SdkManager.activity_creat first, or activity is null. Returns 0 when no resource of
     * that name and type exists.
     */
    public static int res_Id(String name, String type) {
        Activity activity = SdkManager.geApi().getActivity();
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
