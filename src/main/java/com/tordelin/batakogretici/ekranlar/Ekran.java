/*
 * Base screen that builds a stretched Stage mapping a fixed GENISLIK by YUKSEKLIK area. It picks
 * the background and back-button place by the concrete class's simple name and puts a strip behind
 * the ad area at the bottom. That name is also stored in the static ekranAd, which geriTusu reads
 * to decide what BACK does: exit from OyunEkrani, or step back from AyarEkrani. Input goes to the
 * stage on construction, show and resume, and is detached on pause.
 */
package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.tordelin.batakogretici.BatakOgretici;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomDialog;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.araclar.OyunTipleri;

/**
 * Oyun ekranlarının miras alacağı ana sınıftır.
 */
public abstract class Ekran implements Screen
{
	/**
	 * Static, so it holds the name of the screen most recently built or shown, shared by all
	 * instances.
	 */
	public static String ekranAd = "";

	/**
	 * Oyunun ana sınıfı
	 */
	private BatakOgretici AnaOyun = null;

	/**
	 * Screen to return to on back from AyarEkrani; it is cleared once used.
	 */
	private Ekran geriDonulecekEkran = null;

	/**
	 * Çıkış onay dialogunun açık olup olmadığını tutar.
	 */
	boolean kontrol = false;

	/**
	 * Ekranda çizilecek elemanlara ait küme.
	 */
	protected Stage stage = null;

	/**
	 * Geri butonu
	 */
	public Image geriButon = null;
	
	/**
	 * Reklam alanının arkaplanı ve yazısı.
	 */
	protected Image adViewBg=null;
	protected Image adViewBgText=null;
	
	private Viewport viewport;

	/**
	 * Verilen oyun için yeni ekran oluşturur.
	 * 
	 * @param batakOgretici oyunun ana sınıfı
	 */
	public Ekran(BatakOgretici batakOgretici)
	{
		this(batakOgretici, null);
	}

