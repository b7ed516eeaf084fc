// Plain stand-in for Google's ad listener (not served by the registries here): called members only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
