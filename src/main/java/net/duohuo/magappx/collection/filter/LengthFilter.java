/*
 * Limits text input to a fixed character count: for each edit it works out how much of the
 * inserted text still fits, shows the stored tip as a short toast when nothing fits, and otherwise
 * keeps the insert whole or cut short.
 */
package net.duohuo.magappx.collection.filter;

import android.text.InputFilter;
import android.text.Spanned;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

public class LengthFilter implements InputFilter {

    private final int mMax;
    private final String mTip;

    public LengthFilter(int max, String tip) {
        mMax = max;
        mTip = tip;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Room left once the replaced span is freed; e.g. max 10, dest 8 chars, replacing 2 gives
        // 10-(8-2)=4.
        int keep = mMax - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            Ioc.get(IDialog.class).showToastShort(Ioc.getApplicationContext(),mTip);
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // Cutting between a high and low surrogate would leave half a character, so the cut
            // moves back one char and nothing is kept if that empties it.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMax() { return mMax; }
}
