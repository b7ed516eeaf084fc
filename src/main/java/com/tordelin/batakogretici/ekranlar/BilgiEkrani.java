/*
 * Shows one reusable info dialog on the game screen's stage, in four forms: a free title and text
 * message, an introductory guide, a prompt with a clickable image and a continue button, and a
 * list of playable-card hints that expand when tapped. A single CustomDialog holds a title label
 * and a vertical ScrollPane over an inner table. Each show method clears that table, refills it,
 * sets the dialog bounds and adds the dialog to the stage. While the showing flag is set, every
 * show call does nothing; hide, dispose or a close button resets it. The close paths also clear
 * the game's blink actions and tell the game whether the info was confirmed.
 */
package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomDialog;
import com.tordelin.batakogretici.araclar.KartBilgi;
import com.tordelin.batakogretici.araclar.Kaynak;

import java.util.ArrayList;
import java.util.List;

/**
 * Bilgi ekranı burada gösterilmektedir.
 */
public class BilgiEkrani implements Disposable
{
	// Bilgi ekranının konumu ve boyutu
	private int X = 40;
	/**
	 * Normal bounds use Y=375 and H=375, maximum bounds use Ymaks=90 and Hmaks=660. Both end at
	 * 750, so switching to the maximum keeps the top edge and grows the dialog downward.
	 */
	private int Y = 375;
	private int Ymaks = 90;
	private int W = 400;
	private int H = 375;
	private int Hmaks = 660;
	/**
	 * Height of the title row and of the footer button rows.
	 */
	private int colH = 45;

	// Kart bilgi dialogunun konumu ve boyutu
	private int kartBilgiX = 40;
	/**
	 * The card-hint dialog spans y 320 to 650, with the same x and width as the normal dialog.
	 */
	private int kartBilgiY = 320;
	private int kartBilgiW = 400;
	private int kartBilgiH = 330;

	private OyunEkrani oyunEkrani;

	private CustomDialog ekran = null;
	private Skin skin;
	private Table icEkran;
	private Label mText;
	private Label mTitle;
	private ScrollPane scroller;

	private TextButton anladimButon;
	/**
	 * Labels of the last card-hint list, each carrying its KartBilgi as user object. unExtendAll
	 * walks them, and each new list clears them first.
	 */
	private List<Label> labels = new ArrayList<Label>();

	/**
	 * Guards every show method against stacking content, and is reset by hide, dispose and the
	 * intro's own button.
	 */
	private boolean showing = false;

	public BilgiEkrani(OyunEkrani oyunEkrani)
	{
		this.oyunEkrani = oyunEkrani;

		// Ekranı oluştur
		this.skin = Kaynak.getSkin();
		icEkran = new Table(skin);
		icEkran.pad(0f);

		mText = new Label("", skin, "default-18-siyah");
		// Text rows are 20 narrower than the dialog (380 of 400) and fill that width, so wrapping
		// labels have a fixed width to wrap against.
		icEkran.row().width(W - 20).fill();
		icEkran.add(mText).align(Align.left);
		mText.setWrap(true);

		addFooter();

		scroller = new ScrollPane(icEkran);
		// Horizontal scrolling is off and vertical scrolling is on, so long text scrolls inside
		// the dialog's fixed height.
		scroller.setScrollingDisabled(true, false);
		scroller.setScrollbarsOnTop(true);

		ekran = new CustomDialog(skin);
		ekran.setAd("Bilgi");
		ekran.setEkran(this);
		ekran.setSkin(skin);
		ekran.setBackground("default-window");
		ekran.padTop(-5f);
		ekran.top();
		ekran.setColor(1, 1, 1, 0.95f);

		ekran.row().height(colH).top();
		mTitle = new Label("Bilgi", skin);
		ekran.add(mTitle);

		ekran.row().fill();
		ekran.add(scroller);

		// Starts with the maximum bounds; each show method sets its own bounds before adding the
		// dialog to the stage.
		ekran.setBounds(X, Ymaks, W, Hmaks);
		ekran.setZIndex(10000);
	}

