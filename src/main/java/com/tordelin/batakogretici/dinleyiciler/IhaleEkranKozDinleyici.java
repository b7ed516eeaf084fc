/*
 * Handles a release on one option inside a selection group. The touched actor's name is read as an
 * integer and passed to the game's setKullaniciKoz. The whole group is then locked and faded out.
 */
package com.tordelin.batakogretici.dinleyiciler;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tordelin.batakogretici.oyunlar.Oyun;

public class IhaleEkranKozDinleyici extends InputListener
{
	Oyun oyun;
	public IhaleEkranKozDinleyici(Oyun anaOyun)
	{
		oyun=anaOyun;
	}
	
	@Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
	{
		// Claiming the touch here is what lets scene2d deliver the matching touchUp.
		return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
    {
        if (x>=0&&x<=event.getListenerActor().getWidth()&&y>=0&&y<=event.getListenerActor().getHeight())
        {
        	// Locking the parent before applying the pick stops a second option in the same group
        	// from firing during the 0.2 s fade.
        	event.getListenerActor().getParent().setTouchable(Touchable.disabled);
            oyun.Oyun.setKullaniciKoz(Integer.parseInt(event.getListenerActor().getName()));
            event.getListenerActor().getParent().addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.removeActor()));
        }
    }
}
