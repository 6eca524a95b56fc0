// Stand-in for iText 5's Image: hands on to OpenPDF's Image, read from a file or from bytes (JPEG, PNG, GIF...).
package com.itextpdf.text;

import java.io.IOException;

public class Image implements Element {

    final com.lowagie.text.Image imagem;

    private Image(com.lowagie.text.Image imagem) {
        this.imagem = imagem;
    }

    public static Image getInstance(String arquivo) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(arquivo));
    }

    public static Image getInstance(byte[] bytes) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(bytes));
    }

    /**
     * Places the image's lower-left corner at x, y points from the page's lower-left corner.
     */
    public void setAbsolutePosition(float x, float y) {
        imagem.setAbsolutePosition(x, y);
    }

    public void scalePercent(float percentual) {
        imagem.scalePercent(percentual);
    }
}
