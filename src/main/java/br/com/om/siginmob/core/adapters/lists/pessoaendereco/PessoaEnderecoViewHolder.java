/*
 * Holds the seven TextViews of one address row. The adapter attaches them to a row view as its
 * tag, and the data-view handler fills them without searching the layout again.
 */
package br.com.om.siginmob.core.adapters.lists.pessoaendereco;

import android.widget.TextView;

public class PessoaEnderecoViewHolder {
    public TextView lblCidade;
    public TextView lblUf;
    public TextView lblBairro;
    public TextView lblEndereco;
    public TextView lblNumeroEndereco;
    public TextView lblComplemento;
    public TextView lblCep;

    public PessoaEnderecoViewHolder(TextView lblCidade, TextView lblUf, TextView lblBairro,
                                  TextView lblEndereco, TextView lblNumeroEndereco,
                                  TextView lblComplemento, TextView lblCep) {
        this.lblCidade = lblCidade;
        this.lblUf = lblUf;
        this.lblBairro = lblBairro;
        this.lblEndereco = lblEndereco;
        this.lblNumeroEndereco = lblNumeroEndereco;
        this.lblComplemento = lblComplemento;
        this.lblCep = lblCep;
    }
}