	/**
	 * Verilen elemanı iç ekrana yeni bir satır olarak ekler.
	 * 
	 * @param actor eklenecek eleman
	 */
	private void addNewText(Actor actor)
	{
		icEkran.row().width(W - 20).padTop(5f).fill();
		icEkran.add(actor).align(Align.left);
	}

	/**
	 * The confirm button is created on the first call and reused, so after clearChildren it is
	 * only added again. A tap on it runs this class's dispose, which counts as confirming.
	 */
	private void addFooter()
	{
		// Footerı ekler
		icEkran.row().height(colH).width(W / 2).padTop(20f);

		if (anladimButon == null)
		{
			anladimButon = new TextButton("Anlad\u0131m", skin, "default-18");
			anladimButon.addListener(new InputListener()
			{
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
				{
					return true;
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					dispose();
				}
			});
		}
		icEkran.add(anladimButon);
	}

	/**
	 * Batakçı öneri ekranını ekrana getirir.
	 */
	public void showBatakOneri()
	{
		// Returns at once if the dialog is already visible, so repeated triggers don't add content
		// twice.
		if (showing) return;
		showing = true;

		mTitle.setText("Bilgi");
		// Removes every previous row, the footer included; mText itself is kept and added again.
		icEkran.clearChildren();

		mText.setText("Yakla\u015f\u0131k olarak 10 oyun oynad\u0131n\u0131z ve art\u0131k kendinizi biraz daha ciddi bir \u015fekilde test edebilirsiniz.\n\nResme t\u0131klayarak Batak\u00e7\u0131 oyunumuzu indirebilirsiniz.");
		addNewText(mText);
		
		// Tapping the image opens a store page chosen by platform type: one link for iOS, another
		// for every other type.
		Image img = new Image(Kaynak.batakciIkon);
		icEkran.row().padTop(10f).align(Align.center);
		icEkran.add(img).align(Align.center);
		img.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				String uri;
				if (Gdx.app.getType().equals(Application.ApplicationType.iOS)) uri = "https://itunes.apple.com/tr/app/batak%C3%A7%C4%B1/idYOUR_APP_ID?l=tr&mt=8";
				else uri = "https://play.google.com/store/apps/details?id=com.example.batakci";
				Gdx.net.openURI(uri);
			}
		});
		
		icEkran.row().height(colH).width(W / 2).padTop(20f);
		TextButton simdilikDevam = new TextButton("\u015eimdilik Devam Et", skin, "default-18");
		simdilikDevam.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// The counter is reset and the dialog closed as confirmed before bidding starts,
				// so the dialog is already off the stage when IhaleBaslat runs.
				Ayar.sifirlaOynananOyunSayisi();
				dispose();
				oyunEkrani.Oyun.Oyun.IhaleBaslat();
			}
		});
		icEkran.add(simdilikDevam);

		// Uses the normal bounds, spanning y 375 to 750.
		ekran.setBounds(X, Y, W, H);
		ekran.layout();
		oyunEkrani.getStage().addActor(ekran);
	}

	/**
	 * İlk bilgi ekranını ekrana getirir.
	 */
	public void showIlkBilgiEkran()
	{
		if (showing) return;
		showing = true;

		mTitle.setText("Bilgi");
		icEkran.clearChildren();

		String aciklama = "Bu uygulaman\u0131n/oyunun amac\u0131 batak oyununu hi\u00e7 bilmeyen bir ki\u015fiye t\u00fcm incelikleri ile \u00f6\u011fretmeye \u00e7al\u0131\u015fmak yerine oyunu genel hatlar\u0131 ile \u00f6\u011fretmektir.\n\n"
				+ "Bu uygulama sayesinde arkada\u015flar\u0131n\u0131zla batak masas\u0131na yanc\u0131 olarak de\u011fil art\u0131k bir oyuncu olarak oturman\u0131z hedeflenmektedir. Bu \u015fekilde s\u00fcrekli sorular sorarak masada \u00f6\u011frenmeye \u00e7al\u0131\u015fmak yerine direkt olarak oyuna dahil olabilirsiniz.\n\n"
				+ "T\u00fcm bilgi ekranlar\u0131n\u0131 kayd\u0131rarak en alttaki \"Anlad\u0131m\" butonu ile oyuna devam edebilirsiniz.\n\n"
				+ "Uygulama ekran\u0131;\n"
				+ "Sol \u00fcstteki ikona t\u0131klayarak oyun ayarlar\u0131na girebilirsiniz,\n"
				+ "Sa\u011f \u00fcstteki ikona t\u0131klayarak oyunun genel kurallar\u0131n\u0131 okuyabilirsiniz,\n"
				+ "Sol alttaki ikona t\u0131klayarak sizin i\u00e7in \u00f6nerilmi\u015f olan son bilgi ekran\u0131n\u0131 tekrar g\u00f6r\u00fcnt\u00fcleyebilirsiniz,\n"
				+ "Sa\u011f alttaki ikon ise size oyunun koz serisini g\u00f6stermektedir,\n"
				+ "Oyun alan\u0131n\u0131n alt b\u00f6l\u00fcm\u00fcnde oyun s\u0131ras\u0131nda \u00e7\u0131kan koz say\u0131s\u0131 g\u00f6sterilmektedir,\n"
				+ "En altta ise size ait kartlar g\u00f6sterilmektedir."
				;

		mText.setText(aciklama);
		addNewText(mText);

		// The intro uses its own button rather than the shared footer, so its close path differs
		// from dispose.
		icEkran.row().height(colH).width(W / 2).padTop(20f);
		TextButton button = new TextButton("Anlad\u0131m", skin, "default-18");
		button.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Clears blinks and removes the dialog like dispose, but reports bilgiGosterilmedi
				// instead of bilgiOnaylandi.
				oyunEkrani.Oyun.removeAllBlinkAksiyonlar();
				if (ekran != null)
				{
					ekran.remove();
					oyunEkrani.Oyun.Oyun.bilgiGosterilmedi();
				}
				showing = false;
			}
		});
		icEkran.add(button);

		ekran.setBounds(X, Y, W, H);
		ekran.layout();
		oyunEkrani.getStage().addActor(ekran);
		
		// Overrides the normal bounds just set, so the intro opens at maximum height and scrolled
		// to the top.
		setMaksimumYukseklik();
	}

	/**
	 * Verilen başlık ve bilgi ile ekran açar.
	 * 
	 * @param title başlık
	 * @param text bilgi metni
	 */
	public void show(String title, String text)
	{
		if (showing) return;
		showing = true;

		mTitle.setText(title);
		icEkran.clearChildren();

		mText.setText(text);
		addNewText(mText);
		addFooter();

		ekran.setBounds(X, Y, W, H);
		ekran.layout();
		oyunEkrani.getStage().addActor(ekran);

		// The scroller is laid out with the new text before its scroll is reset, because the
		// percentage is measured against the current sizes. This puts a reused dialog back at the
		// top.
		scroller.layout();
		scroller.setScrollPercentY(0);
		scroller.updateVisualScroll();
	}

	/**
	 * Verilen kartlara ait bilgileri ekrana getirir.
	 * 
	 * @param bilgiler kart bilgileri
	 */
	public void show(List<KartBilgi> bilgiler)
	{
		if (showing) return;
		showing = true;

		labels.clear();

		mTitle.setText("Oynanabilir Ka\u011f\u0131tlar");
		icEkran.clearChildren();

		for (KartBilgi bilgi : bilgiler)
		{
			// Entries with tip or sira equal to -1 get no label.
			if (bilgi.getTip() == -1 || bilgi.getSira() == -1) continue;
			if(oyunEkrani.getAnaOyun().DEBUGGER) System.out.println("bilgi kart\u0131 tip:"+bilgi.getTip()+"; sira:"+bilgi.getSira());
			String text = bilgi.getKisaText() + "\n(A\u00e7\u0131klamas\u0131 i\u00e7in t\u0131klay\u0131n)";
			
			Label kartEtiket = new Label(text, skin, "default-18-siyah");
			// The user object links each label to its KartBilgi, so the listener can find its data
			// through the event's actor.
			kartEtiket.setUserObject(bilgi);
			kartEtiket.setWrap(true);
			kartEtiket.addListener(new InputListener()
			{
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
				{
					return true;
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					Label etiket = (Label) event.getListenerActor();
					KartBilgi bilgi = (KartBilgi) etiket.getUserObject();
					// Every other label is collapsed first, and then this one is toggled.
					// Expanded, it shows the short and full text and blinks the card matching tip
					// and sira; blinks are cleared just before, so a tap leaves at most that one.
					unExtendAll(bilgi);
					oyunEkrani.Oyun.removeAllBlinkAksiyonlar();

					if (bilgi.isExtended())
					{
						etiket.setText(bilgi.getKisaText() + "\n(A\u00e7\u0131klamas\u0131 i\u00e7in t\u0131klay\u0131n)");
						bilgi.setExtended(false);
					}
					else
					{
						etiket.setText(bilgi.getKisaText() + "\n" + bilgi.getText());
						bilgi.setExtended(true);
						oyunEkrani.Oyun.addBlinkAksiyon(bilgi.getTip(), bilgi.getSira());
					}
				}
			});

			addNewText(kartEtiket);

			labels.add(kartEtiket);
		}

		addFooter();
		// Uses the card-hint bounds, spanning y 320 to 650.
		ekran.setBounds(kartBilgiX, kartBilgiY, kartBilgiW, kartBilgiH);
		ekran.layout();
		oyunEkrani.getStage().addActor(ekran);
	}

	/**
	 * Matches with equals, so the label whose KartBilgi equals b is left as it is. Every other
	 * label gets its short text and hint back and extended=false; a null b matches none and
	 * collapses all.
	 */
	public void unExtendAll(KartBilgi b)
	{
		for (Label l : labels)
		{
			KartBilgi bs = (KartBilgi) l.getUserObject();
			if (bs.equals(b)) continue;

			l.setText(bs.getKisaText() + "\n(A\u00e7\u0131klamas\u0131 i\u00e7in t\u0131klay\u0131n)");
			bs.setExtended(false);
		}
	}

	/**
	 * Bilgi dialogunu kapatır.
	 */
	public void hide()
	{
		// Removes the dialog without the blink cleanup or the game notification that dispose does.
		showing = false;
		ekran.remove();
	}
	
	/**
	 * Bilgi ekranını ekranda maksimum yer kaplayacak boyutuna getirir.
	 */
	public void setMaksimumYukseklik()
	{
		// Sets the maximum bounds, then lays out and scrolls to the top, in the same order as
		// show(title, text).
		ekran.setBounds(X, Ymaks, W, Hmaks);
		ekran.layout();
		scroller.layout();
		scroller.setScrollPercentY(0);
		scroller.updateVisualScroll();
	}

	public void dispose()
	{
		// This is the confirm path: it clears blinks, removes the dialog and reports
		// bilgiOnaylandi. The dialog, its table and the skin are not released, so later show calls
		// can reuse them.
		oyunEkrani.Oyun.removeAllBlinkAksiyonlar();

		if (ekran != null)
		{
			ekran.remove();
			oyunEkrani.Oyun.Oyun.bilgiOnaylandi();
		}
		showing = false;
	}

	public boolean isShowing()
	{
		return showing;
	}
}
