/*
 * Keeps a score table with one row per game and one column per player, plus a running row for the
 * current game. Rows start at zero; the add methods read a cell, add the amount and write it back.
 * After the constructor or clearGenelSkor, anlikSkor is the same list object as the table's last
 * row, so changes to it show in that row until clearAnlikSkor swaps in a separate zeroed list.
 */
package com.tordelin.batakogretici.araclar;

import java.util.ArrayList;

/**
 * Dizi ArrayList oluşturalım.
 */
public class YazBoz {

    public int oyuncuSayi;
    int oyunSayi;

    ArrayList<ArrayList<Integer>> genelSkor;
    ArrayList<Integer> anlikSkor;

    public YazBoz(int kacOyun, int kacOyuncu) {
        this.oyuncuSayi = kacOyuncu;
        this.oyunSayi = kacOyun;

        this.genelSkor = new ArrayList<ArrayList<Integer>>(kacOyun);
        for (int k = 0; k < kacOyun; k++) {
            // Each pass rebinds anlikSkor, so after the loop it points at the last row; with zero
            // games it stays null.
            this.anlikSkor = new ArrayList<Integer>(kacOyuncu);
            for (int j = 0; j < kacOyuncu; j++) {
                this.anlikSkor.add(j, 0);
            }
            this.genelSkor.add(k, this.anlikSkor);
        }

    }

    public ArrayList<ArrayList<Integer>> getGenelSkor() {
        return this.genelSkor;
    }

    public ArrayList<Integer> getGenelSkor(int oyunsira) {
        return this.genelSkor.get(oyunsira);
    }

    public int getGenelSkor(int oyunsira, int oyuncusira) {
        return this.genelSkor.get(oyunsira).get(oyuncusira);
    }

    /*
     * Arttırma
     */
    public void addGenelSkor(int oyunsira, int oyuncusira, int skor) {
        this.setGenelSkor(oyunsira, oyuncusira, this.getGenelSkor(oyunsira, oyuncusira) + skor);
    }

    public void setGenelSkor(int oyunsira, int oyuncusira, int skor) {
        this.genelSkor.get(oyunsira).set(oyuncusira, skor);
    }

    /**
     * Stores the caller's list itself as the row, so later changes to that list show in the table.
     */
    public void setGenelSkor(int oyunsira, ArrayList<Integer> puanlar) {
        this.genelSkor.set(oyunsira, puanlar);
    }

    /**
     * Appends azami zeroed rows: with 3 games and azami 2, the bound becomes 5, rows go in at
     * indexes 3 and 4 and oyunSayi ends at 5; zero or negative azami adds nothing.
     */
    public void increaseGenelSkor(int azami) {
        azami+=this.oyunSayi;
        this.genelSkor.ensureCapacity(azami);
        int sira = this.oyunSayi;
        while (sira < azami) {
            ArrayList<Integer> satir = new ArrayList<Integer>(this.oyuncuSayi);
            for (int j = 0; j < this.oyuncuSayi; j++) {
                satir.add(j, 0);
            }
            // The table's size always equals oyunSayi, so this index appends at the end.
            this.genelSkor.add(this.oyunSayi, satir);
            ++sira;
            ++this.oyunSayi;
        }
    }

    public void clearGenelSkor() {

        this.genelSkor = new ArrayList<ArrayList<Integer>>(this.oyunSayi);
        for (int k = 0; k < this.oyunSayi; k++) {
            this.anlikSkor = new ArrayList<Integer>(this.oyuncuSayi);
            for (int j = 0; j < this.oyuncuSayi; j++) {
                this.anlikSkor.add(j, 0);
            }
            this.genelSkor.add(k, this.anlikSkor);
        }

    }

    //============================================================
    /**
     * Anlık Skor: Her el işlendikten sonra bu skora ekleme yapılır.
     */

    public ArrayList<Integer> getAnlikSkor() {
        return this.anlikSkor;
    }

    public int getAnlikSkor(int oyuncusira) {
        return this.anlikSkor.get(oyuncusira);
    }

    /*
     * Arttırma
     */
    public void addAnlikSkor(int oyuncusira, int skor) {
        this.setAnlikSkor(oyuncusira, this.getAnlikSkor(oyuncusira) + skor);

    }

    public void setAnlikSkor(int oyuncusira, int skor) {
        this.anlikSkor.set(oyuncusira, skor);
    }

    /**
     * The fresh list is separate from the table's last row.
     */
    public void clearAnlikSkor() {
        this.anlikSkor = new ArrayList<Integer>(this.oyuncuSayi);
        for (int k = 0; k < this.oyuncuSayi; k++) {
            this.anlikSkor.add(0);
        }
    }

}
