/*
 * Handles a release on one option inside a selection group. The touched actor's name is read as an
 * integer and given to KozHesap of the player at index 0 in oyun.Oyuncu. The group is then locked
 * and faded out.
 */
package com.tordelin.batakogretici.dinleyiciler;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tordelin.batakogretici.oyunlar.Oyun;

public class IhaleEkranSayiDinleyici extends InputListener
{
	Oyun oyun;
	public IhaleEkranSayiDinleyici(Oyun anaOyun)
	{
		oyun=anaOyun;
	}
	
	@Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
	{
		return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
    {
        // A release outside the actor's bounds does nothing, so sliding off an option cancels it.
        if (x>=0&&x<=event.getListenerActor().getWidth()&&y>=0&&y<=event.getListenerActor().getHeight())
        {
        	event.getListenerActor().getParent().setTouchable(Touchable.disabled);
            // Option actors must be named with a plain integer, or parseInt throws
            // NumberFormatException.
            oyun.Oyuncu.get(0).KozHesap(Integer.parseInt(event.getListenerActor().getName()));
            event.getListenerActor().getParent().addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.removeActor()));
        }
    }
}
