// Stand-in for the channel SDK, which cannot be had here: only what GPDock calls.
package com.flamingo.sdk.access;

public class GPPayResult {
    public int mErrCode;

    GPPayResult(int mErrCode) {
        this.mErrCode = mErrCode;
    }
}
