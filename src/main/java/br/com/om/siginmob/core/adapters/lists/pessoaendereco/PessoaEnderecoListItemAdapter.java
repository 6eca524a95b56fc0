/*
 * Adapter for a list of person addresses. For each position it inflates or reuses a row layout and
 * keeps the row's TextViews in a view holder stored as the view's tag. It then copies the
 * address's fields into a data holder and lets a data-view handler fill the labels. The city and
 * neighbourhood DAOs are opened lazily on the first getView and reused for later rows.
 */
package br.com.om.siginmob.core.adapters.lists.pessoaendereco;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import br.com.om.siginmob.R;
import br.com.om.siginmob.core.adapters.lists.AlterColorBaseAdapter;
import br.com.om.siginmob.dao.BairroDAO;
import br.com.om.siginmob.dao.CidadeDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.PessoaEndereco;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.List;

public class PessoaEnderecoListItemAdapter extends AlterColorBaseAdapter {

    private Context context;
    private List<PessoaEndereco> enderecos;
    private CidadeDAO cidadeDao;
    private BairroDAO bairroDao;

    public PessoaEnderecoListItemAdapter(Context context, List<PessoaEndereco> enderecos) {
        this.context = context;
        this.enderecos = enderecos;
    }

    public List<PessoaEndereco> getEnderecos() {
        return enderecos;
    }

    @Override
    public int getCount() {
        return enderecos.size();
    }

    @Override
    public Object getItem(int position) {
        return enderecos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the address entity's own id, not from the position.
        return enderecos.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The DAOs are fetched only while still null, so after a success later calls skip this
        // step. If fetching fails, a toast is shown and the null DAO makes the handler skip that
        // lookup, with another attempt on the next row.
        try {
            if (cidadeDao == null)
                cidadeDao = Conexao.getInstance(context).getDao(Cidade.class);

            if (bairroDao == null)
                bairroDao = Conexao.getInstance(context).getDao(Bairro.class);

        } catch (SQLException e) {
            Msg.showToast(context, "Erro inicializar DAO: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        PessoaEnderecoViewHolder holder;

        // Only a freshly inflated row looks up its seven TextViews. A recycled row gets them back
        // from the tag set below, which avoids findViewById on every scroll.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pessoa_endereco_list_item, parent, false);

            holder = new PessoaEnderecoViewHolder(
                    (TextView) convertView.findViewById(R.id.pessoaEnderecoListItem_lblCidade),
                    (TextView) convertView.findViewById(R.id.pessoaEnderecoListItem_lblUf),
                    (TextView) convertView.findViewById(R.id.pessoaEnderecoListItem_lblBairro),
                    (TextView) convertView.findViewById(R.id.pessoaEnderecoListItem_lblEndereco),
                    (TextView) convertView.findViewById(R.id.pessoaEnderecoListItem_lblNumeroEndereco),
                    (TextView) convertView.findViewById(R.id.pessoaEnderecoListItem_lblComplemento),
                    (TextView) convertView.findViewById(R.id.pessoaEnderecoListItem_lblCep)
            );

            convertView.setTag(holder);

        } else {
            holder = (PessoaEnderecoViewHolder) convertView.getTag();
        }

        // The holder was read before this call, and the view the superclass returns is the one the
        // list displays.
        convertView = super.getView(position, convertView, parent);

        PessoaEndereco endereco = enderecos.get(position);

        // The handler works from this plain copy of the entity's fields rather than from the
        // entity itself.
        PessoaEnderecoDataHolder dataHolder = new PessoaEnderecoDataHolder(endereco.getCodigoCidade(),
                endereco.getCodigoBairro(),
                endereco.getEndereco(),
                endereco.getNumeroEndereco(),
                endereco.getComplemento(),
                endereco.getCep());

        PessoaEnderecoDataViewHandler dataViewHandler = new PessoaEnderecoDataViewHandler(context, dataHolder, holder, cidadeDao, bairroDao);
        dataViewHandler.handleDataIntoViews();

        return convertView;
    }
}
