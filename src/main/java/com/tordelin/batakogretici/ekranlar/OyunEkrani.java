/*
 * Builds the in-game screen for the chosen game type: it creates the game object (passing itself
 * in), then puts the player name labels, an info overlay, three image buttons and a red
 * trump-count label on the stage. The public methods let callers show or hide the info overlay,
 * the scoreboard and the trump icon, and rewrite the player labels during bidding and play. Each
 * label sits both in etiketOyuncu and in etiketOyuncuGrup and is found by a name equal to its
 * player index. Every overlay-opening method first sets the game's bilgiGostermeAdim to
 * GOSTERILIYOR.
 */
package com.tordelin.batakogretici.ekranlar;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.tordelin.batakogretici.BatakOgretici;
import com.tordelin.batakogretici.araclar.Ayar;
import com.tordelin.batakogretici.araclar.CustomTextButton;
import com.tordelin.batakogretici.araclar.KartBilgi;
import com.tordelin.batakogretici.araclar.Kaynak;
import com.tordelin.batakogretici.araclar.OyunTipleri;
import com.tordelin.batakogretici.araclar.YazBoz;
import com.tordelin.batakogretici.oyuncular.KullaniciYZ;
import com.tordelin.batakogretici.oyunlar.Oyun;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Oyunun oynandığı ekranı ifade eder. Oyuncu etiketlerini, çıkan koz etiketini ve çıkan koz sayısını gösterir.
 * Ayarlar ekranına geçiş, genel kurallar ve kart bilgileri için butonlar ekler.
 * Doğru oyun akışının takip edilmesi için bilgilendirme ekranı gösterebilir.
 */
public class OyunEkrani extends Ekran {

    /**
     * Scoreboard overlay; null when none is open, and disposeYBEkran sets it back to null.
     */
    YazBozEkrani YBEkran;
    /**
     * Created once in the constructor; hideBilgiEkrani keeps it, disposeBilgiEkran releases it and
     * sets it to null.
     */
    BilgiEkrani bilgiEkrani;
    public Image ayarlarButon, YBButon;
    public Image genelKurallarButon;
    /**
     * Created on the first updateCikanKozSayisi call, which the constructor makes with 0.
     */
    public Label cikanKozSayisi;
    /**
     * Non-null only while the trump icon is on the stage; showKozEtiket does nothing while it is
     * set.
     */
    public Button imajKoz;
    /**
     * Group that draws the labels; children are named "0", "1", … so findActor can locate a
     * player's label by index.
     */
    Group etiketOyuncuGrup = new Group();
    /**
     * The same label objects as the group holds; setOyuncuEtiketInstance builds new ones only
     * while this array is empty.
     */
    Array<CustomTextButton> etiketOyuncu = new Array<>();
    OyunTipleri Tip; //oyun türü..
    /**
     * The field shares its type's name, so Oyun.Oyun below reaches the member of that name inside
     * this object and Oyun.Oyuncu reaches its player list.
     */
    Oyun Oyun;

    /**
     * Oyunu, oyuncu etiketlerini, bilgi ekranını ve butonları hazırlar.
     *
     * @param tip Hangi oyun tipinin oynanacağını iletir.
     */
    public OyunEkrani(BatakOgretici batakOgretici, OyunTipleri tip) {
        super(batakOgretici);
        this.Tip = tip;
        // Must come before the labels are built, because label count, positions and rotations are
        // read from this object's players.
        this.Oyun = new Oyun(this, tip);

        showOyuncuEtiket(); //oyuncu adlarını gösteren etiketler


        // The overlay must exist before show() can call showIlkBilgiEkran on it.
        bilgiEkraniHazirla();

        showAyarlarButon(); //sol üstteki ayarlar butonu
        showGenelKurallarButon(); //sağ üstteki genel kurallar butonu
        showKartBilgiButon();

        // Passing 0 here creates the label and shows "Çıkan koz sayısı : 0".
        updateCikanKozSayisi(0); //çıkan koz sayısını sıfırla
    }


    @Override
    public void show() {

        super.show();

        // Play phase rewrites labels with score and bid, while bidding phase restores names with
        // the last bid; if neither flag is set the labels stay as they are.
        if (Oyun.Oyun.OYUNOYNA)
            updateOyuncuEtiketOyun();
        else if (Oyun.Oyun.IHALEYAP)
            updateOyuncuEtiketIhale();

        Oyun.Oyun.KartlariDiz();

        // Runs only when Ayar.ilkAcilis is set; the settings are saved right after the first
        // overlay is opened.
        if (Ayar.ilkAcilis) {
            showIlkBilgiEkran();
            Ayar.kaydetAyar();
        }
    }

