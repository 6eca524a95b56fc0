// Stand-in for iText 5's BaseFont: hands on to OpenPDF's BaseFont (the 14 standard fonts ship in its jar).
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {

    public static final String HELVETICA = com.lowagie.text.pdf.BaseFont.HELVETICA;

    public static final String HELVETICA_BOLD = com.lowagie.text.pdf.BaseFont.HELVETICA_BOLD;

    public static final String WINANSI = com.lowagie.text.pdf.BaseFont.WINANSI;

    final com.lowagie.text.pdf.BaseFont fonte;

    private BaseFont(com.lowagie.text.pdf.BaseFont fonte) {
        this.fonte = fonte;
    }

    public static BaseFont createFont(String nome, String codificacao, boolean embutida) throws DocumentException, IOException {
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(nome, codificacao, embutida));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
