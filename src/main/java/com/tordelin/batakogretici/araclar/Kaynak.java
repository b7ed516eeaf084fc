/*
 * Loads the game's shared skin, backgrounds, buttons, sounds, icons and card faces into static
 * fields so any screen can reach them. Yukle loads everything in one pass and reuses the single
 * atlas field for each atlas file in turn. The getters reload a piece when its field is null or
 * its list is empty. dispose releases textures through the regions themselves, then nulls or
 * clears the fields, which lets the getters and yenidenYukle load everything again.
 */
package com.tordelin.batakogretici.araclar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;

public class Kaynak {
    private static Skin skin;
    /**
     * Reassigned for every atlas opened, so afterwards it refers only to the last one; regions
     * from earlier atlases are released in dispose through their own textures.
     */
    private static TextureAtlas atlas;
    public static TextureRegion bg, adViewBg, adViewBgText, bg2, oyunbg;
    public static TextureRegion YBTR, FBICON;
    public static TextureRegion geriButon;
    public static TextureRegion butonB;
    public static TextureRegion butonK;
    public static TextureRegion KartArka;

    public static TextureRegion genelKurallarButon, ayarlarButon, batakciIkon;

    /**
     * Index i holds the sound for the Ses.Sesler constant whose sira is i.
     */
    private static ArrayList<com.badlogic.gdx.audio.Sound> Sesler = new ArrayList<com.badlogic.gdx.audio.Sound>();
    public static ArrayList<TextureRegion> simgeler = new ArrayList<TextureRegion>();

    /**
     * Outer index is the suit (0 karo, 1 maca, 2 kupa, 3 sinek, as set in Kartlar); inner index
     * follows the order of Ayar.KartSiralama.
     */
    public static ArrayList<ArrayList<TextureRegion>> Kart = new ArrayList<ArrayList<TextureRegion>>();

    public static void Yukle() {
        // skin
        skin = new Skin(Gdx.files.internal("data/uiskin.json"));

        atlas = new TextureAtlas(Gdx.files.internal("img/bg.atlas"));
        bg = atlas.findRegion("genelbg");
        adViewBg = atlas.findRegion("adViewBg");
        adViewBgText = atlas.findRegion("adViewBgText");
        bg2 = atlas.findRegion("genelbg2");
        oyunbg = atlas.findRegion("4luoyunbg");

        atlas = new TextureAtlas(Gdx.files.internal("img/genel.atlas"));
        YBTR = atlas.findRegion("ybtr");
        FBICON = atlas.findRegion("fb_icon");
        geriButon = atlas.findRegion("geriButon");

        butonB = atlas.findRegion("butonB");
        butonK = atlas.findRegion("butonK");

        // SeslerYukle is what assigns each Ses.Sesler constant its sira, which Ses.oynat uses to
        // pick a sound.
        SeslerYukle();
        simgelerYukle();
        Kartlar();

        atlas = new TextureAtlas(Gdx.files.internal("img/arka.atlas"));
        KartArka = atlas.findRegion("arka");

        // Called only to load these three standalone textures now; the returned regions are not
        // used here.
        getGenelKurallarButon();
        getAyarlarButon();
        getBatakciIkon();
    }

    /**
     * Loads its own Texture from a single image on first call and returns the cached region
     * afterwards; dispose nulls the field so the next call loads it again.
     */
    public static TextureRegion getGenelKurallarButon(){
        if(genelKurallarButon == null){
            genelKurallarButon = new TextureRegion(new Texture("img/question-mark.png"));
        }
        return genelKurallarButon;
    }
    public static TextureRegion getAyarlarButon(){
        if(ayarlarButon == null){
            ayarlarButon = new TextureRegion(new Texture("img/settings.png"));
        }
        return ayarlarButon;
    }

    public  static TextureRegion getBatakciIkon(){
        if (batakciIkon == null){
            batakciIkon = new TextureRegion(new Texture("img/batakci.png"));
        }
        return batakciIkon;
    }

    public static void simgelerYukle() {
        atlas = new TextureAtlas(Gdx.files.internal("img/simgeler.atlas"));
        // Region names are the digits, so on an empty list index 0 gets region "0" up to index 3
        // with region "3".
        for (int index = 0; index < 4; index++)
            simgeler.add(index, atlas.findRegion(Integer.toString(index)));
    }

    public static void yenidenYukle() {
        Yukle();
    }

    private static void SeslerYukle() {
        // Sesler yükleniyor...
        int sira = 0;
        for (Ses.Sesler ses : Ses.Sesler.values()) {
            // sira starts at 0 and rises by one per constant, so each constant's position matches
            // its order in values(), e.g. KartDagit gets 1.
            Sesler.add(sira, Gdx.audio.newSound(Gdx.files.internal(ses.getDosya())));
            ses.setSira(sira);
            ++sira;
        }
    }

