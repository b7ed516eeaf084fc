/*
 * Builds a settings screen as one top-anchored table of rows: four player-name fields, a
 * card-arrangement select box, a speed slider, and a sound checkbox with a volume slider. Each
 * widget listener writes its value straight into static Ayar fields as it changes. The back key
 * persists them with Ayar.kaydetAyar before leaving. The sound handlers find sibling widgets by
 * actor name, so the names "sesetiket", "sesslider" and "sescheckbox" and the table nesting must
 * stay in step.
 */
package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.tordelin.batakogretici.BatakOgretici;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.Kaynak;

public class AyarEkrani extends Ekran 
{
	private final float ekranPadTop=40;
	private final float butonH=30;	
	private final float selectBoxH=40;		
	private final float butonW=460;	
	private final float comboW=60;	
	private final float padTop=5;	
	private final float padBottom=10;	
	private final float padLeft=10;
	private int minOyunSayi=1;
	private int maxOyunSayi=11;
	private int oyunSayiArtis=2;
	/**
	 * Current volume, mirrored into Ayar.sesSeviye; eskiSesDeger keeps the last non-zero level so
	 * re-checking sound can restore it.
	 */
	private float sesDeger;
	private float eskiSesDeger;	
	
	public AyarEkrani(BatakOgretici ogretici, Ekran Geri)
	{
		super(ogretici, Geri);
		sesDeger=Ayar.sesSeviye;
		eskiSesDeger=sesDeger;
		Skin skin=Kaynak.getSkin();	
		Table tableOyuncular = new Table(skin);
		tableOyuncular.top().padTop(ekranPadTop);
		tableOyuncular.row().height(butonH).width(butonW).fill();
		Label labelOyuncuTeklif=new Label("Oyuncu İsimleri",skin, "default-18");
		labelOyuncuTeklif.setAlignment(Align.center);
		tableOyuncular.add(labelOyuncuTeklif);
		// One row per player, four in all. Each field is named "oyuncu-i" so its listener can
		// recover the index by splitting on '-'; "oyuncu-2" writes Ayar.oyuncuAdlar[2].
		for(int i=0;i<4;i++)
		{
			tableOyuncular.row().height(butonH).width(butonW).padTop(padTop).padBottom(padBottom).fill();			
			Table tableAd=new Table(skin);
			tableAd.setWidth(butonW);
			tableAd.row().fillX();
			tableAd.add(new Label("Oyuncu "+(i+1),skin, "default-18")).expand();
			TextField textFieldAd=new TextField(Ayar.oyuncuAdlar[i], skin, "default-18");
			textFieldAd.setName("oyuncu-"+Integer.toString(i));
			textFieldAd.setMaxLength(Ayar.oyuncuAdUzunluk);
			textFieldAd.setTextFieldListener(new TextField.TextFieldListener() 
			{
			    public void keyTyped(TextField textField, char key) 
			    {
			        // Enter only hides the onscreen keyboard. Every other key stores the field's
			        // whole current text, so the array is already up to date before Enter.
			        if(key=='\n')
			        	textField.getOnscreenKeyboard().show(false);
			        else
			        {
			        	String arr[]=textField.getName().split("-");
			        	oyuncuAdTyped(Integer.parseInt(arr[1]),textField.getText());
			        }
			    }
			});
			tableAd.add(textFieldAd).expand().right();
			tableOyuncular.add(tableAd);
		}
		
		tableOyuncular.row().height(butonH).width(butonW).padTop(padTop).padBottom(padBottom).fillX();
		Table tableKartDizme=new Table(skin);
		tableKartDizme.setWidth(butonW);
		tableKartDizme.row().fillX();
		Label labelKartDizme=new Label("Kart Dizme Şekli",skin, "default-18");
		labelKartDizme.setName("kartdizme");
		tableKartDizme.add(labelKartDizme).expand();
		SelectBox<String> selectBoxKartDizme=new SelectBox<String>(skin, "default-18");
		selectBoxKartDizme.setItems(Ayar.kartDizmeString);
		selectBoxKartDizme.setName("kartdizmeselection");
		selectBoxKartDizme.setHeight(30);
		// Only a stored Ayar.kartDizme of 0 or 1 is carried over; any other value leaves the
		// selection at index 0.
		int kartDizme=0;
        for(int i=0;i<2;++i) 
        {
        	if(Ayar.kartDizme==i) 
        	{
        		kartDizme=i;
        	}            
        }
        selectBoxKartDizme.setSelectedIndex(kartDizme);		
		selectBoxKartDizme.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				kartDizmeChanged((SelectBox<String>)event.getListenerActor());
			}
		});
		tableKartDizme.add(selectBoxKartDizme);
		tableOyuncular.add(tableKartDizme);		
		
		int teklifAdet=(((maxOyunSayi+1)-minOyunSayi)/2);
		int teklifFarki=((maxOyunSayi+1)-minOyunSayi)%2;
		tableOyuncular.row().height(butonH).width(butonW).padTop(padTop).padBottom(padBottom).fillX();
		Table tableOyunHiz=new Table(skin);
		tableOyunHiz.setWidth(butonW);
		tableOyunHiz.row().fillX();
		Label labelOyunHiz=new Label("Oyun Hızı",skin, "default-18");
		labelOyunHiz.setName("oyunhizetiket");
		tableOyunHiz.add(labelOyunHiz);
		// The slider holds the inverse of the action duration. A duration of 0.4 shows as 0.6, and
		// the slider's maximum of 0.9 gives a duration of 0.1.
		Slider sliderOyunHiz = new Slider(0f, 0.9f, .01f, false, skin);
		sliderOyunHiz.setName("oyunhizslider");
		sliderOyunHiz.setValue(1.0f-Ayar.KartAksiyonSure);
		sliderOyunHiz.addListener(new ChangeListener() {
	        @Override
	        public void changed(ChangeEvent event, Actor actor) {
	        	oyunHizChanged((Slider) event.getListenerActor());
	        }
	    });
		tableOyunHiz.add(sliderOyunHiz).padLeft(padLeft).expand();
		tableOyuncular.add(tableOyunHiz);
		tableOyuncular.row().height(butonH).width(butonW).padTop(padTop).padBottom(padBottom).fillX();
		Table tableSes=new Table(skin);
		tableSes.setWidth(butonW);
		tableSes.row().fillX();
		CheckBox checkBoxSes=new CheckBox("", skin, "default-18");
		checkBoxSes.setChecked(Ayar.sesAcik);
		checkBoxSes.setName("sescheckbox");
		checkBoxSes.addListener(new ChangeListener() {
	        @Override
	        public void changed(ChangeEvent event, Actor actor) {
	        	sesChecked((CheckBox) event.getListenerActor());
	        }
	    });
		tableSes.add(checkBoxSes);
		// Volume is shown as a truncated percentage, so 0.377 reads "Ses (37)".
		Label labelSes=new Label("Ses ("+(int)(sesDeger*100.0f)+")",skin, "default-18");
		labelSes.setName("sesetiket");
		tableSes.add(labelSes).padLeft(padLeft);
		Slider sliderSes = new Slider(0f, 1f, .01f, false, skin);
		sliderSes.setName("sesslider");
		sliderSes.setValue(sesDeger);
		sliderSes.addListener(new ChangeListener() {
	        @Override
	        public void changed(ChangeEvent event, Actor actor) {
	        	sesChanged((Slider) event.getListenerActor());
	        }
	    });
		tableSes.add(sliderSes).padLeft(padLeft).expand();
		tableOyuncular.add(tableSes);
	    float tH=tableOyuncular.getPrefHeight();
		float tW=tableOyuncular.getPrefWidth();
	    // Centres the table horizontally on x = 240 and puts its top edge at Ayar.YUKSEKLIK.
	    tableOyuncular.setBounds(240-tW/2, Ayar.YUKSEKLIK-tH, tW, tH);
	    stage.addActor(tableOyuncular);	    
	}
	
	@Override
	protected void geriTusu() 
	{
		// Settings are saved before the parent's back handling leaves this screen.
		Ayar.kaydetAyar();
		super.geriTusu();
	}
	
	private void oyuncuAdTyped(int i, String Ad)
	{
		 Ayar.oyuncuAdlar[i]=Ad;
	}
	
	private void sesChecked(CheckBox c)
	{
		// Two levels up is the outer table, whose recursive findActor reaches the label and slider
		// by name.
		Table p=(Table)c.getParent().getParent();
    	Label label=(Label)p.findActor("sesetiket");
    	Slider slider=(Slider)p.findActor("sesslider");
    	// Unchecking remembers the current level, unless it is already 0, and forces volume to 0.
    	if(!c.isChecked())
    	{
    		if(sesDeger>0) eskiSesDeger=sesDeger;
    		sesDeger=0.0f;
    		Ayar.sesSeviye=sesDeger;
    		// Slider.setValue fires the slider's change listener, so sesChanged also runs as part
    		// of this step.
    		slider.setValue(sesDeger);
    		label.setText("Ses ("+(int)(sesDeger*100.0f)+")");
    	}
    	else if(slider.getValue()==0)
    	{
    		sesDeger=eskiSesDeger;
    		Ayar.sesSeviye=sesDeger;
    		slider.setValue(sesDeger);
    		label.setText("Ses ("+(int)(sesDeger*100.0f)+")");
    	}
	}
	
	private void sesChanged(Slider s)
	{
		Table p=(Table)s.getParent();
    	Label label=(Label)p.findActor("sesetiket");
    	CheckBox checkBox=(CheckBox)p.findActor("sescheckbox");
    	sesDeger=s.getValue();
    	// The checkbox is then set from Ayar.sesAcik, so its state follows whatever setSesSeviye
    	// decides for this level.
    	Ayar.setSesSeviye(sesDeger);
    	checkBox.setChecked(Ayar.sesAcik);
		label.setText("Ses ("+(int)(sesDeger*100.0f)+")");
	}
	
	private void oyunSayiChanged(SelectBox<String> s)
	{
		Ayar.OyunDonmeSayisi=Integer.parseInt(s.getSelected());
	}
	
	private void oyunHizChanged(Slider s)
	{
		Ayar.KartAksiyonSure=1.0f-s.getValue();
	}
	
	private void kozKuralChanged(SelectBox s)
	{
		Ayar.kozKural=s.getSelectedIndex();
	}
	
	private void yanBatarChanged(SelectBox s)
	{
		Ayar.yanBatar=s.getSelectedIndex();
	}
	
	private void kartDizmeChanged(SelectBox s)
	{
		// Stores the selected index directly, matching the order of Ayar.kartDizmeString.
		Ayar.kartDizme=s.getSelectedIndex();
	}
	
	private void esininYerineOynamaChanged(SelectBox s)
	{		
		Ayar.esininYerineOynama=s.getSelectedIndex()==0;
	}
	
	private abstract class EtiketClickListener extends ClickListener{		
		@Override
		public void clicked(InputEvent event, float x, float y) {
			clicked();
		}		
		public abstract void clicked ();
	}
}
