// Stand-in for iText 5's PageSize: OpenPDF's page sizes, in points.
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public final class PageSize {

    /**
     * 612 x 792 points.
     */
    public static final Rectangle LETTER = com.lowagie.text.PageSize.LETTER;

    private PageSize() {
    }
}
