/*
 * Checks that a text contains every given word as a substring; an empty word array passes.
 */
package br.com.om.siginmob.util;

public class ContentFilter {

    public static boolean contentContainsWords(String content, String[] toFilter){

        for(String filter:toFilter){

            if(!content.contains(filter))
                return false;
        }

        return true;

    }

}
