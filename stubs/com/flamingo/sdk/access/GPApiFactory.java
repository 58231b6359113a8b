// Stand-in for the channel SDK, which cannot be had here: only what GPDock calls.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
    private static StandInGPApi api;

    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(getGPApi());
    }

    public static IGPApi getGPApi() {
        if (api == null) {
            api = new StandInGPApi();
        }
        return api;
    }
}