    /**
     * Çıkan koz sayısını gösterir.
     */
    public void updateCikanKozSayisi(int koz) {
        // Lazy creation means later calls only change the text.
        if (cikanKozSayisi == null) {
            final Skin skin = Kaynak.getSkin();
            cikanKozSayisi = new Label("", skin, "default-18-red");

            cikanKozSayisi.setX(0);
            cikanKozSayisi.setY(390f);
            // Spans the full screen width at y 390 so the centered text sits in the middle.
            cikanKozSayisi.setWidth(Ayar.GENISLIK);
            cikanKozSayisi.setAlignment(Align.center);
            stage.addActor(cikanKozSayisi);
        }

        // For example koz = 3 gives "Çıkan koz sayısı : 3".
        cikanKozSayisi.setText("Çıkan koz sayısı : " + koz);
    }

    /**
     * Bilgi ekran sınıfını örnekler.
     */
    private void bilgiEkraniHazirla() {
        bilgiEkrani = new BilgiEkrani(this);
    }

    /**
     * Bilgi ekranını kapatır.
     */
    public boolean disposeBilgiEkran() {
        // Returns true only when an overlay existed, so a second call returns false and does
        // nothing.
        if (bilgiEkrani != null) {
            bilgiEkrani.dispose();
            bilgiEkrani = null;
            return true;
        }
        return false;
    }

    /**
     * Marks the info step as showing, then opens the bidding suggestion in the overlay.
     */
    public void showBatakciOneri()
    {
        Oyun.Oyun.bilgiGostermeAdim = OyunAbstract.BILGI_GOSTERME.GOSTERILIYOR;
        bilgiEkrani.showBatakOneri();
    }

    /**
     * Marks the info step as showing before opening the first-launch overlay.
     */
    public void showIlkBilgiEkran() {
        Oyun.Oyun.bilgiGostermeAdim = OyunAbstract.BILGI_GOSTERME.GOSTERILIYOR;
        bilgiEkrani.showIlkBilgiEkran(); //açılışta bilgiler
    }

    /**
     * Opens the overlay with a list of card info entries.
     */
    public void showBilgiEkrani(List<KartBilgi> bilgiler) {
        Oyun.Oyun.bilgiGostermeAdim = OyunAbstract.BILGI_GOSTERME.GOSTERILIYOR;
        bilgiEkrani.show(bilgiler);
    }

    /**
     * Opens the overlay titled "Bilgi" with a plain message.
     */
    public void showBilgiEkrani(String mesaj) {
        Oyun.Oyun.bilgiGostermeAdim = OyunAbstract.BILGI_GOSTERME.GOSTERILIYOR;
        bilgiEkrani.show("Bilgi", mesaj);
    }

    /**
     * Same as the String version, but the height is raised to the maximum on the already filled
     * overlay, which suits long texts such as the rules.
     */
    public void showBilgiEkraniMaks(String mesaj) {
        Oyun.Oyun.bilgiGostermeAdim = OyunAbstract.BILGI_GOSTERME.GOSTERILIYOR;
        bilgiEkrani.show("Bilgi", mesaj);
        bilgiEkrani.setMaksimumYukseklik();
    }

    /**
     * Bu durumda ekrandan tamamen silmeyiz çünkü sonrada gerekecek.
     */
    public void hideBilgiEkrani() {
        bilgiEkrani.hide();
    }

    /**
     * Ekranın ana döngüsü.
     *
     * @param delta Süre.
     */
    @Override
    public void render(float delta) {
        // Only delegates; drawing of all actors happens in the base screen.
        super.render(delta);
    }


