// Stand-in for the channel SDK, which cannot be had here: only what GPDock calls.
package com.flamingo.sdk.access;

public class GPSDKInitResult {
    public int mInitErrCode;

    GPSDKInitResult(int mInitErrCode) {
        this.mInitErrCode = mInitErrCode;
    }
}
