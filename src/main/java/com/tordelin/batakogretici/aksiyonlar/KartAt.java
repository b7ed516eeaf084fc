/*
 * Builds the card-throw animation in static fields shared by every instance. A game must first be
 * stored with the one-argument constructor. The two-argument constructor then overwrites the
 * static Action, and getAction returns that action.
 */
package com.tordelin.batakogretici.aksiyonlar;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

public class KartAt {
    static Action Action;
    static OyunAbstract Oyun;
    public KartAt(OyunAbstract oyun){
        Oyun = oyun;
    }

    /**
     * Reads the game's collection point now, so Oyun must already be set. Rotation, the move and
     * scaling back to 1 run together for KartAksiyonSure, then HareketBitis is called and the
     * actor stays on stage.
     */
    public KartAt(final float rotateTo, boolean kayit) {
        RotateToAction rotateToAction = Actions.rotateTo(rotateTo, Ayar.KartAksiyonSure);
        MoveToAction moveToAction = Actions.moveTo(Oyun.gettoplanmaX(), Oyun.gettoplanmaY(), Ayar.KartAksiyonSure);
        ScaleToAction scaleToAction = Actions.scaleTo(1, 1, Ayar.KartAksiyonSure);
        RunnableAction bitisAction = Actions.run(new Runnable() {
            @Override
            public void run() {
                Oyun.HareketBitis();
            }
        });

        Action = Actions.sequence(Actions.parallel(rotateToAction, moveToAction, scaleToAction), bitisAction);
    }

    public static Action getAction() {
        return Action;
    }

    public void setAction(Action action) {
        Action = action;
    }
}
