/*
 * Lets a player throw a card by touching it. touchDown asks the player whether the card named by
 * the actor may be played. If the finger then lifts inside the card, touchUp disables the card and
 * passes it to KartAt. A static flag admits one card touch at a time across all instances.
 */
package com.tordelin.batakogretici.dinleyiciler;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tordelin.batakogretici.aksiyonlar.KartAtamaz;
import com.tordelin.batakogretici.araclar.Kart;
import com.tordelin.batakogretici.oyuncular.OyuncuAbstract;

public class KartDinleyiciClick extends ClickListener
{
	OyuncuAbstract oyuncu;		
	/**
	 * Static, so it is shared by every listener, and each new listener's constructor resets it for
	 * all of them.
	 */
	private static boolean isTouched;
	
    public KartDinleyiciClick(OyuncuAbstract oyuncuAbstract)
    {
    	oyuncu=oyuncuAbstract;
    	isTouched=false;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
    {
    	if(isTouched)
    		return false;
    	else
    		isTouched=true;    	        	
		// Names are two integers joined by '-', so "2-11" is checked as KartAtilabilirlik(2, 11).
		String[] arr=event.getListenerActor().getName().split("-");
		if(!oyuncu.KartAtilabilirlik(Integer.parseInt(arr[0]), Integer.parseInt(arr[1])))
		{
			event.getListenerActor().clearActions();
			event.getListenerActor().addAction(new KartAtamaz().getAction());
			isTouched=false;
			// A refused card plays the KartAtamaz action and releases the flag; returning false
			// means no touchUp follows for this touch.
			return false;
		}			
    	return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
    {
    	isTouched=false;
        if (x>=0&&x<=event.getListenerActor().getWidth()&&y>=0&&y<=event.getListenerActor().getHeight())
        {
        	// The card is disabled before KartAt so the same card cannot be thrown twice.
        	event.getListenerActor().setTouchable(Touchable.disabled);
	        oyuncu.KartAt((Kart) event.getListenerActor());
        }
    }
    
    /**
     * Empty, replacing ClickListener's own drag handling.
     */
    @Override
    public void touchDragged (InputEvent event, float x, float y, int pointer) 
	{
		
	}
}
