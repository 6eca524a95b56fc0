/*
 * Builds the printable header of an order document, one header per order in the list. It shows the
 * issuing branch, the document type, number and date, the customer, payment terms, carrier,
 * freight, notes and the company logo. For each bound position, onBindViewHolder looks up
 * descriptions through several managers using codes stored on the order, keeps only the first row
 * of each result, and falls back to the raw code or blank text when nothing matches. The view
 * holder saves the item-column layout at inflation so each bind can restore it before applying the
 * packed-price column widths.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.CondicaoDePgto;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.LocalDePgto;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.TipoDf;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.managers.CidadeManager;
import br.com.om.siginmob.managers.CondicaoDePgtoManager;
import br.com.om.siginmob.managers.EmpresaManager;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.LocalDePgtoManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.TipoDfManager;
import br.com.om.siginmob.managers.TransportadoraManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.CpfCnpjUtil;
import br.com.om.siginmob.util.NumFormat;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Reads the order list by position without copying it, so changes made to the caller's list show
 * up only after the usual adapter notifications. The context is used to build every manager during
 * binding.
 */
public class PDFPedidoCabecalhoAdapter extends RecyclerView.Adapter<PDFPedidoCabecalhoAdapter.MyViewHolder> {

    private Context mContext;
    private final List<Pedido> mPedidos;
    /**
     * Looks up each view once when a header is inflated, so binding only sets text, images and
     * layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView logo;
        TextView nomeEmpresa;
        TextView endereco;
        TextView fone;
        TextView cnpj;
        TextView inscricaoEstatual;
        TextView email;
        TextView tipoDF;
        TextView numero;
        TextView data;
        TextView cliente;
        TextView enderecoCliente;
        TextView telefoneCliente;
        TextView cpfCnpj;
        TextView estrutura;
        TextView condicao;
        TextView local;
        TextView transportador;
        TextView tipoFrete;
        TextView valorFrete;
        TextView un;
        TextView qtde;
        TextView valorUnitario;
        TextView valorUnitarioPorItem;
        TextView valorTotal;
        TextView observacao;
        /**
         * Layout params and visibility exactly as inflated, before any bind changes them. They are
         * used to reset a recycled holder.
         */
        ViewGroup.LayoutParams unParams;
        ViewGroup.LayoutParams qtdeParams;
        ViewGroup.LayoutParams valorUnitarioParams;
        ViewGroup.LayoutParams valorTotalParams;
        int valorUnitarioPorItemVisibility;



