/*
 * Endless fade: 0.7 s down to half opacity, then 0.7 s back to full.
 */
package com.tordelin.batakogretici.aksiyonlar;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class BlinkAksiyon {
    public static Action getAction() {
        return Actions.forever(Actions.sequence(Actions.alpha(.5f, .7f), Actions.alpha(1, .7f)));
    }
}
