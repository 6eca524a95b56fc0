// Stand-in for iText 5's DocumentException: the checked exception that wraps OpenPDF's unchecked one.
package com.itextpdf.text;

public class DocumentException extends Exception {

    public DocumentException(Exception causa) {
        super(causa.getMessage(), causa);
    }
}
