// Stand-in for the channel SDK, which cannot be had here: only what GPDock calls.
package com.flamingo.sdk.access;

public class GPExitResult {
    public int mResultCode;

    GPExitResult(int mResultCode) {
        this.mResultCode = mResultCode;
    }
}
