/*
 * Creates game rules and computer players by reflection from class names that OyunTipleri
 * supplies, calling each class's public constructor that takes an Oyun.
 */
package com.tordelin.batakogretici.araclar;

import com.tordelin.batakogretici.oyuncular.OyuncuAbstract;
import com.tordelin.batakogretici.oyunlar.Oyun;
import com.tordelin.batakogretici.oyunlar.OyunAbstract;

/**
 * Oyun tipinin verdiği sınıf adlarından oyun ve bilgisayar oyuncusu nesnelerini üretir.
 */
public class Fabrika {

    public static OyunAbstract getOyun(OyunTipleri tip, Oyun oyun) {
        // The cast throws ClassCastException if the named class is not an OyunAbstract.
        return (OyunAbstract) uret(tip.getOyunAd4Fab(), oyun);
    }

    public static OyuncuAbstract getOyuncu(OyunTipleri tip, Oyun oyun) {
        return (OyuncuAbstract) uret(tip.getOyuncuAd4Fab(), oyun);
    }

    private static Object uret(String sinifAd, Oyun oyun) {
        try {
            return Class.forName(sinifAd).getConstructor(Oyun.class).newInstance(oyun);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an IllegalArgumentException whose message is the
            // class name.
            throw new IllegalArgumentException(sinifAd, e);
        }
    }
}
