/*
 * Tells a GridLayoutManager how many spans each adapter position fills, using three values fixed
 * at construction.
 */
package appdeveloper2.menhairstyle.View;

import android.support.v7.widget.GridLayoutManager;

/**
 * Entries whose position is a multiple of spanPos take spanCnt2 spans, all others spanCnt1.
 */
public class MySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private int spanPos, spanCnt1, spanCnt2;

    public MySpanSizeLookup(int spanPos, int spanCnt1, int spanCnt2) {
        this.spanPos = spanPos;
        this.spanCnt1 = spanCnt1;
        this.spanCnt2 = spanCnt2;
    }

    @Override
    public int getSpanSize(int position) {
        // With spanPos 5, positions 0, 5 and 10 take spanCnt2 and the rest take spanCnt1; position
        // 0 always takes spanCnt2, and a spanPos of 0 makes % throw ArithmeticException.
        return position % spanPos == 0 ? spanCnt2 : spanCnt1;
    }
}
