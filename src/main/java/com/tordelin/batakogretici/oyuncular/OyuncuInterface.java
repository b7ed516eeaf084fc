package com.tordelin.batakogretici.oyuncular;

/**
 * Decision steps each concrete player implements: bid, trump choice and card selection.
 */
public interface OyuncuInterface {

    int IhaleHesap(int oyuncu1,int oyuncu2,int oyuncu3);
    int KozHesap(int KOZ);
    boolean AtilacakKartSec();

}
