// Stand-in for iText 5's PdfContentByte: hands text and line drawing on to OpenPDF's direct content.
package com.itextpdf.text.pdf;

public class PdfContentByte {

    private final com.lowagie.text.pdf.PdfContentByte conteudo;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte conteudo) {
        this.conteudo = conteudo;
    }

    public void beginText() {
        conteudo.beginText();
    }

    public void endText() {
        conteudo.endText();
    }

    public void setFontAndSize(BaseFont fonte, float tamanho) {
        conteudo.setFontAndSize(fonte.fonte, tamanho);
    }

    public void setTextMatrix(float x, float y) {
        conteudo.setTextMatrix(x, y);
    }

    public void showText(String texto) {
        conteudo.showText(texto);
    }

    /**
     * alinhamento is one of Element's ALIGN_ values; x, y is the anchor of that alignment.
     */
    public void showTextAligned(int alinhamento, String texto, float x, float y, float rotacao) {
        conteudo.showTextAligned(alinhamento, texto, x, y, rotacao);
    }

    public void moveTo(float x, float y) {
        conteudo.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        conteudo.lineTo(x, y);
    }

    public void rectangle(float x, float y, float largura, float altura) {
        conteudo.rectangle(x, y, largura, altura);
    }

    public void stroke() {
        conteudo.stroke();
    }

    public void setLineWidth(float largura) {
        conteudo.setLineWidth(largura);
    }
}