    /**
     * Ekranın sol üst köşesine ayarlar butonunu koyar.
     */
    public void showAyarlarButon() {
        ayarlarButon = new Image(Kaynak.getAyarlarButon());
        ayarlarButon.setZIndex(100);
        ayarlarButon.setWidth(60);
        ayarlarButon.setHeight(60);
        // 60x60 image near the top-left corner at y 700.
        ayarlarButon.setX(40); //soldan 40 boşluk
        ayarlarButon.setY(700);
        ayarlarButon.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Returning true is what makes scene2d deliver the later touchUp to this
                        // listener; returning false would make the button dead.
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // The current screen is passed to AyarEkrani as OyunEkrani.this, since
                        // inside the anonymous listener this refers to the listener.
                        pause();
                        // Game.setScreen hides this screen rather than disposing it, so the game
                        // state survives while AyarEkrani holds a reference to it.
                        getAnaOyun()
                                .setScreen(new AyarEkrani(getAnaOyun(), OyunEkrani.this));
                    }
                }
        );

        getStage().addActor(ayarlarButon);
    }

    /**
     * Ekranın sağ üst köşesine, yalnızca bilgi amacı taşıyan genel kurallar ekranını gösteren
     * butonu koyar.
     */
    public void showGenelKurallarButon() {
        genelKurallarButon = new Image(Kaynak.genelKurallarButon);
        genelKurallarButon.setZIndex(100);
        genelKurallarButon.setWidth(60);
        genelKurallarButon.setHeight(60);
        // Same size and height as the settings button, placed at x 380 toward the right edge.
        genelKurallarButon.setX(380);
        genelKurallarButon.setY(700);
        genelKurallarButon.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Uses the maximum-height overlay because the rules text is long.
                        showBilgiEkraniMaks("Standart batak oyunu 4 kişi ve 52 kağıtlık deste ile oynanan bir iskambil oyunudur. Birden fazla türü (ihale, eşli ihale, koz maça, gömmeli, " +
                                "3-5-8) vardır ancak burada yalnızca normal ihale oyununa değineceğiz.\n\nİlk kural olarak oyunun dönme yönü saat yönünün tersi olduğunu" +
                                " söyleyebiliriz.\n\n52 kart karıştırıldıktan sonra tüm oyunculara 13'er adet dağıtılır (Her oyuncuya birer ikişer ya da dağıtanın keyfine " +
                                "göre ya da oynadığınız çevreye göre).\n\nKağıt dağıtımından sonra ihale başlar. Kağıt dağıtımı yapan oyuncunun sağındaki oyuncu ilk ihaleyi söyler." +
                                " Her oyuncu elindeki kağıtlara göre kaç kağıt alıp alamayacağının hesabını yapar. İhaleyi alan kişi kozu söyler.\n\nKoz, en yüksek al" +
                                "ır sayısını söyleyen kişinin belirlediği karo, maça, kupa, sinek serilerinden bir tanesidir ve olmayan bir seri oynandığı sırada atılan kağıttır basitçe.\n\n" +
                                "Oyunu ihaleyi alan kişi ilk kağıdını atarak başlatır. Sırası gelen oyuncu yerdeki en büyük kağıttan daha yükseğini atmak zorundadır ve en yüksek kağıdı atan kişi yeri alır. " +
                                "(Büyükten küçüğe kağıt sıralaması : A(As) K(Papaz) Q(Kız-Dam) J(Bacak-Vale) 10 9 8 7 6 5 4 3 2)\n\nSırası" +
                                " gelen kişinin elinde aynı seriden kağıt olmaması durumunda koz atmak zorundadır ve eğer yerde başka bir koz daha varsa bu kağıdın daha yükseğini" +
                                " atmak zorundadır. Bu durumda yeri en yüksek kozu atan kişi alır.\n\nKişinin elinde koz da olmaması durumunda ise istediği herhangi bir kağıdı atabilir." +
                                " Burada önemli olan ince nokta atılacak kağıdın doğru seçilmesidir ki kozların bittiği son kağıtlarda yeri alma şansı olsun.\n\nKoz serisi o oyunun en iyi " +
                                "değerli serisidir. Bu yüzden oyun süresince özellikle ihaleye girilmişse eğer çıkan koz sayısı, kimin hangi anda çıktığı gibi durumlar takip edilmelidir." +
                                "\n\nKoz oynamak için birden fazla düşünce bulunmaktadır. Bazı yörelerde ve genel olarak bir kişi bir seriye çakmadan koz atamaz şeklinde bir kural uygulanıyor ve bizim" +
                                " oyunumuzda da bu kuralı baz alarak oyunu öğreniyor olacağız. Diğer kurallardan biri en büyük 3 kartınız varsa (A-K-Q) ilk olarak bunları atmak kaydıyla koz oynayabiliyorsunuz, bir diğer" +
                                " kural çeşidi ise oyunun herhangi anında koz ile başlayabiliyorsunuz.\n\nKağıtlar bittikten sonra herkesin aldığı seri sayısı yazılır ve oyun sonuna gelinmediyse eğer bir sonraki kişi" +
                                " kağıtları dağıtır.\n\nOyun bitişi yine yöreye göre veya oynanılan çevreye göre olmakla birlikte genel olarak bir kişinin 51 sayıya varması ya da 11 elin tamamlamasıyla olur. Ancak biz oyun bitiş ve " +
                                "yazboz senaryolarına şuan için değinmeyeceğiz. Zaten ilk defa birileriyle oynarken de yazbozu size bırakmazlar :)\n\nSon olarak ise; kupa kızı atıldığında üzerine sinek valesinin atılmaması gerektiğini " +
                                "ve \"kupa kızı sinek valesi\" şarkısını hatırlatalım :)");
                    }
                }
        );

        getStage().addActor(genelKurallarButon);
    }


    /**
     * Kullanıcının kart bilgilerini bilgi ekranında gösteren butonu koyar.
     */
    public void showKartBilgiButon() {
        YBButon = new Image(Kaynak.YBTR);
        YBButon.setZIndex(100);
        YBButon.setWidth(60);
        YBButon.setHeight(60);
        YBButon.setX(40); //soldan 40 boşluk
        // y 370 matches the trump icon on the right side, so both sit at the same height.
        YBButon.setY(50 + 320);
        YBButon.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Player 0 is treated as the user and cast to KullaniciYZ; nothing opens
                        // when its list is empty, and the overlay receives a new ArrayList copy
                        // rather than the player's own list.
                        if (((KullaniciYZ) Oyun.Oyuncu.get(0)).kartBilgiList.size() != 0)
                            showBilgiEkrani(new ArrayList<KartBilgi>(((KullaniciYZ) Oyun.Oyuncu.get(0)).kartBilgiList));
                    }
                }
        );

        getStage().addActor(YBButon);
    }

    /**
     * Yazbozekranı olusturur
     *
     * @param yazBoz       isim bilgileri ile birlikte yazboz
     * @param tamamlandiMi Bir yazboz sırası bitip diğerine geçerken bir önceki yazbozun sonucunu göstersin mi
     */
    public void getYazBozEkrani(YazBoz yazBoz, int satirsayisi, boolean tamamlandiMi) {
        // The last constructor argument is true only for the paired bidding type, whose scoreboard
        // has two teams.
        if (Tip == OyunTipleri.ESLIIHALE) {
            YBEkran = new YazBozEkrani(this, yazBoz, satirsayisi, tamamlandiMi, true);
        } else
            YBEkran = new YazBozEkrani(this, yazBoz, satirsayisi, tamamlandiMi, false);
        // Only the overlay's actor is put on the stage; the YazBozEkrani object is kept in YBEkran
        // for disposal.
        getStage().addActor(YBEkran.getEkran());
    }

    /**
     * Yazboz ekranı dispose edilir.
     */
    public boolean disposeYBEkran() {
        // Returns true only when both the scoreboard object and its actor exist.
        if (YBEkran != null && YBEkran.getEkran() != null) {
            YBEkran.dispose();
            YBEkran = null;
            return true;
        }
        return false;
    }

    /**
     * Çıkan koz ekranın sağ tarafında görünür.
     *
     * @param index Hangi kozun oynandığının index değeri.
     */
    public void showKozEtiket(int index) {
        // Only one icon at a time; call removeKozEtiket first to show a different suit.
        if (imajKoz != null) return;
        Image imajGorsel = new Image(Kaynak.getSimgeler().get(index));
        imajKoz = new Button(imajGorsel, Kaynak.getSkin());
        // The icon is display only, so touches pass through it.
        imajKoz.setTouchable(Touchable.disabled);
        imajKoz.setZIndex(100);
        imajKoz.setWidth(50);
        imajKoz.setHeight(50);
        // With a screen width of 480 this gives x = 480 − 50 − 50 = 380.
        imajKoz.setX(Ayar.GENISLIK - imajKoz.getWidth() - 50); //sağdan 50 boşluk
        imajKoz.setY(50 + 320);

        getStage().addActor(imajKoz);
    }

    /**
     * Koz etiketini kaldırır.
     */
    public void removeKozEtiket() {
        if (imajKoz != null) {
            imajKoz.remove();
            imajKoz = null;
        }
    }

    /**
     * Mevcut yarışmadaki oyuncu etiketlerini günceller.
     */
    public void updateOyuncuEtiketOyun() {
        // One pass per player; each label is looked up by its index string.
        int oyuncu_sayisi = Oyun.Oyun.getOYUNCUSAYISI();

        for (int i = 0; i < oyuncu_sayisi; ++i) {

            CustomTextButton oyuncuetiket = etiketOyuncuGrup.findActor(Integer.toString(i));

            if (Tip == OyunTipleri.ESLIIHALE) {
                // Players i and i+2 share team i % 2, so players 0 and 2 read team 0's score and
                // players 1 and 3 read team 1's.
                int skor = Oyun.Oyun.getYazBoz().getAnlikSkor(i % 2); //puanlar iki takıma göre 0 - 1 şeklinde
                // (i + 2) % 4 is the partner across the table; if player 1 is the bidder, players
                // 1 and 3 both show score/bid.
                if (i == Oyun.Oyun.getIhaleci() || (i + 2) % 4 == Oyun.Oyun.getIhaleci()) //ihaleci veya eşiyse
                {
                    // A bid of -1 is shown as the game's minimum bid, giving e.g. "Ali - 3/" with
                    // "5" as the second text.
                    int ihale = Oyun.Oyuncu.get(Oyun.Oyun.getIhaleci()).getIhale() == -1 ? Oyun.Oyun.getminIhale() : Oyun.Oyuncu.get(Oyun.Oyun.getIhaleci()).getIhale();
                    oyuncuetiket.setText(Ayar.oyuncuAdlar[i] + " - " + Integer.toString(skor) + "/", Integer.toString(ihale));
                } else
                    oyuncuetiket.setText(Ayar.oyuncuAdlar[i] + " - " + Integer.toString(skor), "");
            } else if (i == Oyun.Oyun.getIhaleci() || Tip == OyunTipleri.DORTLUKOZMACA || Tip.equals(OyunTipleri.UCBESSEKIZBATAK)) //ihaleyi kendisi aldıysa veya 4lü ya da 3-5-8
            {
                // Covers the bidder, or every player in the two fixed-bid types, again replacing
                // -1 with the minimum bid.
                int ihale = Oyun.Oyuncu.get(i).getIhale() == -1 ? Oyun.Oyun.getminIhale() : Oyun.Oyuncu.get(i).getIhale();
                // In DORTLUKOZMACA scores count in tens, so 40 is shown as 4.
                int skor = Tip == OyunTipleri.DORTLUKOZMACA ? Oyun.Oyun.getYazBoz().getAnlikSkor(i) / 10 : Oyun.Oyun.getYazBoz().getAnlikSkor(i); //10r 10r sayılıyor

                //**oyuncu - skor/ihale
                oyuncuetiket.setText(Ayar.oyuncuAdlar[i] + " - " + Integer.toString(skor) + "/", Integer.toString(ihale));
            } else //ihaleyi başkası aldıysa
            {
                //**oyuncu - skor
                oyuncuetiket.setText(Ayar.oyuncuAdlar[i] + " - " + Integer.toString(Oyun.Oyun.getYazBoz().getAnlikSkor(i)), "");
            }
            // Removing and re-adding moves the label to the group's last child, so it draws above
            // its siblings.
            etiketOyuncuGrup.removeActor(oyuncuetiket);
            etiketOyuncuGrup.addActor(oyuncuetiket);
        }
    }

    /**
     * Mevcut yarışmadaki oyuncu etiketlerini günceller.
     */
    public void updateOyuncuEtiketIhale() {
        // Rebuilds each label's text for the bidding phase from what it currently shows.
        for (CustomTextButton etiket : etiketOyuncu) {
            String name = etiket.getName();
            int i = Integer.valueOf(name);
            CustomTextButton oyuncuetiket = etiketOyuncuGrup.findActor(name);
            String metin = oyuncuetiket.getText();
            // One part means no bid has been written yet, so only the name is used.
            String[] parcalar = metin.split(" - "); //acaba ihale girilmiş mi

            if (parcalar.length == 1)
                metin = Ayar.oyuncuAdlar[i];
            else if (parcalar.length == 2)
                metin = Ayar.oyuncuAdlar[i] + " - " + parcalar[1]; //ihale geri güncelle


            oyuncuetiket.setText(metin, "");
            etiketOyuncuGrup.removeActor(oyuncuetiket);
            etiketOyuncuGrup.addActor(oyuncuetiket);
        }
    }

    /**
     * Oyuncunun etiketini yeni ihale değeriyle günceller; -1 pas demektir.
     */
    public void updateOyuncuEtiketIhale(int i, int yeni_ihale) {
        try {
            String yeni_ihale_str = Integer.toString(yeni_ihale);
            // -1 becomes "Pas", so player 2 bidding 7 reads "Name - 7".
            yeni_ihale_str = yeni_ihale == -1 ? "Pas" : yeni_ihale_str;

            CustomTextButton oyuncuetiket = etiketOyuncuGrup.findActor(Integer.toString(i));
            oyuncuetiket.setText(Ayar.oyuncuAdlar[i] + " - " + yeni_ihale_str, "");
            etiketOyuncuGrup.removeActor(oyuncuetiket);
            etiketOyuncuGrup.addActor(oyuncuetiket);
        } catch (Exception e) {
        }
    }

    /**
     * Etiketleri sıfırdan oluşturup etiket grubuyla birlikte sahneye ekler.
     */
    public void showCleanOyuncuEtiket() {
        // An empty array makes setOyuncuEtiketInstance build new labels instead of returning the
        // old ones.
        etiketOyuncu = new Array<>();
        setOyuncuEtiketInstance();
        // The group is emptied before the new labels are added, so no label appears twice.
        removeOyuncuEtiketGrup();
        for (CustomTextButton etiket : etiketOyuncu) etiketOyuncuGrup.addActor(etiket);

        getStage().addActor(etiketOyuncuGrup);
    }

    /**
     * Update olmayan yani temiz etiketleri oyuncu adlarıyla birlikte sahneye gösterir.
     */
    public void showOyuncuEtiket() {
        // Reuses existing labels when the array is already filled.
        setOyuncuEtiketInstance();
        removeOyuncuEtiketGrup();
        for (CustomTextButton etiket : etiketOyuncu) etiketOyuncuGrup.addActor(etiket);

        getStage().addActor(etiketOyuncuGrup);
        // The group goes to the back first and the background after it, leaving the background
        // below the labels; an actor named "arkaplan" must be on the stage root.
        etiketOyuncuGrup.toBack(); //altta kalsın
        getStage().getRoot().findActor("arkaplan").toBack();
    }

    /**
     * Etiketler henüz yoksa oyuncu adlarıyla oluşturur.
     *
     * @return Oyuncu etiketlerini geriye döndürür.
     */
    public Array<CustomTextButton> setOyuncuEtiketInstance() {
        // A non-empty array is returned as is, so labels are built at most once until the array is
        // replaced.
        if (etiketOyuncu.size != 0) return etiketOyuncu;
        int oyuncu_sayisi = Oyun.Oyun.getOYUNCUSAYISI();
        etiketOyuncu = new Array<>(oyuncu_sayisi);
        for (int i = 0; i < oyuncu_sayisi; ++i) {
            final CustomTextButton oyuncuEtiketi = new CustomTextButton(Ayar.oyuncuAdlar[i], "", Kaynak.getSkin());
            // The name is the player index, the key that findActor and updateOyuncuEtiketIhale
            // rely on.
            oyuncuEtiketi.setName(Integer.toString(i));
            oyuncuEtiketi.setTouchable(Touchable.disabled);
            oyuncuEtiketi.setZIndex(0);
            oyuncuEtiketi.setWidth(Ayar.etiketW);
            oyuncuEtiketi.setHeight(Ayar.etiketH);
            oyuncuEtiketi.setAlignment(Align.center);
            // Position and rotation come from each player object, so every label faces its seat.
            oyuncuEtiketi.setX(Oyun.Oyuncu.get(i).getEtiketX());
            oyuncuEtiketi.setY(Oyun.Oyuncu.get(i).getEtiketY());
            oyuncuEtiketi.setRotation(Oyun.Oyuncu.get(i).getEtiketR());

            etiketOyuncu.add(oyuncuEtiketi);
        }
        return etiketOyuncu;
    }

    /**
     * Etiket grubunu sahneden kaldırır ve içini boşaltır.
     */
    public void removeOyuncuEtiketGrup() {
        // The group object itself is kept; it leaves the stage and loses its children so it can be
        // filled again.
        if (etiketOyuncuGrup != null) {
            etiketOyuncuGrup.remove();
            etiketOyuncuGrup.clear();
        }
    }


    /**
     * Sahnedeki elemanları kaldırır ve dispose eder.
     */
    @Override
    public void dispose() {
        // Each helper skips parts that are already gone, so the overlays can be released before
        // the base screen is disposed.
        removeKozEtiket();
        removeOyuncuEtiketGrup();
        disposeYBEkran();
        disposeBilgiEkran();

        super.dispose();
    }
}