    public static void Kartlar() {
        KartiYukle(0, "karo", "karolar");
        KartiYukle(1, "maca", "macalar");
        KartiYukle(2, "kupa", "kupalar");
        KartiYukle(3, "sinek", "sinekler");
    }

    /**
     * Opens the suit's atlas and collects one region per card value, named prefix, hyphen and
     * value, e.g. "kupa-" followed by an entry of Ayar.KartSiralama.
     */
    private static void KartiYukle(int sira, String bolgeOnEki, String atlasAdi) {
        // Önce Atlas yükleniyor.
        atlas = new TextureAtlas(Gdx.files.internal("img/" + atlasAdi + ".atlas"));

        // Tüm kart değer tasarımları yükleniyor
        int dsize = Ayar.KartSiralama.length; // değerlerimiz
        ArrayList<TextureRegion> dizi = new ArrayList<TextureRegion>();
        for (int index = 0; index < dsize; index++) {
            dizi.add(atlas.findRegion(bolgeOnEki + "-" + Ayar.KartSiralama[index]));
        }
        // add inserts at the given index; Kartlar calls this with 0 to 3 in order, so on an empty
        // Kart each suit lands at its own index.
        Kart.add(sira, dizi);

    }

    // Getters
    public static Skin getSkin() {
        if (skin == null) {
            skin = new Skin(Gdx.files.internal("data/uiskin.json"));
        }
        return skin;
    }

    /**
     * Reloads every sound if dispose has cleared the list.
     */
    public static com.badlogic.gdx.audio.Sound getSes(int sira) {
        if (Sesler.size() == 0) SeslerYukle();
        return Sesler.get(sira);
    }

    /**
     * Reopening genel.atlas also restores YBTR and FBICON, which come from the same atlas.
     */
    public static TextureRegion getGeriButon() {
        if (geriButon == null) {
            atlas = new TextureAtlas(Gdx.files.internal("img/genel.atlas"));
            YBTR = atlas.findRegion("ybtr");
            FBICON = atlas.findRegion("fb_icon");
            geriButon = atlas.findRegion("geriButon");
        }
        return geriButon;
    }

    public static ArrayList<ArrayList<TextureRegion>> getKart() {
        if (Kart == null || Kart.size() == 0) Kartlar();
        return Kart;
    }

    public static ArrayList<TextureRegion> getSimgeler() {
        if (simgeler == null || simgeler.size() == 0) simgelerYukle();
        return simgeler;
    }

    /**
     * Disposes each region's texture directly, so textures from atlases no longer held in the
     * atlas field are still released.
     */
    public static void dispose() {
        for (ArrayList<TextureRegion> seri : Kart) {
            for (TextureRegion kart : seri) {
                kart.getTexture().dispose();
            }
        }
        Kart.clear();
        if (atlas != null) {
            atlas.dispose();
            atlas = null;
        }
        if (skin != null) {
            skin.dispose();
            skin = null;
        }

        if (bg != null) {
            bg.getTexture().dispose();
            bg = null;
        }

        if (bg2 != null) {
            bg2.getTexture().dispose();
            bg2 = null;
        }
        if (oyunbg != null) {
            oyunbg.getTexture().dispose();
            oyunbg = null;
        }
        if (adViewBg != null) {
            adViewBg.getTexture().dispose();
            adViewBg = null;
        }
        if (adViewBgText != null) {
            adViewBgText.getTexture().dispose();
            adViewBgText = null;
        }
        if (YBTR != null) {
            YBTR.getTexture().dispose();
            YBTR = null;
        }
        if (geriButon != null) {
            geriButon.getTexture().dispose();
            geriButon = null;
        }

        Ses.dispose();

        if (Sesler != null) {
            for (com.badlogic.gdx.audio.Sound ses : Sesler) {
                ses.dispose();
            }
            Sesler.clear();
        }


        if (simgeler != null) {
            for (TextureRegion tr : simgeler) {
                tr.getTexture().dispose();
            }
            simgeler.clear();
        }
        if (KartArka != null) {
            KartArka.getTexture().dispose();
            KartArka = null;
        }
        if (FBICON != null) {
            FBICON.getTexture().dispose();
            FBICON = null;
        }
        if(genelKurallarButon != null){
            genelKurallarButon.getTexture().dispose();
            genelKurallarButon = null;
        }
        if(ayarlarButon != null){
            ayarlarButon.getTexture().dispose();
            ayarlarButon = null;
        }
        if(batakciIkon != null){
            batakciIkon.getTexture().dispose();
            batakciIkon = null;
        }
    }


}
