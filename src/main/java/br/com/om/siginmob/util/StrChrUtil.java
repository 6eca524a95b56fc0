/*
 * String and character helpers for null or empty checks, conversion between characters and codes,
 * padding to a width, stripping accents down to ASCII, and dropping nulls from an array. Every
 * method is static and works alone, with no shared state.
 */
package br.com.om.siginmob.util;

import java.nio.charset.Charset;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StrChrUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() < 1;
    }
    public static boolean isNullOrEmpty(char chr) {
        // A char counts as empty only when it is the zero character.
        return chr == 0;
    }
    public static int asc(String letra){
        // Needs at least one character, since charAt(0) throws on an empty string; returns the
        // UTF-16 code of the first character, e.g. "A" gives 65.
        return (int)letra.charAt(0);
    }
    public static String chr(final int value) {
        // Only the low 8 bits are kept, so 321 becomes 65; that single byte is then decoded as
        // Windows-1252, giving "A".
        final char valueAsChar = (char) (0xFF & value);

        final byte[] valueAsBytes = { (byte) valueAsChar };
        final String str = new String(valueAsBytes, Charset.forName("Windows-1252"));

        return str;
    }

    public static String padRight(String string, int totalWidth, char paddingChar)
    {
        String result = new String(string);
        if (totalWidth > string.length())
        {
            // Appends totalWidth minus length characters, e.g. "ab" to width 5 adds three; a width
            // not above the length returns the text unchanged and never truncates.
            for (int i = 1; i <= totalWidth - string.length(); i++)
            {
                result += String.valueOf(paddingChar);
            }
        }
        return result;
    }

    public static String padLeft(String string, int totalWidth, char paddingChar)
    {
        String result = new String(string);
        if (totalWidth > string.length())
        {
            // Same count as padRight, but each pad character is put in front, so "7" to width 3
            // with '0' gives "007".
            for (int i = 1; i <= totalWidth - string.length(); i++)
            {
                result = String.valueOf(paddingChar) + result;
            }
        }
        return result;
    }

    public static String flattenToAscii(String string) {
        StringBuilder sb = new StringBuilder(string.length());
        // NFD splits accented letters into a base letter plus combining marks above 0x7F, which
        // the loop drops, so "ação" becomes "acao".
        string = Normalizer.normalize(string, Normalizer.Form.NFD);
        for (char c : string.toCharArray()) {
            if (c <= '\u007F') sb.append(c);
        }
        return sb.toString();
    }

    public static String flattenToAsciiFaster(String string) {
        char[] out = new char[string.length()];
        string = Normalizer.normalize(string, Normalizer.Form.NFD);
        int j = 0;
        for (int i = 0, n = string.length(); i < n; ++i) {
            char c = string.charAt(i);
            if (c <= '\u007F') out[j++] = c;
        }
        // Only the first j slots were filled with kept characters, so the rest of the array is
        // left out.
        return new String(out, 0, j);
    }

    public static String[] cleanNull(final String[] tags)
    {
        final List<String> tagsToCheck = new ArrayList<>(Arrays.asList(tags));
        // Arrays.asList is fixed-size, so the list is copied first; removeAll with a singleton
        // null removes every null entry.
        tagsToCheck.removeAll(Collections.singleton(null));
        return tagsToCheck.toArray(new String[tagsToCheck.size()]);
    }
}
