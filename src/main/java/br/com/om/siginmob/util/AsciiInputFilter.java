package br.com.om.siginmob.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a field to plain ASCII: accented letters lose their accent ("ação" is typed as "acao")
 * and any other character above 0x7F is dropped.
 */
public class AsciiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String trecho = source.subSequence(start, end).toString();
        String ascii = StrChrUtil.flattenToAscii(trecho);

        // null keeps the typed text as it is.
        return ascii.equals(trecho) ? null : ascii;
    }
}
