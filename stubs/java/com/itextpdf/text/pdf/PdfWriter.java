// Stand-in for iText 5's PdfWriter: hands on to OpenPDF's PdfWriter, which writes the document to the stream.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter escritor;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter escritor) {
        this.escritor = escritor;
    }

    public static PdfWriter getInstance(Document documento, OutputStream saida) throws DocumentException {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(documento, saida));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /**
     * The content of the current page; it follows the document onto each new page.
     */
    public PdfContentByte getDirectContent() {
        return new PdfContentByte(escritor.getDirectContent());
    }

    public void close() {
        escritor.close();
    }
}
