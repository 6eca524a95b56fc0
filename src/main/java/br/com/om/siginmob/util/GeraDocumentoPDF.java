/*
 * Builds an order document as a LETTER-size PDF with iText and can then open an email chooser with
 * the file attached. gerarPDF first reads the price list, company city and neighbourhood, payment
 * condition and place, items, customer and carrier through the managers, keeping several results
 * in instance fields that the drawing helpers read later. It then draws every box, label and value
 * at absolute coordinates on the direct content layer and walks the items with a UtilLinhasDoc
 * cursor, starting a new page when the cursor gets near the bottom. After the loop it writes the
 * totals, page number and footer, closes the document and, if asked, starts the email intent.
 */
package br.com.om.siginmob.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.CondicaoDePgto;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.LocalDePgto;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.managers.BairroManager;
import br.com.om.siginmob.managers.CidadeManager;
import br.com.om.siginmob.managers.CondicaoDePgtoManager;
import br.com.om.siginmob.managers.EmpresaManager;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.LocalDePgtoManager;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.managers.TransportadoraManager;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class GeraDocumentoPDF {

    /**
     * Set by inicializaFontes: Helvetica Bold, Helvetica and a second Helvetica for the footer,
     * all WinAnsi and not embedded. Labels, headers and totals use bfBold; item and customer
     * values use bf.
     */
    private BaseFont bfBold;
    private BaseFont bf;
    private BaseFont bfPropaganda;
    /**
     * Counts the pages already numbered. adicionaNumeroDaPagina prints pageNumber + 1 and then
     * increments it.
     */
    private int pageNumber = 0;
    /**
     * Stays null if generation fails before PdfWriter.getInstance, which is why the finally block
     * checks it before closing.
     */
    private PdfWriter docWriter = null;
    /**
     * Holds the per-type output directory, not the file path, and gerarPDF returns it.
     */
    private String path = null;
    /**
     * These four strings are filled from the first row of each lookup in gerarPDF. If a lookup
     * finds nothing, the field keeps its current value, which starts as "".
     */
    private String cidadeEmpresa = "";
    private String bairroEmpresa = "";
    private String condicaoPagamento = "";
    private String localPagamento = "";
    /**
     * Recipient for the email intent. It is replaced only by a non-empty customer email.
     */
    private String email = "";
    /**
     * Equals 185 right after a page break and 0 otherwise. Continuation pages have no customer or
     * order boxes, so the item table is pushed 185 points up. For example, the header row moves
     * from y 470 to 655 and the first item line from 452 to 637.
     */
    int somaPixeisPagina = 0;

    /**
     * Comes from the order's price list. When true, the table gets an extra "V. Pacote" column and
     * the UN, Qtde and Valor UN columns shift left.
     */
    boolean precoDigitadoPorPacote = false;
    /**
     * Set to 60 when the pack-price column is shown. It is subtracted from the x of the UN, Qtde
     * and Valor UN columns, so the UN divider moves from 300 to 240.
     */
    int duminuirTamanhoColunas = 0;

    /**
     * Returns the directory of the written file, even when generation failed. Errors while drawing
     * are caught and shown as a Toast. A SQLException from the price-list lookup is the only error
     * rethrown, wrapped in a RuntimeException.
     */
    public String gerarPDF(final Context mContext, Pedido objPedido, Boolean enviarEmail) {

        ListaDePrecos objListaDePrecos = null;
        try {
            // The price list is read only while PedidoActivity.mPedido is set, but its number
            // comes from objPedido. Otherwise objListaDePrecos stays null and the pack-price
            // layout is not switched on here.
            if (PedidoActivity.mPedido != null) {
                //É pedido
                List<ListaDePrecos> listas = new ListaDePrecosManager(mContext).obterPorCodigo(objPedido.getNumeroDaLista());
                // Only the first matching list is used; an empty result means no price list.
                objListaDePrecos = listas.isEmpty() ? null : listas.get(0);
            } else {
                //É não conformidade
            }

        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        if (objListaDePrecos != null) {
            precoDigitadoPorPacote = objListaDePrecos.isPrecoDigitadoPorPacote();
            if (precoDigitadoPorPacote) {
                duminuirTamanhoColunas = 60;
            }
        }
        // For example, a document of type tipoNome numbered 123 gets tipoNome_123_ followed by the
        // current timestamp to the second. Two calls within the same second produce the same name,
        // and the existing file is then deleted below.
        String tipoNome = Funcao.normalizaString(objPedido.getDescricaoTipoDf());
        String nomeDoc = tipoNome + "_" +
                objPedido.getNumero() + "_" +
                DateFormat.format("yyyy_MM_dd_HH_mm_ss", new Date()).toString() + ".pdf";
        Document doc = new Document();
        List<Cidade> lstCidade = null;
        List<Bairro> lstBairros = null;
        List<CondicaoDePgto> lstCon = null;
        List<LocalDePgto> lstLoc = null;
        List<PedidoItem> lstItem = null;
        List<Pessoa> lstPessoa = null;
        List<Transportadora> lstTransportadora = null;
        // Fonts must exist before any drawing helper calls setFontAndSize.
        inicializaFontes();

        // Each document type gets its own subfolder under the app's documents directory.
        path = new AppExtDir(mContext).Documentos() + "/" + tipoNome;
        File file = new File(path, nomeDoc);

        try {
            // Localiza a cidade da empresa
            CidadeManager cidadeManager = new CidadeManager(mContext);
            lstCidade = cidadeManager.listarCidade(SiginMob.app().getEmpresaFilial().getCodigoCidade());
            if (lstCidade.size() > 0) {
                cidadeEmpresa = lstCidade.get(0).getDescricao() + " - " + lstCidade.get(0).getUf();
            }
            // Localiza o bairro da empresa
            BairroManager bairroManager = new BairroManager(mContext);
            lstBairros = bairroManager.listarBairros(SiginMob.app().getEmpresaFilial().getCodigoBairro());
            if (lstBairros.size() > 0) {
                bairroEmpresa = lstBairros.get(0).getDescricao();
            }
            // Localiza a condicao do pedido
            CondicaoDePgtoManager condicaoManager = new CondicaoDePgtoManager(mContext);
            lstCon = condicaoManager.listarTudo(objPedido.getCondicao());
            if (lstCon.size() > 0) {
                condicaoPagamento = lstCon.get(0).getDescricao();
            }
            // Localiza o local de pagamento do pedido
            LocalDePgtoManager localManager = new LocalDePgtoManager(mContext);
            lstLoc = localManager.listarTudo(objPedido.getCodigoLocalPgto());
            if (lstLoc.size() > 0) {
                localPagamento = lstLoc.get(0).getDescricao();
            }
            // Localiza os itens do pedido
            PedidoItemManager itemManager = new PedidoItemManager(mContext);
            // The items come in the order the manager returns them, and that order is the row
            // order in the PDF.
            lstItem = itemManager.listarPorPedido(objPedido.getId(), "");
            // Localiza a pessoa do pedido
            PessoaManager pessoaManager = new PessoaManager(mContext);
            lstPessoa = pessoaManager.obterPorCodigo(objPedido.getCodigoPessoa(), 0, false);
            if (lstPessoa.size() > 0 && lstPessoa.get(0).getEmail() != null && lstPessoa.get(0).getEmail().length() > 0) {
                email = lstPessoa.get(0).getEmail();
            }
            // Localiza a transportadora do pedido
            String transportadora = "";
            // A code of 0 or less means there is no carrier, so the carrier text stays empty.
            if (objPedido.getCodigoTransportadora() > 0) {
                TransportadoraManager transportManager = new TransportadoraManager(mContext);
                lstTransportadora = transportManager.obterPorCodigo(objPedido.getCodigoTransportadora());
                if (lstTransportadora.size() > 0) {
                    transportadora = lstTransportadora.get(0).getDescricao();
                }
            }

            // Any file with the same name is deleted. mkdirs then creates the per-type folder the
            // first time a document of that type is written.
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }

            FileOutputStream fs = new FileOutputStream(file);
            fs.flush();
            // The stream now belongs to the writer and is closed in the finally block through doc
            // and docWriter.
            docWriter = PdfWriter.getInstance(doc, fs);

            // propriedades do documento
            doc.addAuthor("SIGINmob - Empresa Exemplo");
            doc.addCreationDate();
            doc.addProducer();
            doc.addCreator("empresa-exemplo.example");
            doc.addTitle(objPedido.getDescricaoTipoDf() + " - " + objPedido.getNumero());
            // The size is set before doc.open so that the first page already uses it. Coordinates
            // below run from 0 to 612 across and 0 to 792 up, with the origin at the bottom left.
            doc.setPageSize(PageSize.LETTER); // TAMANHO LETTER = 612 x 792
            doc.addKeywords("EXEMPLO, SIGINmob, PEDIDO, SIGIN, ERP");

            // abrir o documento
            doc.open();
            // Everything is drawn on this direct content layer at absolute positions, so nothing
            // flows or wraps automatically. Each helper places its own text and lines.
            PdfContentByte cb = docWriter.getDirectContent();

            // classe para linhas do corpo
            UtilLinhasDoc l = new UtilLinhasDoc();
            boolean primeiro_registro = true;
            for (PedidoItem p : lstItem) {
                if (primeiro_registro) {
                    primeiro_registro = false;
                    // The first item also draws the full first-page layout. The order matters only
                    // for overlap, because every element is placed absolutely.
                    gerarLayoutCabecalho(doc, cb, mContext, objPedido);
                    gerarLayout(doc, cb, mContext, objPedido);
                    gerarLayoutTabelaPedidosItens(doc, cb, mContext, objPedido,0);
                    // Both calls take lstPessoa.get(0). With no person found this throws, the
                    // catch below shows the error, and the file keeps only what was drawn so far.
                    adicionaInformacoesDocumento(doc, cb, mContext, objPedido, lstPessoa.get(0), transportadora);
                    adicionaInformacoesDocumentoCabecalho(doc, cb, mContext, objPedido, lstPessoa.get(0), transportadora);
                    // 452 is the first baseline below the header row, which spans y 470 to 485.
                    l.setPosLinha(452);//Ajusta o tamanho da linha inicial da tabela de itens
                } else {
                    // somaPixeisPagina is nonzero only right after a page break. So the header and
                    // the shifted table are drawn once, by the first item that lands on the new
                    // page. The last item never causes a break, so the totals stay on its page.
                    if (somaPixeisPagina > 0) {//Habilita o cabeçalho apenas se tiver outra página
                        gerarLayoutCabecalho(doc, cb, mContext, objPedido);
                        adicionaInformacoesDocumentoCabecalho(doc, cb, mContext, objPedido, lstPessoa.get(0), transportadora);
                        gerarLayoutTabelaPedidosItens(doc, cb, mContext, objPedido, somaPixeisPagina);
                        l.setPosLinha(452 + somaPixeisPagina);//Ajusta o tamanho da linha inicial para a segunda página em diante
                        somaPixeisPagina = 0;
                    }

                }
                adicionaItemDocumento(doc, cb, l, p, mContext);
                // An item whose description wraps has already advanced one line inside
                // adicionaItemDocumento, so it uses two rows in total.
                l.ProximaLinha();

                // pular p/ prox pagina
                if (l.getPosLinha() < 135 && p != lstItem.get(lstItem.size() - 1)) {
                    // The closing page gets its number and footer before newPage, because the
                    // direct content then moves to the new page.
                    adicionaNumeroDaPagina(cb);
                    adicionaPropaganda(cb);
                    doc.newPage();

                    somaPixeisPagina = 185;
                }
            }
            // Totals and the final box are drawn only on the last page. With no items the loop
            // draws nothing, so a page with just these totals is produced.
            adicionaTotal(cb, objPedido);
            adicionaTabelaFinal(cb, objPedido);
            adicionaNumeroDaPagina(cb);
            adicionaPropaganda(cb);


        }

        catch (DocumentException e) {
            // Both handlers do the same thing: turning enviarEmail off means the finally block
            // will not offer the file.
            e.printStackTrace();
            enviarEmail = false;
            Toast.makeText(mContext, "Erro ao gerar o documento: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            enviarEmail = false;
            Toast.makeText(mContext, "Erro ao gerar o documento: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // This block runs even when generation failed; the catch has then turned enviarEmail
            // off, so no partial file is offered.
            doc.close();

            if (docWriter != null) {
                docWriter.close();
            }
            if (enviarEmail) {
                // The authority must match a FileProvider declared by the app, and the file must
                // lie in one of its configured paths, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(mContext, "br.com.om.siginmob.provider", file);
                // If no customer email was found, this recipient is an empty string and the user
                // fills it in the mail app.
                String[] to = {email};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // These flags let the app that handles the intent read the file through the
                // content URI.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, objPedido.getDescricaoTipoDf() + " - " + objPedido.getNumero());
                if (uri != null) {
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                mContext.startActivity(Intent.createChooser(emailIntent, "Send feedback..."));
            }
        }
        return path;
    }

    /**
     * Draws only the empty customer and order boxes with their bold labels.
     * adicionaInformacoesDocumento later writes the values on the same y rows, just right of each
     * label.
     */
    private void gerarLayout(Document doc, PdfContentByte cb, Context mContext, Pedido objPedido) {
        //
        //  LAYOUT DA PÁGINA - Descrições de meio
        //
        try {
            // CLIENTE
            adicionaLabel(cb, 20, 665, "Dados do cliente", 12);
            // The fourth argument is the height, so this box spans y 585 to 660: five rows of 15
            // points at 585, 600, 615, 630 and 645.
            cb.rectangle(20, 585, 570, 75); // x,y,largura
            cb.moveTo(20, 600);
            cb.lineTo(590, 600);//linhas horizontais
            cb.moveTo(20, 615);
            cb.lineTo(590, 615);
            cb.moveTo(20, 630);
            cb.lineTo(590, 630);
            cb.moveTo(20, 645);
            cb.lineTo(590, 645);
            //linhas verticais
            cb.moveTo(330, 615);
            cb.lineTo(330, 660);
            cb.moveTo(330, 585);
            cb.lineTo(330, 600);
            cb.moveTo(237, 585);
            cb.lineTo(237, 600);
            // Nothing drawn with rectangle, moveTo or lineTo appears until stroke paints the
            // accumulated path.
            cb.stroke();

            // labels do cliente
            adicionaLabel(cb, 22, 650, "Cliente:");
            adicionaLabel(cb, 22, 635, "CPF/CNPJ:");
            adicionaLabel(cb, 22, 620, "Telefone:");
            adicionaLabel(cb, 22, 605, "Endereço:");
            adicionaLabel(cb, 22, 590, "Bairro:");
            adicionaLabel(cb, 332, 650, "Fantasia:");
            adicionaLabel(cb, 332, 635, "IE/RG:");
            adicionaLabel(cb, 332, 620, "E-mail:");
            adicionaLabel(cb, 240, 590, "CEP:");
            adicionaLabel(cb, 332, 590, "Cidade:");

            // INFORMAÇÕES DO PEDIDO
            adicionaLabel(cb, 20, 565, "Informações do pedido", 12);
            // It spans y 500 to 560, giving four 15-point rows for salesperson, condition, carrier
            // and note.
            cb.rectangle(20, 500, 570, 60);
            // linhas quadro mestre
            cb.moveTo(20, 515);
            cb.lineTo(590, 515);
            cb.moveTo(20, 530);
            cb.lineTo(590, 530);
            cb.moveTo(20, 545);
            cb.lineTo(590, 545);
            // linhas verticais
            cb.moveTo(417, 530);
            cb.lineTo(417, 545);
            cb.stroke();

            // labels informações do PEDIDO
            adicionaLabel(cb, 22, 550, "Vendedor:");
            adicionaLabel(cb, 22, 535, "Condição de pagamento:");
            adicionaLabel(cb, 22, 520, "Transportadora:");
            adicionaLabel(cb, 22, 505, "Observação:");
            adicionaLabel(cb, 419, 535, "Forma pagamento:");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The offset lifts only the top of the table. The body always ends at y 90, so a continuation
     * page gets a taller body instead of a second table.
     */
    private void gerarLayoutTabelaPedidosItens(Document doc, PdfContentByte cb, Context mContext, Pedido objPedido, int somaPixeisPagina) {
        // The header row runs from alturaInicial to alturaInicial + 15, which is 470 to 485 on the
        // first page.
        final int alturaInicial = 470 + somaPixeisPagina;
        try {
            // cabeçalho itens
            cb.rectangle(20, alturaInicial, 570, 15);

            // linhas verticais
            if(!precoDigitadoPorPacote) {
                cb.moveTo(58, 485 + somaPixeisPagina);
                cb.lineTo(58, alturaInicial);
                cb.moveTo(300 - duminuirTamanhoColunas, 485 + somaPixeisPagina);
                cb.lineTo(300 - duminuirTamanhoColunas, alturaInicial);
                cb.moveTo(323 - duminuirTamanhoColunas, 485 + somaPixeisPagina);
                cb.lineTo(323 - duminuirTamanhoColunas, alturaInicial);
                cb.moveTo(364 - duminuirTamanhoColunas, 485 + somaPixeisPagina);
                cb.lineTo(364 - duminuirTamanhoColunas, alturaInicial);
                cb.moveTo(417, 485 + somaPixeisPagina);
                cb.lineTo(417, alturaInicial);
                cb.moveTo(471, 485 + somaPixeisPagina);
                cb.lineTo(471, alturaInicial);
                cb.moveTo(529, 485 + somaPixeisPagina);
                cb.lineTo(529, alturaInicial);
                cb.stroke();
            } else {
                cb.moveTo(58, 485 + somaPixeisPagina);
                cb.lineTo(58, alturaInicial);
                cb.moveTo(300 - duminuirTamanhoColunas, 485 + somaPixeisPagina);
                cb.lineTo(300 - duminuirTamanhoColunas, alturaInicial);
                cb.moveTo(323 - duminuirTamanhoColunas, 485 + somaPixeisPagina);
                cb.lineTo(323 - duminuirTamanhoColunas, alturaInicial);
                cb.moveTo(364 - duminuirTamanhoColunas, 485 + somaPixeisPagina);
                cb.lineTo(364 - duminuirTamanhoColunas, alturaInicial);
                cb.moveTo(364, 485 + somaPixeisPagina);
                cb.lineTo(364, alturaInicial);
                cb.moveTo(417, 485 + somaPixeisPagina);
                cb.lineTo(417, alturaInicial);
                cb.moveTo(471, 485 + somaPixeisPagina);
                cb.lineTo(471, alturaInicial);
                cb.moveTo(529, 485 + somaPixeisPagina);
                cb.lineTo(529, alturaInicial);
                cb.stroke();
            }

            // The body runs from y 90 to 464 + offset, leaving a 6-point gap under the header row.
            cb.rectangle(20, 90, 570, 374 + somaPixeisPagina);

            cb.moveTo(58, 90);
            cb.lineTo(58, 464 + somaPixeisPagina);
            cb.moveTo(300 - duminuirTamanhoColunas, 90);
            cb.lineTo(300 - duminuirTamanhoColunas, 464 + somaPixeisPagina);
            cb.moveTo(323 - duminuirTamanhoColunas, 90);
            cb.lineTo(323 - duminuirTamanhoColunas, 464 + somaPixeisPagina);
            cb.moveTo(364 - duminuirTamanhoColunas, 90);
            cb.lineTo(364 - duminuirTamanhoColunas, 464 + somaPixeisPagina);
            if(precoDigitadoPorPacote) {
                cb.moveTo(364, 90);
                cb.lineTo(364, 464 + somaPixeisPagina);
            }
            cb.moveTo(417, 90);
            cb.lineTo(417, 464 + somaPixeisPagina);
            // The IPI/ST and ST/Total dividers start at 70, so they also split the subtotal box
            // drawn by adicionaTotal between y 70 and 90.
            cb.moveTo(471, 70);
            cb.lineTo(471, 464 + somaPixeisPagina);
            cb.moveTo(529, 70);
            cb.lineTo(529, 464 + somaPixeisPagina);
            cb.stroke();
            // labels dos ITENS
            adicionaLabel(cb, 22, 474 + somaPixeisPagina, "Código");
            adicionaLabel(cb, 60, 474 + somaPixeisPagina, "Descrição");
            adicionaLabel(cb, 302 - duminuirTamanhoColunas, 474 + somaPixeisPagina, "UN");
            adicionaLabel(cb, 342 - duminuirTamanhoColunas, 474 + somaPixeisPagina, "Qtde");
            adicionaLabel(cb, 380 - duminuirTamanhoColunas, 474 + somaPixeisPagina, "Valor UN");
            if(precoDigitadoPorPacote) {
                adicionaLabel(cb, 380, 474 + somaPixeisPagina, "V. Pacote");
            }
            adicionaLabel(cb, 433, 474 + somaPixeisPagina, "Valor IPI");
            adicionaLabel(cb, 495, 474 + somaPixeisPagina, "Valor ST");
            // "Total" is placed left-aligned at 566, inside the column between 529 and 590.
            adicionaLabel(cb, 566, 474 + somaPixeisPagina, "Total");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the logo box, the logo, the order number and the issue date. Any exception skips the
     * rest of this method only, so a failed logo lookup also leaves out the number and date.
     */
    private void gerarLayoutCabecalho(Document doc, PdfContentByte cb, Context mContext, Pedido objPedido) {
        //
        //  PRIMEIRO QUADRO LOGOTIPO , NÚMERO DO PEDIDO E DATA
        //
        try {
            // largura da borda da linha
            cb.setLineWidth(1f);
            cb.rectangle(20, 720, 162, 60);

            String caminhoLogo = new AppExtDir(mContext).Logo() + "/";
            // The logo file takes precedence. The company's stored base64 logo is used only when
            // the file does not exist.
            File logo = new File(caminhoLogo + "/logo.jpg");
            if (logo.exists()) {
                Image image = Image.getInstance(caminhoLogo + "/logo.jpg");
                // With an absolute position, doc.add places the image at x 20, y 710 instead of in
                // the text flow.
                image.setAbsolutePosition(20, 710);
                image.scalePercent(80f);

                doc.add(image);
            } else {
                EmpresaManager empresaManager = new EmpresaManager(mContext);
                // Only the first company row is used. An empty list or a null logo string throws
                // here and is caught below.
                List<Empresa> lstEmpresa = empresaManager.retornaEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa().getId());
                String logotipo_base64 = lstEmpresa.get(0).getLogotipoBase64();
                if (!logotipo_base64.equals("")) {
                    byte[] decodedString = Base64.decode(logotipo_base64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The stored bytes are decoded to a Bitmap and re-encoded as JPEG at quality
                    // 100 before being handed to iText. If decoding fails, bitmap is null and
                    // compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Image image = Image.getInstance(stream.toByteArray());
                    image.setAbsolutePosition(20, 710);
                    image.scalePercent(80f);

                    doc.add(image);
                }
            }
            // número de pedido
            cb.rectangle(20, 685, 570, 20);
            adicionaLabel(cb, 22, 690, "Número do Pedido: " + objPedido.getNumero(), 12);

            // data emissão
            cb.moveTo(330, 685);
            cb.lineTo(330, 705);
            adicionaLabel(cb, 332, 690, "Data emissão: " + DTFormat.date(objPedido.getDataEmissao()), 12);
            // This stroke also paints the logo and order-number rectangles queued above.
            cb.stroke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value is guarded against null because adicionaLinhaDocumento trims its text and would
     * throw on null. The first exception still skips every later value in this method.
     */
    private void adicionaInformacoesDocumento(Document doc, PdfContentByte cb, Context mContext, Pedido objPedido, Pessoa lstPessoa, String transportadora) {
        //
        //  DADOS DO CLIENTE
        //
        try {
            // The conditional covers the whole concatenation, so the customer code appears only
            // when the order has a customer name.
            adicionaLinhaDocumento(cb, 54, 650, objPedido.getNomePessoa() == null ? "" : objPedido.getNomePessoa()+
                    " - "+lstPessoa.getCodigoPessoa(), 0);
            adicionaLinhaDocumento(cb, 66, 635, objPedido.getCpfCnpjPessoa() == null ? "" : objPedido.getCpfCnpjPessoa(), 0);
            adicionaLinhaDocumento(cb, 59, 620, lstPessoa.getTelefone() == null ? "" : lstPessoa.getTelefone(), 0);
            // A null street blanks the whole address. Number and complement fall back to "" on
            // their own through Objects.toString.
            adicionaLinhaDocumento(cb, 62, 605, lstPessoa.getEndereco() == null ? "" : (lstPessoa.getEndereco() + ", " + Objects.toString(lstPessoa.getNumeroEndereco(), "") + "  " + Objects.toString(lstPessoa.getComplemento(), "")), 0);
            adicionaLinhaDocumento(cb, 50, 590, lstPessoa.getDescricaoBairro() == null ? "" : lstPessoa.getDescricaoBairro(), 0);
            //Coluna intermediaria
            adicionaLinhaDocumento(cb, 368, 650, lstPessoa.getFantasia() == null ? "" : lstPessoa.getFantasia(), 0);
            adicionaLinhaDocumento(cb, 359, 635, lstPessoa.getInscricaoEstadual() == null ? "" : lstPessoa.getInscricaoEstadual(), 0);
            adicionaLinhaDocumento(cb, 361, 620, lstPessoa.getEmail() == null ? "" : lstPessoa.getEmail(), 0);
            adicionaLinhaDocumento(cb, 260, 590, lstPessoa.getCep() == null ? "" : lstPessoa.getCep(), 0);
            adicionaLinhaDocumento(cb, 363, 590, lstPessoa.getDescricaoCidade() == null ? "" : (lstPessoa.getDescricaoCidade() + " - " + lstPessoa.getUfCidade()), 0);
            //INFORMAÇÕES DO PEDIDO
            // Condição de pagamento
            adicionaLinhaDocumento(cb, 120, 535, condicaoPagamento, 0);
            // Forma de pagamento
            adicionaLinhaDocumento(cb, 493, 535, localPagamento.length() > 17 ? localPagamento.substring(0, 17) : localPagamento, 0);
            // Transportadora
            adicionaLinhaDocumento(cb, 87, 520, transportadora, 0);
            // Vendedor
            adicionaLinhaDocumento(cb, 65, 550, SiginMob.app().getUsuarioLogado().getNome(), 0);
            // Observação
            adicionaLinhaDocumento(cb, 76, 505, (objPedido.getObservacao().replaceAll("[\\t\\n\\r]+", " ")), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alignment 1 is iText's centre alignment, so each company line is centred on x 400 inside the
     * top-right area, with descending y from 768 to 717.
     */
    private void adicionaInformacoesDocumentoCabecalho(Document doc, PdfContentByte cb, Context mContext, Pedido objPedido, Pessoa lstPessoa, String transportadora) {

        try {
            //labels das informações da empresa
            adicionaLinhaDocumentoTitulo(cb, 400, 768, SiginMob.app().getEmpresaFilial().getRazaoSocial(), 1, 12);
            adicionaLinhaDocumentoTitulo(cb, 400, 753, SiginMob.app().getEmpresaFilial().getEndereco() + ", Nº: " + SiginMob.app().getEmpresaFilial().getNumeroEndereco() + ", " + bairroEmpresa, 1, 9.5f);
            adicionaLinhaDocumentoTitulo(cb, 400, 741, SiginMob.app().getEmpresaFilial().getCep() + " - " + cidadeEmpresa, 1, 9.5f);
            adicionaLinhaDocumentoTitulo(cb, 400, 729, "Fone: " + SiginMob.app().getEmpresaFilial().getTelefone(), 1, 9.5f);
            adicionaLinhaDocumentoTitulo(cb, 400, 717, "E-mail: " + SiginMob.app().getEmpresaFilial().getEmail(), 1, 9.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads the text with spaces, cuts it to exactly tamanhoMaximo characters and appends "..."
     * only if the original was longer. For example, a 50-character text with limit 47 becomes its
     * first 47 characters plus "...". A short text keeps trailing spaces, which
     * adicionaLinhaDocumento trims away.
     */
    private String truncaTexto(String texto, Integer tamanhoMaximo) {

        Integer tamanhoOriginal = texto.length();

        // string de espaços com o tamanho máximo
        char[] arrayHolder = new char[tamanhoMaximo];
        String spaces = new String(arrayHolder).replace('\0', ' ');

        // add texto com os espaços largos
        texto = texto + spaces;
        texto = texto.substring(0, tamanhoMaximo);
        if (tamanhoOriginal > tamanhoMaximo) {
            texto = texto + "...";
        }
        return texto;

    }

    private void adicionaItemDocumento(Document doc, PdfContentByte cb, UtilLinhasDoc l, PedidoItem p, Context mContext) {
        String c;
        String d = null;
        String sd = "";
        try {

            c = p.getDescricaoProduto().trim();

            // Paint items take their description from the JSON detail instead of the product name.
            // getString throws if either key is missing.
            if (Objects.equals(p.getTipoItem(), "Tinta")) {
                JSONObject jsonObject = new JSONObject(p.getDetalheTipoItem());
                c = jsonObject.getString("referencia") + " - " + jsonObject.getString("descricao_embalagem");
            }

            // quebra a descrição em duas linhas conforme a largura da coluna
            if( !precoDigitadoPorPacote ) {
                //caracteres permitidos
                if (c.length() > 50) {
                    // Breaks at 50 characters (40 with the pack column) when a space falls exactly
                    // there, otherwise at the last earlier space. For example, 60 characters with
                    // their last space in range at 45 give a 45-character first line and a
                    // 14-character second one. With no space in range, the text is cut at the
                    // limit.
                    if (c.substring(50, 51).equals(" ")) {
                        // Starting at 51 drops the space that sits exactly at the break point.
                        d = c.substring(51);
                        c = c.substring(0, 50);
                        // The second line is capped at 47 characters plus "...", so text beyond
                        // two lines is not shown.
                        sd = truncaTexto(d, 47);
                    } else {
                        int lastSpace = c.substring(0, 50).lastIndexOf(" ");
                        // With no space in the first 50 characters, the break falls at 50 and the
                        // word is cut.
                        if (lastSpace < 0) lastSpace = 50;
                        // trim removes the space left at the start of the remainder and at the end
                        // of the first line.
                        d = c.substring(lastSpace).trim();
                        c = c.substring(0, lastSpace).trim();
                        sd = truncaTexto(d, 47);
                    }
                }
            } else {
                if (c.length() > 40) {
                    if (c.substring(40, 41).equals(" ")) {
                        d = c.substring(41);
                        c = c.substring(0, 40);
                        sd = truncaTexto(d, 37);
                    } else {
                        int lastSpace = c.substring(0, 40).lastIndexOf(" ");
                        if (lastSpace < 0) lastSpace = 40;
                        d = c.substring(lastSpace).trim();
                        c = c.substring(0, lastSpace).trim();
                        sd = truncaTexto(d, 37);
                    }
                }
            }

            // codigo
            adicionaLinhaDocumento(cb, 22, l.getPosLinha(), p.getCodigoProduto(), 0);
            // descrição dos itens
            adicionaLinhaDocumento(cb, 60, l.getPosLinha(), c, 0);

            if(Objects.equals(p.getTipoItem(), "Tinta") ) {
                // unidade de produto
                adicionaLinhaDocumento(cb, 302 - duminuirTamanhoColunas, l.getPosLinha(), "Tinta", 0);
            } else {
                // unidade de produto
                adicionaLinhaDocumento(cb, 302 - duminuirTamanhoColunas, l.getPosLinha(), p.getUnidadeProduto(), 0);
            }

            // quantidade
            adicionaLinhaDocumento(cb, 362 - duminuirTamanhoColunas, l.getPosLinha(), NumFormat.moneyWithoutSign(p.getQtde()), 2);
            // preço unitário
            adicionaLinhaDocumento(cb, 415 - duminuirTamanhoColunas, l.getPosLinha(), NumFormat.moneyWithoutSign(p.getValorUnComDesconto()), 2);
            if(precoDigitadoPorPacote){
                // Reads the list, condition and payment place from PedidoActivity.mPedido, not
                // from the order passed in. gerarPDF sets precoDigitadoPorPacote only after the
                // same non-null check on mPedido.
                Produto produto = new ProdutoManager(mContext).getProduto(PedidoActivity.mPedido.getNumeroDaLista(), PedidoActivity.mPedido.getCondicao(), p.getCodigoProduto(), PedidoActivity.mPedido.getCodigoLocalPgto());
                if(produto != null) {
                    // The discounted unit price is divided by the product's items per unit and
                    // shown with four decimals. For example, 12.00 with 24 items per unit gives
                    // 0.5000.
                    adicionaLinhaDocumento(cb, 415, l.getPosLinha(), NumFormat.toStringFourPoint(p.getValorUnComDesconto() / produto.getItensPorUnidade()), 2);
                } else {
                    adicionaLinhaDocumento(cb, 415, l.getPosLinha(), NumFormat.toStringFourPoint(p.getValorUnComDesconto() ), 2);
                }
            }
            // IPI
            adicionaLinhaDocumento(cb, 469, l.getPosLinha(), NumFormat.moneyWithoutSign(p.getValorIpi()), 2);
            // ICMS ST
            adicionaLinhaDocumento(cb, 527, l.getPosLinha(), NumFormat.moneyWithoutSign(p.getValorIcmsSt()), 2);
            //total
            adicionaLinhaDocumento(cb, 588, l.getPosLinha(), NumFormat.moneyWithoutSign(p.getValorTotalComDesconto()), 2);

            // sd is non-empty only when the description was split above.
            if (sd.length() > 0) {
                l.ProximaLinha();
                adicionaLinhaDocumento(cb, 60, l.getPosLinha(), sd, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every text call must sit between beginText and endText. The text is trimmed, so a null label
     * throws.
     */
    private void adicionaLabel(PdfContentByte cb, float x, float y, String texto) {
        cb.beginText();
        cb.setFontAndSize(bfBold, 8);
        cb.setTextMatrix(x, y);
        cb.showText(texto.trim());
        cb.endText();
    }

    private void adicionaLabel(PdfContentByte cb, float x, float y, String texto, int tamanhoFonte) {
        cb.beginText();
        cb.setFontAndSize(bfBold, tamanhoFonte);
        cb.setTextMatrix(x, y);
        cb.showText(texto.trim());
        cb.endText();
    }

    /**
     * Here x is the anchor point for the given alignment, not the left edge of the text.
     */
    private void adicionaLabelAlinhado(PdfContentByte cb, float x, float y, String texto, int alinhamento) {
        cb.beginText();
        cb.setFontAndSize(bfBold, 8);
        cb.showTextAligned(alinhamento, texto.trim(), x, y, 0);
        cb.endText();
    }

    /**
     * Draws the same footer text centred at the bottom of every page where it is called.
     */
    private void adicionaPropaganda(PdfContentByte cb) {
        cb.beginText();
        cb.setFontAndSize(bfPropaganda, 7);
        cb.showTextAligned(Element.ALIGN_CENTER, "Gerado pelo SIGINmob - www.empresa-exemplo.example", 301, 25, 0);
        cb.endText();
    }

    /**
     * Called once before each page break and once after the loop, so pages are numbered 1, 2 and
     * so on in order.
     */
    private void adicionaNumeroDaPagina(PdfContentByte cb) {
        cb.beginText();
        cb.setFontAndSize(bfBold, 8);
        cb.showTextAligned(Element.ALIGN_LEFT, "Pág. Nº " + (pageNumber + 1), 20, 25, 0);
        cb.endText();
        pageNumber++;
    }

    /**
     * The subtotal excludes freight. For example, a total of 110.00 with freight of 10.00 shows
     * 100.00. The values line up under the IPI, ST and Total columns at y 75.
     */
    private void adicionaTotal(PdfContentByte cb, Pedido objPedido) {
        cb.beginText();
        cb.setFontAndSize(bfBold, 10);
        // IPI
        cb.showTextAligned(Element.ALIGN_RIGHT, NumFormat.moneyWithoutSign(objPedido.getValorIpi()), 468, 75, 0);
        // ICMS ST
        cb.showTextAligned(Element.ALIGN_RIGHT, NumFormat.moneyWithoutSign(objPedido.getValorIcmsSt()), 527, 75, 0);
        // total
        cb.showTextAligned(Element.ALIGN_RIGHT, NumFormat.moneyWithoutSign(objPedido.getValorTotal() - objPedido.getValorFrete()), 586, 75, 0);
        cb.setFontAndSize(bfBold, 10);
        cb.showTextAligned(Element.ALIGN_RIGHT, "Sub total:", 410, 75, 0);
        cb.endText();

        // This box spans y 70 to 90, directly under the item table body, which ends at 90.
        cb.rectangle(417, 70, 173, 20);
        // linhas verticais
        cb.moveTo(529, 100);
        cb.lineTo(529, 120);
        cb.moveTo(471, 100);
        cb.lineTo(471, 120);
        cb.stroke();

    }

    /**
     * Draws a 30-point box at y 30 to 60, split at 45 into a freight row and a net total row. The
     * net total is the order's full total, including freight.
     */
    private void adicionaTabelaFinal(PdfContentByte cb, Pedido objPedido) {

        cb.beginText();
        cb.setFontAndSize(bfBold, 10);
        // valor frete
        cb.showTextAligned(Element.ALIGN_RIGHT, NumFormat.moneyWithoutSign(objPedido.getValorFrete()), 588, 48, 0);
        cb.showTextAligned(Element.ALIGN_RIGHT, NumFormat.moneyWithoutSign(objPedido.getValorTotal()), 588, 33, 0);
        cb.setFontAndSize(bfBold, 10);
        cb.endText();
        // The labels are drawn after endText because adicionaLabel opens its own text block, and
        // text blocks cannot be nested.
        adicionaLabel(cb, 419, 48, "Frete:", 10);
        adicionaLabel(cb, 419, 33, "TOTAL Líquido:", 10);

        cb.rectangle(417, 30, 173, 30);
        // linhas verticais
        cb.moveTo(471, 45);
        cb.lineTo(471, 60);
        // linhas horizontais
        cb.moveTo(417, 45);
        cb.lineTo(590, 45);
        cb.stroke();
    }

    /**
     * Regular 8-point font for values. Alignment follows iText's Element constants, where 0 is
     * left, 1 is centre and 2 is right.
     */
    private void adicionaLinhaDocumento(PdfContentByte cb, float x, float y, String texto, int alinhamento) {
        cb.beginText();
        cb.setFontAndSize(bf, 8);
        cb.showTextAligned(alinhamento, texto.trim(), x, y, 0);
        cb.endText();
    }

    /**
     * Same as adicionaLinhaDocumento but bold, with a caller-chosen font size.
     */
    private void adicionaLinhaDocumentoTitulo(PdfContentByte cb, float x, float y, String texto, int alinhamento, float tamanho) {
        cb.beginText();
        cb.setFontAndSize(bfBold, tamanho);
        cb.showTextAligned(alinhamento, texto.trim(), x, y, 0);
        cb.endText();
    }

    /**
     * A failure is only printed, so the font fields keep their previous values, null on a new
     * instance, and later drawing with them fails.
     */
    private void inicializaFontes() {
        try {
            bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, false);
            bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, false);
            bfPropaganda = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vertical cursor for item rows. posLinha is a PDF baseline y, so moving down the page means
     * decreasing it.
     */
    class UtilLinhasDoc {

        private int posLinha = 0;

        public int getPosLinha() {
            return posLinha;
        }

        public void setPosLinha(int p) {
            posLinha = p;
        }

        public void ProximaLinha() {
            // 15 points matches the row height of the boxes and the header row, so each item line
            // occupies one row.
            posLinha = posLinha - 15;
        }

    }//UtilLinhasDoc

}
