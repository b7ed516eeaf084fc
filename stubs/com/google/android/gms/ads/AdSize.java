// Plain stand-in for Google's ad size class (not served by the registries here): called members only.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
