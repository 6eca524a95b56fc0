// Stand-in for iText 5's Element: the alignments, with OpenPDF's values, and the type Document.add takes.
package com.itextpdf.text;

public interface Element {

    int ALIGN_LEFT = com.lowagie.text.Element.ALIGN_LEFT;

    int ALIGN_CENTER = com.lowagie.text.Element.ALIGN_CENTER;

    int ALIGN_RIGHT = com.lowagie.text.Element.ALIGN_RIGHT;
}
