/*
 * Builds the feedback for a card that cannot be played: opacity drops at once to 0.5 and then
 * fades back to 1 over KartAksiyonSure. The action is kept in a static field that each no-argument
 * construction overwrites.
 */
package com.tordelin.batakogretici.aksiyonlar;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

public class KartAtamaz {
    static Action Action;
    static OyunAbstract Oyun;
    public KartAtamaz(OyunAbstract oyun){
        Oyun = oyun;
    }

    public KartAtamaz() {
        Action = Actions.sequence(Actions.alpha(.5f), Actions.alpha(1, Ayar.KartAksiyonSure));
    }

    public static Action getAction() {
        return Action;
    }

    public void setAction(Action action) {
        Action = action;
    }
}
