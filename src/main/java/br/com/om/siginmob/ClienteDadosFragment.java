/*
 * Shows one client's stored record with its credit and open-title situation, and offers actions to
 * save the client's location or record a visit with no order. newInstance parcels a Pessoa into
 * the arguments, and onCreate reloads it by code into the static field cliente, which every
 * listener here reads. onCreateView binds the views and fills them. Inside initUIComponents,
 * verificaSaldoAberto fills valorTitulosEmAberto, titulosVencidos and erroTitulos before setValues
 * reads them, so that order must be kept. A static flag on ClientesActivity keeps the
 * seller-guidance dialog from reappearing until this fragment is destroyed.
 */
package br.com.om.siginmob;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.TituloFinanceiro;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.TituloFinanceiroManager;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.TipoEvento;
import br.com.om.siginmob.util.UtilMap;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.sql.SQLException;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class ClienteDadosFragment extends BaseFragment {
    private static final String ARG_CLIENTE = "cliente";

    /**
     * Static, so it is shared by every instance and by the anonymous listeners; creating another
     * instance with arguments overwrites the client seen by all of them.
     */
    public static Pessoa cliente;

    private TextView lblCodigoPessoa;
    private EditText txtNome;
    private EditText txtFantasia;
    private EditText txtCpfCnpj;
    private EditText txtAprovado;
    private EditText txtInscricaoEstadual;
    private EditText txtInscricaoMunicipal;
    private EditText txtTelefone;
    private EditText txtTelefoneResidencial;
    private EditText txtCelular;
    private EditText txtContato;
    private EditText txtEmail;
    private EditText txtPotencial;
    private EditText txtObservacao;
    private EditText txtOrientacao;
    private EditText txtLimiteCredito;
    private EditText txtSaldoDisponivel;
    private EditText txtLimiteUtilizado;
    private LinearLayout llTitulos;
    private FloatingActionButton fabSalvarLocalizacaoCliente;
    private FloatingActionButton fabNoCLienteSemPedido;
    /**
     * Totals from verificaSaldoAberto. When titles are not checked they keep the field defaults
     * (0, false, false), and setValues then treats the client as having no open titles.
     */
    double valorTitulosEmAberto;
    boolean titulosVencidos;
    private boolean erroTitulos;

    /**
     * Status texts are written to lblStatus and reused as placeholder text in the credit fields by
     * setValues.
     */
    private static final String STATUS_TITULO_QUITADO = "Não existem títulos em aberto";
    private static final String STATUS_TITULO_EM_ABERTO = "Existem títulos em aberto";
    private static final String STATUS_TITULO_EM_ABERTO_E_ATRASO = "Existem títulos em aberto e com atraso";
    private static final String STATUS_SEM_LIMITE_DEFINIDO = "Não existe limite definido";
    private static final String STATUS_ERRO_TITULOS = "Não foi possível verificar os títulos";

    private TextView lblStatus;

    /**
     * Location handlers
     */
    private LocationRequest mLocationRequest;


    public ClienteDadosFragment() { }

    /**
     * Only the client's code is used later, because onCreate reloads the full record from the
     * database.
     */
    public static ClienteDadosFragment newInstance(Pessoa cliente) {
        ClienteDadosFragment fragment = new ClienteDadosFragment();

        Bundle args = new Bundle();

        args.putParcelable(ARG_CLIENTE, cliente);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments nothing is loaded, and cliente keeps whatever a previous instance
        // stored there.
        if (getArguments() != null) {
            // Carrega cliente
            Pessoa pessoa = getArguments().getParcelable(ARG_CLIENTE);

            // Reloading by code shows the current database record rather than the parceled copy;
            // an unknown code yields null and the fragment refuses to start.
            cliente = new PessoaManager(getContext()).getPessoa(pessoa.getCodigoPessoa());

            if (cliente == null) {
                throw new IllegalArgumentException("Parâmetro 'cliente' não pode ser nulo.");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_dados, container, false);

        initUIComponents(view);

        // Must run after initUIComponents, which computes the open-title totals that setValues
        // uses for the credit fields.
        setValues();

        return view;
    }

    private void initUIComponents(View fragmentView) {
        lblCodigoPessoa = fragmentView.findViewById(R.id.fragmentClienteDados_lblCodigoPessoa);
        txtNome = fragmentView.findViewById(R.id.fragmentClienteDados_txtNome);
        txtFantasia = fragmentView.findViewById(R.id.fragmentClienteDados_txtFantasia);
        txtCpfCnpj = fragmentView.findViewById(R.id.fragmentClienteDados_txtCpfCnpj);
        txtAprovado = fragmentView.findViewById(R.id.fragmentClienteDados_txtAprovado);
        txtInscricaoEstadual = fragmentView.findViewById(R.id.fragmentClienteDados_txtInscricaoEstadual);
        txtInscricaoMunicipal = fragmentView.findViewById(R.id.fragmentClienteDados_txtInscricaoMunicipal);
        txtTelefone = fragmentView.findViewById(R.id.fragmentClienteDados_txtTelefone);
        txtTelefoneResidencial = fragmentView.findViewById(R.id.fragmentClienteDados_txtTelefoneResidencial);
        txtCelular = fragmentView.findViewById(R.id.fragmentClienteDados_txtCelular);
        txtContato = fragmentView.findViewById(R.id.fragmentClienteDados_txtContato);
        txtEmail = fragmentView.findViewById(R.id.fragmentClienteDados_txtEmail);
        txtLimiteCredito = fragmentView.findViewById(R.id.fragmentClienteDados_txtLimiteCredito);
        txtSaldoDisponivel = fragmentView.findViewById(R.id.fragmentClienteDados_txtSaldoDoLimite);
        txtLimiteUtilizado = fragmentView.findViewById(R.id.fragmentClienteDados_txtCreditoUtilizado);
        lblStatus = fragmentView.findViewById(R.id.tituloFinanceiroListItem_lblStatus);
        llTitulos = fragmentView.findViewById(R.id.fragmentClienteDados_llTitulos);
        fabSalvarLocalizacaoCliente = fragmentView.findViewById(R.id.tituloFinanceiroListItem_fabSalvarLocalizacaoCliente);
        fabNoCLienteSemPedido = fragmentView.findViewById(R.id.titulosFinanceiroListItem_fabNoClienteSemPedido);

        txtPotencial = fragmentView.findViewById(R.id.fragmentClienteDados_txtPotencial);
        txtObservacao = fragmentView.findViewById(R.id.fragmentClienteDados_txtObservacao);
        txtOrientacao = fragmentView.findViewById(R.id.fragmentClienteDados_txtOrientacao);

        Button btnVerNoMapa = fragmentView.findViewById(R.id.fragmentClienteBtnVerNoMapa);
        btnVerNoMapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String endereco =
                        cliente.getEndereco() + " n " + cliente.getNumeroEndereco() + " - " +
                                cliente.getDescricaoBairro() + " - " + cliente.getDescricaoCidade() +
                                " - " + cliente.getUfCidade();

                // Ver endereço no mapa
                UtilMap.viewOnMap(endereco, getActivity());
            }
        });

        fabSalvarLocalizacaoCliente.setOnClickListener(fabSalvarLocalizacaoCliente_OnClick);
        fabNoCLienteSemPedido.setOnClickListener(fabNoCLienteSemPedido_OnClick);

        // Titles are read only when the sales structure receives "Ambos" or "Em Aberto"; any other
        // value hides the titles section and leaves the totals at their defaults.
        if(SiginMob.app().getEstruturaDeVendas().getRecebeFinanceiro().equals("Ambos")
                || SiginMob.app().getEstruturaDeVendas().getRecebeFinanceiro().equals("Em Aberto")){
            verificaSaldoAberto();
        }else{
            llTitulos.setVisibility(View.GONE);
        }

        // Shown only for a non-empty guidance text and only while the shared flag is false; the
        // flag is set just when OK is pressed, so dismissing the dialog otherwise lets it appear
        // again on the next view creation.
        if(!Objects.equals(cliente.getOrientacaoAoVendedor(), "") && !Objects.equals(cliente.getOrientacaoAoVendedor(), null ) && !ClientesActivity.mostrouAviso){
            Msg.showOkDialog(getContext(), "Orientação ao vendedor", cliente.getOrientacaoAoVendedor(),0, okListener);
        }
    }

    /**
     * Marks the guidance as seen for the whole ClientesActivity until onDestroy clears it.
     */
    private DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            ClientesActivity.mostrouAviso = true;
        }
    };

    /**
     * High-accuracy request with a 10 s interval and 5 s fastest interval; it is used here only to
     * check settings, and no updates are requested from it.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Checks asynchronously whether device location settings satisfy mLocationRequest. On success
     * it records an IdentificarLocalizacaoCliente event with the client's code and CPF/CNPJ. On a
     * resolvable failure it opens the system settings dialog instead, and no event is recorded in
     * that path.
     */
    private void askForLocationChange() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(getContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Funcao.salvarEvento(getContext(), getActivity(), cliente.getCodigoPessoa(),
                        TipoEvento.IdentificarLocalizacaoCliente.getValor(), "", 0,
                        cliente.getCpfCnpj(), 0,"","","");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        // The outcome goes to the host activity's onActivityResult with this
                        // request code, not to this fragment; any other failure is silently
                        // dropped.
                        resolvable.startResolutionForResult(getActivity(), 617);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }


    /**
     * Asks for confirmation first; only SIM builds the request and starts the settings check,
     * while NÃO just closes the dialog.
     */
    private FloatingActionButton.OnClickListener fabSalvarLocalizacaoCliente_OnClick = new FloatingActionButton.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle("Salvar Localização")
                    .setMessage("Tem certeza que deseja salvar a localização do cliente?")
                    .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            createLocationRequest();

                                askForLocationChange();


                        }
                    })
                    .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    /**
     * Opens the visit dialog fragment for the current static client.
     */
    private FloatingActionButton.OnClickListener fabNoCLienteSemPedido_OnClick = new FloatingActionButton.OnClickListener() {
        @Override
        public void onClick(View v) {

            InserirVisitaClienteFragment visitaClienteFragment =
                    InserirVisitaClienteFragment.newInstance(
                            "Salvar Visita ao Cliente",
                            getContext(),
                            cliente
                    );
            showDialogFragment(visitaClienteFragment, "InserirVisitaClienteFragment");
        }
    };

    /**
     * Sums getSaldo of each title that is neither marked paid nor has a payment date, and flags
     * overdue if any such title's due date is before now. Example: open titles of 100 (due
     * yesterday) and 50 (due next month) give 150 with titulosVencidos true, so the label ends red
     * with the overdue text.
     */
    private void verificaSaldoAberto() {
        TituloFinanceiroManager tituloFinanceiroManager = new TituloFinanceiroManager(getContext());
        try {
            List<TituloFinanceiro> titulos = tituloFinanceiroManager.listarPorPessoa(cliente.getCodigoPessoa());
            // Reset after the query succeeds, so a repeat call does not add to the previous total;
            // if the query throws, the old values stay.
            valorTitulosEmAberto = 0;
            titulosVencidos = false;
            erroTitulos = false;
            for (TituloFinanceiro titulo : titulos) {
                if (!titulo.isTituloQuitado() && titulo.getDataPagamento() == null) {
                    valorTitulosEmAberto += titulo.getSaldo();

                    if(titulo.getDataVencimento().isBefore(DateTime.now())){
                        titulosVencidos = true;
                    }
                }
            }

            // Exact comparison: no titles, all paid, or open balances summing to 0 all show the
            // green "no open titles" text.
            if(valorTitulosEmAberto == 0){
                lblStatus.setText(STATUS_TITULO_QUITADO);
                lblStatus.setTextColor(getContext().getResources().getColor(R.color.green_accent_700));
            }else{
                lblStatus.setText(STATUS_TITULO_EM_ABERTO);
                lblStatus.setTextColor(getContext().getResources().getColor(R.color.material_blue_600));
            }

            // Checked last so the overdue status overrides the blue "open titles" text.
            if(titulosVencidos){
                lblStatus.setText(STATUS_TITULO_EM_ABERTO_E_ATRASO);
                lblStatus.setTextColor(Color.argb(255, 255, 100, 100));
            }
        } catch (SQLException e) {
            // On a database error, erroTitulos makes setValues replace both credit fields with the
            // error text.
            e.printStackTrace();
            erroTitulos = true;
            lblStatus.setText(STATUS_ERRO_TITULOS);
            lblStatus.setTextColor(Color.argb(255, 255, 100, 100));
        }
    }

    /**
     * Fills the form from cliente and derives the credit fields from the limit, the stored
     * remaining limit and the open-title total. Later writes override earlier ones, so the overdue
     * and error checks at the end take precedence.
     */
    private void setValues() {
        lblCodigoPessoa.setText(String.valueOf(cliente.getCodigoPessoa()));
        txtNome.setText(cliente.getNome());
        txtFantasia.setText(cliente.getFantasia());
        txtCpfCnpj.setText(cliente.getCpfCnpj());
        txtAprovado.setText(cliente.isAprovado() ? "Sim" : "Não");
        txtInscricaoEstadual.setText(cliente.getInscricaoEstadual());
        txtInscricaoMunicipal.setText(cliente.getInscricaoMunicipal());
        txtTelefone.setText(cliente.getTelefone());
        txtTelefoneResidencial.setText(cliente.getTelefoneResidencial());
        txtCelular.setText(cliente.getCelular());
        txtContato.setText(cliente.getContato());
        txtEmail.setText(cliente.getEmail());
        txtPotencial.setText(cliente.getDescricaoPotencial());
        txtObservacao.setText(cliente.getObservacao());
        txtOrientacao.setText(cliente.getOrientacaoAoVendedor());

        // Example: limit 1000 with 300 in open titles gives 700.
        double saldo = cliente.getLimiteDeCredito() - valorTitulosEmAberto;

        if(cliente.getLimiteDeCredito() > 0){
            txtLimiteCredito.setText(String.format("R$ %s", NumFormat.moneyWithoutSign(cliente.getLimiteDeCredito())));

            // When a positive remaining limit is stored, the used amount is limit minus remaining.
            // Example: limit 1000, remaining 400 gives (400 − 1000) × −1 = 600, shown because it
            // is below 1000.
            if(cliente.getLimiteDeCreditoRestante() > 0){
                txtSaldoDisponivel.setText(String.format("R$ %s", NumFormat.moneyWithoutSign(saldo)));

                double limiteUtilizado = (cliente.getLimiteDeCreditoRestante() - cliente.getLimiteDeCredito()) * -1;
                if(limiteUtilizado < cliente.getLimiteDeCredito()){
                    txtLimiteUtilizado.setText(String.format("R$ %s", NumFormat.moneyWithoutSign(limiteUtilizado)));
                }else{
                    txtLimiteUtilizado.setText(STATUS_TITULO_EM_ABERTO);
                }

            }else{
                // When no positive remaining limit is stored, the open-title total is shown as
                // used. Example: limit 1000 with 1200 open gives saldo −200, so the available
                // field shows the open-titles text instead of a negative amount.
                if(saldo >= 0) {
                    txtLimiteUtilizado.setText(String.format("R$ %s", NumFormat.moneyWithoutSign(valorTitulosEmAberto)));
                    txtSaldoDisponivel.setText(String.format("R$ %s", NumFormat.moneyWithoutSign(saldo)));
                }else{
                    txtLimiteUtilizado.setText(String.format("R$ %s", NumFormat.moneyWithoutSign(valorTitulosEmAberto)));
                    txtSaldoDisponivel.setText(STATUS_TITULO_EM_ABERTO);

                }
            }

        }else{
            // With no positive limit, only the open or paid status is shown, and the
            // available-balance field is hidden.
            txtLimiteCredito.setText(STATUS_SEM_LIMITE_DEFINIDO);

            if(valorTitulosEmAberto > 0)
                txtLimiteUtilizado.setText(STATUS_TITULO_EM_ABERTO);
            else
                txtLimiteUtilizado.setText(STATUS_TITULO_QUITADO);

            txtSaldoDisponivel.setVisibility(View.GONE);
        }

        if(titulosVencidos){
            txtLimiteUtilizado.setText(STATUS_TITULO_EM_ABERTO_E_ATRASO);
        }

        if(erroTitulos){
            txtSaldoDisponivel.setText(STATUS_ERRO_TITULOS);
            txtLimiteUtilizado.setText(STATUS_ERRO_TITULOS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the shared flag so the guidance dialog can appear again the next time a client is
        // opened.
        ClientesActivity.mostrouAviso = false;
    }
}