	/**
	 * Verilen oyun için yeni ekran oluşturur.
	 * 
	 * @param batakOgretici oyunun ana sınıfı
	 * @param geriDonulecekEkran : Geri tuşunda dönülecek ekran.
	 */
	public Ekran(BatakOgretici batakOgretici, Ekran geriDonulecekEkran)
	{
		AnaOyun = batakOgretici;
		this.geriDonulecekEkran = geriDonulecekEkran;
		
		// The simple name of the runtime subclass, such as OyunEkrani, drives the background and
		// button branches below.
		String ad = this.getClass().getSimpleName();
		setEkranAd(ad);

		OrthographicCamera ortcamera = new OrthographicCamera(Ayar.GENISLIK, Ayar.YUKSEKLIK);
		ortcamera.setToOrtho(false);
		// Extra stage height for the top and bottom offsets; a topOffset of -1 means none. With
		// offsets 20 and 30, the viewport becomes YUKSEKLIK+50 high.
		float yukseklikicinayarlama=0;
		if(BatakOgretici.topOffset!=-1){
			yukseklikicinayarlama=BatakOgretici.topOffset+BatakOgretici.bottomOffset;
		}
		viewport = new ScalingViewport(Scaling.stretch, Ayar.GENISLIK,yukseklikicinayarlama+ Ayar.YUKSEKLIK, ortcamera);
		stage = new Stage(viewport)
		{
			@Override
			public boolean keyDown(int keyCode)
			{
				switch (keyCode)
				{
					case Keys.BACK:

						geriTusu();

						// BACK is reported as not handled after geriTusu has run.
						return false;
				}
				return super.keyDown(keyCode);
			}
		};

		// Geri butonunu oluşturur
		geriButon = new Image(Kaynak.getGeriButon());
		geriButon.setName("geriButon");
		geriButon.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// A release outside the button's own bounds is ignored, so dragging off the button
				// cancels the tap.
				if (x < 0 || x > event.getListenerActor().getWidth() || y < 0 || y > event.getListenerActor().getHeight()) return;

				geriTusu();
			}
		});
		geriButon.setWidth(70);
		geriButon.setHeight(50);

		Image bgr = null;
		// Arkaplanı ekler ve stage'a sabitler
		if (ad.equals("OyunEkrani"))
		{
			bgr = new Image(Kaynak.oyunbg);
			
			geriButon.setX(40);
			// On the game screen the button sits 40 in from the top-left corner; on all other
			// screens it sits 10 in.
			geriButon.setY(Ayar.YUKSEKLIK - geriButon.getHeight() - 40);
		}
		else if (ad.equals("AyarEkrani"))
		{
			bgr = new Image(Kaynak.bg2);

			geriButon.setX(10);
			geriButon.setY(Ayar.YUKSEKLIK - geriButon.getHeight() - 10);
		}
		else
		{
			bgr = new Image(Kaynak.bg);
			
			geriButon.setX(10);
			geriButon.setY(Ayar.YUKSEKLIK - geriButon.getHeight() - 10);
		}

		bgr.setName("arkaplan");
		stage.addActor(bgr);

		// ekranAd was just set to ad, so this means the settings screen. The back image is added
		// there only on iOS and desktop; on other platforms the BACK key reaches geriTusu through
		// the stage.
		if (ekranAd.equals("AyarEkrani")){
			if (Gdx.app.getType().equals(Application.ApplicationType.iOS) || Gdx.app.getType().equals(Application.ApplicationType.Desktop)){
				stage.addActor(geriButon);
			}
		}

		// Reklam alanının arkaplanını ekler ve reklamın ekrandaki yüksekliğini alır.
		Float adHeight=initAdViewBg();
		// Reklam alanının ortasına yazıyı ekler.
		initAdViewBGText(adHeight);
		
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}
		
	/**
	 * Creates the ad strip once and returns its height in stage units. Any later call returns
	 * null, so initAdViewBGText then does nothing.
	 */
	protected Float initAdViewBg(){
		Float adHeightin;
		if(adViewBg==null){
			// Fallback height when the request handler reports none: 90 density-scaled pixels.
			float defaultAdHeight=90*Gdx.graphics.getDensity();
			float adHeightOfDevice=getAnaOyun().myRequestHandler.getAdHeight()!=null
					? getAnaOyun().myRequestHandler.getAdHeight().floatValue() : defaultAdHeight;
			adViewBg=new Image(Kaynak.adViewBg);
			adViewBg.setWidth(Ayar.GENISLIK);
			adViewBg.setHeight(200);
			adViewBg.setX(0);
			// Reklamın piksel yüksekliğini stage birimine çevirir
			adHeightin=Ayar.YUKSEKLIK/(Gdx.graphics.getHeight()/adHeightOfDevice);
			// The 200-high image sits mostly below the screen, with its top at the ad height plus
			// 2. For a height of 90, y = -(200-90)+2 = -108, so the top is at 92.
			adViewBg.setY(-(200-adHeightin)+2);
			getStage().addActor(adViewBg);
		}else adHeightin=null;
		return adHeightin;
	}
	
	protected void initAdViewBGText(Float adViewHeight){
		if(adViewHeight!=null){
			if(adViewBgText==null){
				adViewBgText=new Image(Kaynak.adViewBgText);
				adViewBgText.setWidth(Ayar.GENISLIK);
				adViewBgText.setHeight(30);
				adViewBgText.setX(0);
				// Centers the 30-high text in the ad strip: for a height of 90, y = (90-30)/2 =
				// 30.
				Float y=(adViewHeight-adViewBgText.getHeight())/2;
				adViewBgText.setY(y);
				getStage().addActor(adViewBgText);
			}
		}
	}

	protected void setEkranAd(String ekranAd)
	{
		// Writes the static field, so every Ekran instance sees the new name.
		this.ekranAd = ekranAd;	
	}

	/**
	 * Branches on the static ekranAd rather than on this object's class; any other name does
	 * nothing.
	 */
	protected void geriTusu()
	{
		// Ekran oyun ise çıkılacak
		if (ekranAd.equals("OyunEkrani"))
		{
			Gdx.app.exit();
		}
		else if (ekranAd.equals("AyarEkrani"))
		{
			// This screen's stage is disposed first. Without a stored screen, a new OyunEkrani
			// with DORTLUIHALEBATAK is opened.
			this.dispose();

			// Önceki ekrana, yoksa oyun ekranına dönecek
			if (geriDonulecekEkran == null) getAnaOyun().setScreen(new OyunEkrani(getAnaOyun(), OyunTipleri.DORTLUIHALEBATAK));
			else
			{
				getAnaOyun().setScreen(geriDonulecekEkran);
				geriDonulecekEkran = null;
			}
		}
	}
	
	private void geriButonOrjinalKoordinat(){
		geriButon.setX(10);
		geriButon.setY(Ayar.YUKSEKLIK - geriButon.getHeight() - 10);
		
	}

	/**
	 * Builds a centered yes/no dialog and sets kontrol, which stays true until cikisDialogHayir.
	 * The cast needs this screen to be an OyunEkrani, or it throws ClassCastException.
	 */
	private void cikisOnayDialog()
	{
		kontrol = true;
		final OyunEkrani oyunEkrani = (OyunEkrani) this;
		Skin s = Kaynak.getSkin();
		final CustomDialog onayDialog = new CustomDialog(s);
		onayDialog.setSkin(s);
		onayDialog.setBackground("default-window");
		onayDialog.pad(10);
		onayDialog.padTop(-5f);
		onayDialog.top();

		Cell c = onayDialog.row();
		int rowH = 50;
		c.height(rowH).fillX().top();
		Label title = new Label("Eli Bitir", s);
		title.setAlignment(Align.left);
		onayDialog.add(title).padLeft(5);

		Label kapat = new Label("X", s);
		kapat.setAlignment(Align.right);
		kapat.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if (x < 0 || x > event.getListenerActor().getWidth() || y < 0 || y > event.getListenerActor().getHeight()) return;

				cikisDialogHayir(onayDialog);
			}
		});

		// The question spans two columns, so it lies across both button columns of the row below.
		onayDialog.row().colspan(2).height(rowH).fillX();
		Label soru = new Label("Oyundan \u00e7\u0131kmak istedi\u011finize emin misiniz?", s, "default-18-siyah");
		soru.setAlignment(Align.center);
		onayDialog.add(soru).fillX();

		onayDialog.row().height(rowH).fillX();

		TextButton evet = new TextButton("Evet", s);
		evet.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if (x < 0 || x > event.getListenerActor().getWidth() || y < 0 || y > event.getListenerActor().getHeight()) return;

				// Yes clears and removes the dialog, disposes the game screen and opens a new
				// OyunMenu.
				onayDialog.clear();
				onayDialog.remove();
				oyunEkrani.dispose();
				getAnaOyun().setScreen(new OyunMenu(getAnaOyun()));

			}
		});
		onayDialog.add(evet).fill().padRight(10);

		TextButton hayir = new TextButton("Hay\u0131r", s);
		hayir.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if (x < 0 || x > event.getListenerActor().getWidth() || y < 0 || y > event.getListenerActor().getHeight()) return;

				cikisDialogHayir(onayDialog);
			}
		});
		onayDialog.add(hayir).fill().padLeft(10);

		onayDialog.pack();
		// Centers the packed dialog and rounds its position: a stage width of 480 and a dialog
		// width of 300 give x = 90.
		onayDialog.setPosition(Math.round((stage.getWidth() - onayDialog.getWidth()) / 2), Math.round((stage.getHeight() - onayDialog.getHeight()) / 2));
		onayDialog.setBounds(onayDialog.getX(), onayDialog.getY(), onayDialog.getWidth(), onayDialog.getHeight());
		onayDialog.setZIndex(10000);
		this.stage.addActor(onayDialog);
	}

	private void cikisDialogHayir(CustomDialog dialog)
	{
		// Closes the dialog and marks the exit confirmation as no longer open.
		kontrol = false;
		dialog.clear();
		dialog.remove();
	}

	@Override
	public void show()
	{
		// Ekran adını günceller ve girişleri bu ekrana yönlendirir.
		String ad = this.getClass().getSimpleName();
		// Refreshes the static name, since another screen may have overwritten it, then routes
		// input to this stage.
		setEkranAd(ad);
		resume();
	}

	@Override
	public void render(float delta)
	{
		// Ekranı siyah yapar
		Gdx.graphics.getGL20().glClearColor(0, 0, 0, 1);
		Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The camera is re-centered on the fixed area every frame, whatever resize did.
		stage.getCamera().position.set(Ayar.GENISLIK / 2, Ayar.YUKSEKLIK / 2, 0);
		stage.getCamera().update();

		// Stage'i çizdirir
		stage.act(delta);
		stage.draw();

		// toFront runs after draw, so it changes the order only for the next frame, keeping the ad
		// images above actors added since.
		if (adViewBg != null) {
			adViewBg.toFront();
		}
		if(adViewBgText != null )adViewBgText.toFront();
		
	}

	@Override
	public void resize(int width, int height)
	{
		// The true argument re-centers the camera, though render re-centers it on every frame
		// anyway.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
		// While paused, no input reaches any stage until resume sets this one again.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume()
	{
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void dispose()
	{
		// Actors are removed, then the stage releases its own resources; the stage is not usable
		// afterwards.
		stage.clear();
		stage.dispose();
	}

	public BatakOgretici getAnaOyun()
	{
		return AnaOyun;
	}

	public Stage getStage()
	{
		return stage;
	}
}
