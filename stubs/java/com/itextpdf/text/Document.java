// Stand-in for iText 5's Document (AGPL, not to be used): an OpenPDF Document, the same API lineage.
package com.itextpdf.text;

/**
 * An OpenPDF document. The PdfWriter of this package writes it; add takes this package's elements.
 */
public class Document extends com.lowagie.text.Document {

    /**
     * Adds an element of this package (an Image) to the current page.
     */
    public boolean add(Element element) throws DocumentException {
        try {
            return super.add(((Image) element).imagem);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
