// Stand-in for the channel SDK, which cannot be had here: only what GPDock calls.
package com.flamingo.sdk.access;

public class GPUserResult {
    public int mErrCode;

    GPUserResult(int mErrCode) {
        this.mErrCode = mErrCode;
    }
}
