// Stand-in for the channel SDK, which cannot be had here: only what GPDock calls.
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
    public int mResultCode;

    GPUploadPlayerInfoResult(int mResultCode) {
        this.mResultCode = mResultCode;
    }
}
