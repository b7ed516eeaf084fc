/*
 * Declares the hook that places the players at their seats.
 */
package com.tordelin.batakogretici.oyunlar;

public interface OyunInterface
{
	public void OyuncuKonumlariBelirle();
}
