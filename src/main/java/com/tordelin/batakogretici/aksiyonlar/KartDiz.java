/*
 * Builds the move that lays a card onto a pile and stores it in a static field shared by all
 * instances. Each construction replaces the action that getAction returns.
 */
package com.tordelin.batakogretici.aksiyonlar;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

public class KartDiz {
    static Action Action;
    static OyunAbstract Oyun;
    public KartDiz(OyunAbstract oyun){
        Oyun = oyun;
    }

    /**
     * Rotation and move run in parallel over KartAksiyonSure with no completion runnable, so the
     * game gets no HareketBitis call.
     */
    public KartDiz(float stackTopX, float stackTopY, float rotateToAngle) {
        Action = Actions.parallel(Actions.rotateTo(rotateToAngle, Ayar.KartAksiyonSure), Actions.moveTo(stackTopX, stackTopY, Ayar.KartAksiyonSure));
    }

    public static Action getAction() {
        return Action;
    }

    public void setAction(Action action) {
        Action = action;
    }
}
