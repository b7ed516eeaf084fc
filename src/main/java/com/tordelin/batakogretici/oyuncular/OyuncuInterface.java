/*
 * Three per-player hooks: bid from bounds, trump choice, card pick.
 */
package com.tordelin.batakogretici.oyuncular;

public interface OyuncuInterface {

    int IhaleHesap(int enAltIhale,int enYuksekIhale,int suankiIhale);
    int KozHesap(int KOZ);
    boolean AtilacakKartSec();

}
