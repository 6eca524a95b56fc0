/*
 * Fills one address list row. It looks up the city and neighbourhood records for the holder's
 * codes, scoped to the current company, then sets each label's text and shows it, or hides it with
 * GONE when its data is missing. The adapter builds one handler per row and calls
 * handleDataIntoViews once. The handler keeps no state beyond the references passed in.
 */
package br.com.om.siginmob.core.adapters.lists.pessoaendereco;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.j256.ormlite.stmt.QueryBuilder;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.BairroDAO;
import br.com.om.siginmob.dao.CidadeDAO;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.StrChrUtil;

import java.sql.SQLException;

public class PessoaEnderecoDataViewHandler {

    private Context context;
    private PessoaEnderecoDataHolder dataHolder;
    private PessoaEnderecoViewHolder viewHolder;
    private CidadeDAO cidadeDAO;
    private BairroDAO bairroDAO;

    public PessoaEnderecoDataViewHandler(Context context,
                                         PessoaEnderecoDataHolder dataHolder,
                                         PessoaEnderecoViewHolder viewHolder,
                                         CidadeDAO cidadeDAO,
                                         BairroDAO bairroDAO) {

        this.context = context;
        this.dataHolder = dataHolder;
        this.viewHolder = viewHolder;
        this.cidadeDAO = cidadeDAO;
        this.bairroDAO = bairroDAO;
    }

    /**
     * Each lookup has its own try block, so a failed city query still lets the neighbourhood query
     * and the text fields run. A failure only shows a toast and leaves that record null, which
     * hides its labels.
     */
    public void handleDataIntoViews() {

        Cidade cidade = null;
        Bairro bairro = null;

        // Both queries filter on this company id together with the code, so equal codes belonging
        // to another company are not matched.
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        try {

            // When the DAO is null, which the adapter leaves in place if opening it failed, the
            // lookup is skipped and the city and state labels end up hidden.
            if (cidadeDAO != null) {
                QueryBuilder<Cidade, Integer> queryCidade = cidadeDAO.queryBuilder();
                queryCidade.where().eq("idEmpresa", idEmpresa)
                        .and().eq("codigoCidade", dataHolder.codigoCidade);

                // queryForFirst returns the first matching row, or null when none matches, which
                // leads to the GONE branch below.
                cidade = queryCidade.queryForFirst();
            }

        } catch (SQLException e) {
            Msg.showToast(context, String.format("Erro ao consultar dados da cidade %s: %s", dataHolder.codigoCidade, e.getMessage()), Toast.LENGTH_LONG, Gravity.CENTER);
        }

        try {

            if (bairroDAO != null) {
                QueryBuilder<Bairro, Integer> queryBairro = bairroDAO.queryBuilder();
                queryBairro.where().eq("idEmpresa", idEmpresa)
                        .and().eq("codigoBairro", dataHolder.codigoBairro);

                bairro = queryBairro.queryForFirst();
            }

        } catch (SQLException e) {
            Msg.showToast(context, String.format("Erro ao consultar dados do bairro %s: %s", dataHolder.codigoBairro, e.getMessage()), Toast.LENGTH_LONG, Gravity.BOTTOM);
        }

        // Every label gets an explicit VISIBLE or GONE on each call because row views are
        // recycled. Setting only one side would leave a previous row's visibility showing.
        if (cidade != null) {
            viewHolder.lblCidade.setText(cidade.getDescricao());
            viewHolder.lblUf.setText(cidade.getUf());
            viewHolder.lblCidade.setVisibility(View.VISIBLE);
            viewHolder.lblUf.setVisibility(View.VISIBLE);

        } else {
            viewHolder.lblCidade.setVisibility(View.GONE);
            viewHolder.lblUf.setVisibility(View.GONE);
        }

        if (bairro != null) {
            viewHolder.lblBairro.setText(String.format("Bairro: %s", bairro.getDescricao()));
            viewHolder.lblBairro.setVisibility(View.VISIBLE);

        } else {
            viewHolder.lblBairro.setVisibility(View.GONE);
        }

        if (!StrChrUtil.isNullOrEmpty(dataHolder.endereco)) {
            viewHolder.lblEndereco.setText(dataHolder.endereco);
            viewHolder.lblEndereco.setVisibility(View.VISIBLE);

        } else {
            viewHolder.lblEndereco.setVisibility(View.GONE);
        }

        // A number of "0", even with surrounding spaces, counts as no number. For example, "12"
        // shows as "Nº: 12", while " 0 " trims to "0" and hides the label.
        if (!StrChrUtil.isNullOrEmpty(dataHolder.numeroEndereco) && !dataHolder.numeroEndereco.trim().equals("0")) {
            viewHolder.lblNumeroEndereco.setText(String.format("Nº: %s", dataHolder.numeroEndereco));
            viewHolder.lblNumeroEndereco.setVisibility(View.VISIBLE);

        } else {
            viewHolder.lblNumeroEndereco.setVisibility(View.GONE);
        }

        if (!StrChrUtil.isNullOrEmpty(dataHolder.complemento)) {
            viewHolder.lblComplemento.setText(String.format("Compl.: %s", dataHolder.complemento));
            viewHolder.lblComplemento.setVisibility(View.VISIBLE);

        } else {
            viewHolder.lblComplemento.setVisibility(View.GONE);
        }

        if (!StrChrUtil.isNullOrEmpty(dataHolder.cep)) {
            viewHolder.lblCep.setText(String.format("CEP: %s", dataHolder.cep));
            viewHolder.lblCep.setVisibility(View.VISIBLE);

        } else {
            viewHolder.lblCep.setVisibility(View.GONE);
        }
    }
}
