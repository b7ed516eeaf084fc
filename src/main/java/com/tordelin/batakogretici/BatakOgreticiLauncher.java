/*
 * Platform hooks the game asks for banner height and safe-area insets.
 */
package com.tordelin.batakogretici;

import com.badlogic.gdx.math.Vector2;

public interface BatakOgreticiLauncher {
    Float getAdHeight();

    Vector2 getSafeAreaInsets();
}
