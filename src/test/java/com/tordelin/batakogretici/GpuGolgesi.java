package com.tordelin.batakogretici;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow standing in for the device's GPU: Robolectric has no EGL, so the OpenGL ES 2.0
 * check answers yes.
 */
@Implements(AndroidGraphics.class)
public class GpuGolgesi {
    @Implementation
    protected boolean checkGL20() {
        // Always yes, so the launcher goes on to build its GL view under Robolectric.
        return true;
    }
}