        public MyViewHolder(View v) {
            super(v);
            logo = (ImageView)v.findViewById(R.id.activityPdfPedido_logo);
            nomeEmpresa = (TextView)v.findViewById(R.id.activityPdfPedido_nomeEmpresa);
            endereco = (TextView)v.findViewById(R.id.activityPdfPedido_endereco);
            fone = (TextView)v.findViewById(R.id.activityPdfPedido_fone);
            cnpj = (TextView)v.findViewById(R.id.activityPdfPedido_cnpj);
            inscricaoEstatual = (TextView)v.findViewById(R.id.activityPdfPedido_inscricaoEstatual);
            email = (TextView)v.findViewById(R.id.activityPdfPedido_email);
            tipoDF = (TextView)v.findViewById(R.id.activityPdfPedido_tipoDF);
            numero = (TextView)v.findViewById(R.id.activityPdfPedido_numero);
            data = (TextView)v.findViewById(R.id.activityPdfPedido_data);
            cliente = (TextView)v.findViewById(R.id.activityPdfPedido_cliente);
            enderecoCliente = (TextView)v.findViewById(R.id.activityPdfPedido_enderecoCliente);
            telefoneCliente = (TextView)v.findViewById(R.id.activityPdfPedido_telefoneCliente);
            cpfCnpj = (TextView)v.findViewById(R.id.activityPdfPedido_cpfCnpj);
            estrutura = (TextView)v.findViewById(R.id.activityPdfPedido_estrutura);
            condicao = (TextView)v.findViewById(R.id.activityPdfPedido_condicao);
            local = (TextView)v.findViewById(R.id.activityPdfPedido_local);
            transportador = (TextView)v.findViewById(R.id.activityPdfPedido_transportador);
            tipoFrete = (TextView)v.findViewById(R.id.activityPdfPedido_frete);
            valorFrete = (TextView)v.findViewById(R.id.activityPdfPedido_valorFrete);
            un = (TextView)v.findViewById(R.id.activityPdfPedido_un);
            qtde = (TextView)v.findViewById(R.id.activityPdfPedido_qtde);
            valorUnitario = (TextView)v.findViewById(R.id.activityPdfPedido_valorUn);
            valorUnitarioPorItem = (TextView)v.findViewById(R.id.activityPdfPedido_valorPorItem);
            valorTotal = (TextView)v.findViewById(R.id.activityPdfPedido_valorTotal);
            observacao =(TextView)v.findViewById(R.id.activityPdfPedido_observacao);
            // Saved here, right after inflation, because onBindViewHolder may replace these params
            // with fixed packed-price widths. Without this copy, a holder reused for a non-packed
            // order would keep the narrow columns.
            unParams = un.getLayoutParams();
            qtdeParams = qtde.getLayoutParams();
            valorUnitarioParams = valorUnitario.getLayoutParams();
            valorTotalParams = valorTotal.getLayoutParams();
            valorUnitarioPorItemVisibility = valorUnitarioPorItem.getVisibility();

        }
    }

    public PDFPedidoCabecalhoAdapter(Context context, List<Pedido> myDataset) {

        mPedidos = myDataset;
        mContext = context;
    }

    @Override
    public PDFPedidoCabecalhoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.produtos_pdf_cabecalho_view, parent, false);

        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(PDFPedidoCabecalhoAdapter.MyViewHolder holder, int position) {

        // Each position maps straight to one order, so the list size is the item count.
        Pedido pedido = mPedidos.get(position);
        // Defaults to the raw codes as text, which are printed when no description is found. For
        // example, payment location code 3 with no matching row prints "3".
        String localPgto = String.valueOf(pedido.getCodigoLocalPgto());
        String condicao = String.valueOf(pedido.getCondicao());

        List<Pessoa> pessoas;

        List<LocalDePgto> locais;

        List<CondicaoDePgto> condicoes;
        List<Transportadora> transportadoras;
        List<Cidade> cidades;

        // Stays null when no customer matches, and the customer address, phone and CPF/CNPJ lines
        // then print blank.
        Pessoa pessoa = null;
        TipoDf tipoDf;

        // Stays empty when the order has no carrier code or no carrier row matches.
        String nomeTransp = "";
        String cidadeUf;

        try{

            // Each lookup uses a code held on the order. Only the first row of each returned list
            // is used later.
            PessoaManager pessoaManager = new PessoaManager(mContext);
            pessoas = pessoaManager.obterPorCodigo(pedido.getCodigoPessoa(), 0, false);

            LocalDePgtoManager localManager = new LocalDePgtoManager(mContext);
            locais = localManager.listarTudo(pedido.getCodigoLocalPgto());

            CondicaoDePgtoManager condicaoManager = new CondicaoDePgtoManager(mContext);
            condicoes = condicaoManager.listarTudo(pedido.getCondicao());

            TipoDfManager tipoDfManager = new TipoDfManager(mContext);
            tipoDf = tipoDfManager.listarPorTipoDf(pedido.getTipoDf());

            CidadeManager cidadeManager = new CidadeManager(mContext);
            // Looks up the city of the logged-in branch, not the customer's city. It feeds the
            // branch address line.
            cidades = cidadeManager.listarCidade(SiginMob.app().getEmpresaFilial().getCodigoCidade());

            if(condicoes.size() > 0){
                condicao = condicoes.get(0).getDescricao();
            }

            if(locais.size() > 0){
                localPgto = locais.get(0).getDescricao();
            }

            if(pessoas.size() > 0){
                pessoa = pessoas.get(0);
            }
            TransportadoraManager transportadoraManager;
            // A code of zero or less means no carrier, so no query is made.
            if(pedido.getCodigoTransportadora() > 0) {
                transportadoraManager = new TransportadoraManager(mContext);
                transportadoras = transportadoraManager.obterPorCodigo(pedido.getCodigoTransportadora());
                if(transportadoras.size() > 0){
                    nomeTransp = transportadoras.get(0).getDescricao();
                }
            }

            if(cidades.size() > 0){
                // A city row described as Recife with UF PE gives "Recife - PE".
                cidadeUf = cidades.get(0).getDescricao() + " - " + cidades.get(0).getUf();
            }else{
                cidadeUf = "";
            }

        }catch (Exception ex){
            // onBindViewHolder cannot declare checked exceptions, so any lookup failure is wrapped
            // and rethrown rather than leaving a half-filled header.
            throw new RuntimeException(ex);
        }

        holder.nomeEmpresa.setText(SiginMob.app().getEmpresaFilial().getNome());
        // Joins the street, the CEP and the city with its state. When no city is found, the line
        // ends in " - " followed by nothing.
        holder.endereco.setText(SiginMob.app().getEmpresaFilial().getEndereco() + " " + SiginMob.app().getEmpresaFilial().getCep() + " - " + cidadeUf);
        holder.fone.setText("Fone "+SiginMob.app().getEmpresaFilial().getTelefone());
        holder.cnpj.setText("CNPJ - "+CpfCnpjUtil.formatarNumero(SiginMob.app().getEmpresaFilial().getCnpj()));
        holder.inscricaoEstatual.setText("INSC. EST. - "+SiginMob.app().getEmpresaFilial().getInscricaoEstadual());
        holder.email.setText(SiginMob.app().getEmpresaFilial().getEmail());
        holder.tipoDF.setText(tipoDf.getDescricao());
        holder.numero.setText(String.valueOf(pedido.getNumero()));
        Date date = pedido.getDataEmissao().toDate();
        // Pattern is day/month/year with a 24-hour time. It is pinned to the America/Recife zone,
        // so the printed time does not depend on the device's time zone setting.
        SimpleDateFormat formatar = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        formatar.setTimeZone(TimeZone.getTimeZone("America/Recife"));
        String dataFormatada = formatar.format(date);
        holder.data.setText(dataFormatada);
        holder.cliente.setText(pedido.getNomePessoa());
        // A missing customer or a null street blanks the whole line. A missing number or complement
        // is printed blank.
        holder.enderecoCliente.setText(pessoa == null || pessoa.getEndereco() == null ? "" : pessoa.getEndereco() + ", " +  Objects.toString(pessoa.getNumeroEndereco(), "") + "  " + Objects.toString(pessoa.getComplemento(), ""));
        holder.telefoneCliente.setText(pessoa == null || pessoa.getTelefone() == null ? "" : pessoa.getTelefone());
        holder.cpfCnpj.setText(pessoa == null || pessoa.getCpfCnpj() == null ? "" : pessoa.getCpfCnpj());
        holder.estrutura.setText(SiginMob.app().getEstruturaDeVendas().getDescricao());
        holder.condicao.setText(condicao);
        holder.local.setText(localPgto);
        holder.transportador.setText(nomeTransp);
        // A value of 1 prints the recipient as paying the freight, and any other value prints the
        // sender.
        holder.tipoFrete.setText(pedido.getFretePorConta() == 1 ? "Destinatário" : "Remetente");
        holder.valorFrete.setText(NumFormat.moneyWithSign(pedido.getValorFrete()));
        holder.observacao.setText(pedido.getObservacao());

       // Logo da Empresa:
        String caminhoLogo = new AppExtDir(mContext).Logo()+"/";
        // A logo.jpg file in the app's logo directory takes precedence over the logo stored on the
        // company record.
        File imgFile = new  File(caminhoLogo+"/"+"logo.jpg");

        Bitmap myBitmap;
        if ((imgFile.exists()))
        {
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            holder.logo.setImageBitmap(myBitmap);

        }else{
            // Used only when no logo file exists. It loads the company of the current branch by id
            // and reads its Base64 logo from the first row.
            Empresa empresas;
            EmpresaManager empresaManager;
            String logotipo;
            try{
                empresaManager = new EmpresaManager(mContext);
                empresas = empresaManager.retornaEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa().getId()).get(0);
                logotipo = empresas.getLogotipoBase64();

            }catch (Exception ex){
                throw new RuntimeException(ex);
            }
            // An empty logo string leaves the logo view as it is.
            if(!logotipo.equals("")) {
                // Decodes the stored text with the default Base64 flags into image bytes, which
                // BitmapFactory then turns into a bitmap.
                byte[] decodedString = Base64.decode(logotipo, Base64.DEFAULT);
                myBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                holder.logo.setImageBitmap(myBitmap);
            }
        }

   try {
        ListaDePrecosManager listaDePrecosManager = new ListaDePrecosManager(mContext);
        // The price list is found by the order's list number. If no row matches, listaDePrecos is
        // null and the saved default layout stays in place.
        List<ListaDePrecos> listas = listaDePrecosManager.obterPorCodigo(pedido.getNumeroDaLista());
        ListaDePrecos listaDePrecos = listas.isEmpty() ? null : listas.get(0);

        // Restores the inflated layout on every bind, before the packed-price check. A recycled
        // holder may carry the per-item column and the narrow widths from an earlier packed-price
        // order.
        holder.valorUnitarioPorItem.setVisibility(holder.valorUnitarioPorItemVisibility);
        holder.un.setLayoutParams(holder.unParams);
        holder.qtde.setLayoutParams(holder.qtdeParams);
        holder.valorUnitario.setLayoutParams(holder.valorUnitarioParams);
        holder.valorTotal.setLayoutParams(holder.valorTotalParams);

        if(listaDePrecos != null){
            // For prices entered per package, an extra per-item unit value column is shown. The
            // unit, quantity, unit value and total columns are then squeezed to fixed widths of
            // 15, 20, 45 and 50 to make room.
            if(listaDePrecos.isPrecoDigitadoPorPacote()){
                holder.valorUnitarioPorItem.setVisibility(View.VISIBLE);
            // TableRow.LayoutParams takes the width as raw pixels, not dp, so these columns do not
            // scale with screen density. The unit column keeps its default gravity, while the
            // three numeric columns below are aligned to the end.
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                        15, //< width
                        TableRow.LayoutParams.MATCH_PARENT //< height
                );
                holder.un.setLayoutParams(params);

                TableRow.LayoutParams params2 = new TableRow.LayoutParams(
                        20, //< width
                        TableRow.LayoutParams.MATCH_PARENT //< height
                );
                params2.gravity = Gravity.END;
                holder.qtde.setLayoutParams(params2);

                TableRow.LayoutParams params3 = new TableRow.LayoutParams(
                        45, //< width
                        TableRow.LayoutParams.MATCH_PARENT //< height
                );
                params3.gravity = Gravity.END;
                holder.valorUnitario.setLayoutParams(params3);

                TableRow.LayoutParams params4 = new TableRow.LayoutParams(
                        50, //< width
                        TableRow.LayoutParams.MATCH_PARENT //< height
                );
                params4.gravity = Gravity.END;
                holder.valorTotal.setLayoutParams(params4);

            }
        }

       }catch (SQLException ex){
           // Only SQLException is caught here, and it is wrapped for the same reason as the
           // lookups above. Any other runtime failure passes through unchanged.
           throw  new RuntimeException(ex);
       }

    }

    @Override
    public int getItemCount() {
        // One header per order, matching the positions used in onBindViewHolder.
        return mPedidos.size();
    }
}
