/*
 * Builds the main menu as a table of two equally sized skinned text buttons, centred on the stage.
 * Releasing inside "Oyna" replaces the current screen with a new OyunMenu. Each listener returns
 * true from touchDown, because that is what makes scene2d deliver the touchUp where the action
 * happens.
 */
package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.tordelin.batakogretici.BatakOgretici;
import com.tordelin.batakogretici.araclar.Kaynak;

public class AnaMenu extends Ekran 
{
	private final float butonH=100;		
	private final float butonW=300;		
	private final float padding=10;
	
	public AnaMenu(BatakOgretici ogretici) 
	{
		super(ogretici);
		Table table = new Table(Kaynak.getSkin());
		// Row defaults give each button cell a fixed 300 by 100 size, with 10 padding on every
		// side.
		table.row().height(butonH).width(butonW).pad(padding);
		TextButton butonOyna=new TextButton("Oyna", Kaynak.getSkin());
		butonOyna.addListener(new InputListener()
        {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // Checked against the button's local bounds, so sliding off before release cancels
                // the switch.
                if (x>=0&&x<=event.getListenerActor().getWidth()&&y>=0&&y<=event.getListenerActor().getHeight())
                	getAnaOyun().setScreen(new OyunMenu(getAnaOyun()));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }
        });
		table.add(butonOyna).fill();
		table.row().height(butonH).width(butonW).pad(padding);
		TextButton butonAyarlar=new TextButton("Ayarlar", Kaynak.getSkin());
		butonAyarlar.addListener(new InputListener()
        {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                if (x>=0&&x<=event.getListenerActor().getWidth()&&y>=0&&y<=event.getListenerActor().getHeight())
                	return;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return true;
            }
        });
		table.add(butonAyarlar).fill();		
		float tH=table.getPrefHeight();
		float tW=table.getPrefWidth();
		// Centres the table on (240, 400) using its preferred size. Each row is 300 plus 10
		// padding per side, so 320 wide, which puts the left edge at 240 - 160 = 80.
		table.setBounds(240f-tW/2, 400f-tH/2, tW, tH);
		stage.addActor(table);
	}
}
