/*
 * Unit-tests YazBoz on a sheet of 2 rows and 4 columns. Whole-game rows add deltas per cell, can
 * be replaced, grow by zero rows and clear to zeros without losing rows. The hand score, once
 * cleared, no longer writes into the sheet.
 */
package com.tordelin.batakogretici.araclar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class YazBozTest {

    @Test
    public void rowsAddUpGrowWithZeroRowsAndClearToZero() {
        YazBoz yb = new YazBoz(2, 4);
        yb.addGenelSkor(0, 1, 5);
        // Adding 5 and then -7 to row 0, column 1 leaves -2.
        yb.addGenelSkor(0, 1, -7);
        yb.setGenelSkor(1, new ArrayList<>(Arrays.asList(1, 2, 3, 4)));
        assertEquals(Arrays.asList(0, -2, 0, 0), yb.getGenelSkor(0));

        // Adding 3 rows to 2 gives 5. The new rows are all zeros and row 1 keeps its values.
        yb.increaseGenelSkor(3);
        assertEquals(5, yb.getGenelSkor().size());
        assertEquals(Arrays.asList(1, 2, 3, 4), yb.getGenelSkor(1));
        for (int satir = 2; satir < 5; satir++) assertEquals(Arrays.asList(0, 0, 0, 0), yb.getGenelSkor(satir));

        // Clearing zeroes every cell but keeps all 5 rows.
        yb.clearGenelSkor();
        assertEquals(5, yb.getGenelSkor().size());
        for (int satir = 0; satir < 5; satir++) assertEquals(Arrays.asList(0, 0, 0, 0), yb.getGenelSkor(satir));
    }

    @Test
    public void clearedHandScoreNoLongerWritesIntoTheSheet() {
        YazBoz yb = new YazBoz(2, 4);
        yb.clearAnlikSkor();
        // After clearAnlikSkor, two adds of 1 at column 2 give 2 in the hand score, while row 1 of
        // the sheet stays zero.
        yb.addAnlikSkor(2, 1);
        yb.addAnlikSkor(2, 1);
        assertEquals(Arrays.asList(0, 0, 2, 0), yb.getAnlikSkor());
        assertEquals(Arrays.asList(0, 0, 0, 0), yb.getGenelSkor(1));
    }
}
