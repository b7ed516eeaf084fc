/*
 * Builds the card-pickup animation and keeps it in static fields that are shared by every
 * instance. The one-argument constructor stores the game. The two-argument one builds a new action
 * and overwrites the static Action, which getAction returns until the next construction replaces
 * it.
 */
package com.tordelin.batakogretici.aksiyonlar;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

public class KartAl extends Actions {
    static Action Action;
    static OyunAbstract Oyun;
    public KartAl(OyunAbstract oyun){
        Oyun = oyun;
    }

    /**
     * The animation waits KartAksiyonSure, then rotates to 0 while moving to (x, y), so it lasts
     * twice KartAksiyonSure in total. After that it calls HareketBitis and removes the actor. Oyun
     * is read only when the runnable fires.
     */
    public KartAl(float x, float y) {
        DelayAction delayAction = delay(Ayar.KartAksiyonSure);
        RotateToAction rotateToAction = rotateTo(0, Ayar.KartAksiyonSure);
        MoveToAction moveToAction = moveTo(x, y, Ayar.KartAksiyonSure);
        RunnableAction bitisAction = run(new Runnable() {
            @Override
            public void run() {
                Oyun.HareketBitis();
            }
        });

        Action = Actions.sequence(delayAction, parallel(rotateToAction, moveToAction), bitisAction, Actions.removeActor());
    }

    public static Action getAction() {
        return Action;
    }

    public void setAction(Action action) {
        Action = action;
    }
}
