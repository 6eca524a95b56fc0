/*
 * Holds typed references to thirty-two views of the activity_produto_dados layout, plus its
 * CoordinatorLayout root, so code driving this screen reads fields instead of searching the tree
 * itself. inflate builds the view tree from the layout and passes it to bind, and bind can also be
 * called directly on a tree built elsewhere. bind looks up every view by id in one fixed sequence.
 * It either returns a binding whose fields are all non-null or throws on the first id it cannot
 * find, naming that id. The class adds no behaviour to the views: it sets no text, attaches no
 * listeners and keeps no state beyond the final references.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProdutoDadosBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public
     * final fields that callers read directly.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The two buttons are bound like every other view here. The binding attaches no click
     * listeners, so any handling must be set by the caller on these fields.
     */
    @NonNull
    public final Button activityProdutoDadosBtnNextImage;

    @NonNull
    public final Button activityProdutoDadosBtnPreviousImage;

    @NonNull
    public final RelativeLayout activityProdutoDadosContentView;

    /**
     * Declared as a Fresco SimpleDraweeView, and bind casts the lookup result to this type. If the
     * layout put a different view class under this id, bind would throw ClassCastException instead
     * of the missing-view error.
     */
    @NonNull
    public final SimpleDraweeView activityProdutoDadosImageProdutoView;

    /**
     * The RelativeLayout containers are held only as references; their children are bound as
     * separate fields of their own, not reached through these containers.
     */
    @NonNull
    public final RelativeLayout activityProdutoDadosImagemView;

    @NonNull
    public final RelativeLayout activityProdutoDadosInformacoesView;

    /**
     * Like the other labels here, this is only the TextView reference. Any text it shows comes
     * from the layout or from code that sets it, never from the binding.
     */
    @NonNull
    public final TextView activityProdutoDadosLbl4;

    @NonNull
    public final TextView activityProdutoDadosLblCodigoProduto;

    @NonNull
    public final TextView activityProdutoDadosLblDescricaoCompletaProduto;

    @NonNull
    public final TextView activityProdutoDadosLblDescricaoProduto;

    @NonNull
    public final TextView activityProdutoDadosLblValorUnitDeLista;

    /**
     * The LinearLayout fields are bare containers. The binding adds no children, so anything
     * placed in them at runtime is the caller's work.
     */
    @NonNull
    public final LinearLayout activityProdutoDadosLlButtons;

    @NonNull
    public final LinearLayout activityProdutoDadosLlEstoques;

    @NonNull
    public final TextView activityProdutoDadosTextImageView;

    /**
     * Each TextInputLayout field has a matching EditText field further down, and both are looked
     * up by their own ids. The binding does not derive one from the other, so both ids must exist
     * in the layout.
     */
    @NonNull
    public final TextInputLayout activityProdutoDadosTilTxtCatalogo;

    @NonNull
    public final TextInputLayout activityProdutoDadosTilTxtDataPrevistaOc;

    @NonNull
    public final TextInputLayout activityProdutoDadosTilTxtObservacaoProduto;

    @NonNull
    public final TextInputLayout activityProdutoDadosTilTxtProdutosSubstitutos;

    @NonNull
    public final TextInputLayout activityProdutoDadosTilTxtQuantidadeOc;

    @NonNull
    public final TextInputLayout activityProdutoDadosTilTxtReferenciaFornecedor;

    @NonNull
    public final TextInputLayout activityProdutoDadosTilTxtSugestaoVenda;

    /**
     * Typed as the androidx Toolbar, so the layout must use that class for this id; the framework
     * android.widget.Toolbar would fail the cast in bind.
     */
    @NonNull
    public final Toolbar activityProdutoDadosToolbar;

    @NonNull
    public final EditText activityProdutoDadosTxtCatalogo;

    @NonNull
    public final EditText activityProdutoDadosTxtDataPrevistaOc;

    @NonNull
    public final EditText activityProdutoDadosTxtObservacaoProduto;

    @NonNull
    public final EditText activityProdutoDadosTxtProdutosSubstitutos;

    @NonNull
    public final EditText activityProdutoDadosTxtQuantidadeOc;

    @NonNull
    public final EditText activityProdutoDadosTxtReferenciaFornecedor;

    @NonNull
    public final EditText activityProdutoDadosTxtSugestaoVenda;

    /**
     * A LinearLayout distinct from the TextView label above it; both are looked up independently,
     * so hiding one does not affect the other through this binding.
     */
    @NonNull
    public final LinearLayout activityProdutoDadosValorUnitDeListaView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Its id uses a different prefix from the rest of this layout but goes through the same lookup
     * under this root. The layout only needs a TableLayout carrying that id somewhere below the
     * root.
     */
    @NonNull
    public final TableLayout fragmentPedidoItemTabelaestoque;

    /**
     * Private, so instances come only from bind after each of the thirty-two views has been found;
     * no field can hold null. Parameter order matches field order and the call in bind. Adding a
     * view means changing the field, this list, the assignment and that call together.
     */
    private ActivityProdutoDadosBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button activityProdutoDadosBtnNextImage,
            @NonNull Button activityProdutoDadosBtnPreviousImage,
            @NonNull RelativeLayout activityProdutoDadosContentView,
            @NonNull SimpleDraweeView activityProdutoDadosImageProdutoView,
            @NonNull RelativeLayout activityProdutoDadosImagemView,
            @NonNull RelativeLayout activityProdutoDadosInformacoesView,
            @NonNull TextView activityProdutoDadosLbl4,
            @NonNull TextView activityProdutoDadosLblCodigoProduto,
            @NonNull TextView activityProdutoDadosLblDescricaoCompletaProduto,
            @NonNull TextView activityProdutoDadosLblDescricaoProduto,
            @NonNull TextView activityProdutoDadosLblValorUnitDeLista,
            @NonNull LinearLayout activityProdutoDadosLlButtons,
            @NonNull LinearLayout activityProdutoDadosLlEstoques,
            @NonNull TextView activityProdutoDadosTextImageView,
            @NonNull TextInputLayout activityProdutoDadosTilTxtCatalogo,
            @NonNull TextInputLayout activityProdutoDadosTilTxtDataPrevistaOc,
            @NonNull TextInputLayout activityProdutoDadosTilTxtObservacaoProduto,
            @NonNull TextInputLayout activityProdutoDadosTilTxtProdutosSubstitutos,
            @NonNull TextInputLayout activityProdutoDadosTilTxtQuantidadeOc,
            @NonNull TextInputLayout activityProdutoDadosTilTxtReferenciaFornecedor,
            @NonNull TextInputLayout activityProdutoDadosTilTxtSugestaoVenda,
            @NonNull Toolbar activityProdutoDadosToolbar,
            @NonNull EditText activityProdutoDadosTxtCatalogo,
            @NonNull EditText activityProdutoDadosTxtDataPrevistaOc,
            @NonNull EditText activityProdutoDadosTxtObservacaoProduto,
            @NonNull EditText activityProdutoDadosTxtProdutosSubstitutos,
            @NonNull EditText activityProdutoDadosTxtQuantidadeOc,
            @NonNull EditText activityProdutoDadosTxtReferenciaFornecedor,
            @NonNull EditText activityProdutoDadosTxtSugestaoVenda,
            @NonNull LinearLayout activityProdutoDadosValorUnitDeListaView,
            @NonNull AppBarLayout appBar, @NonNull TableLayout fragmentPedidoItemTabelaestoque) {
        this.rootView = rootView;
        this.activityProdutoDadosBtnNextImage = activityProdutoDadosBtnNextImage;
        this.activityProdutoDadosBtnPreviousImage = activityProdutoDadosBtnPreviousImage;
        this.activityProdutoDadosContentView = activityProdutoDadosContentView;
        this.activityProdutoDadosImageProdutoView = activityProdutoDadosImageProdutoView;
        this.activityProdutoDadosImagemView = activityProdutoDadosImagemView;
        this.activityProdutoDadosInformacoesView = activityProdutoDadosInformacoesView;
        this.activityProdutoDadosLbl4 = activityProdutoDadosLbl4;
        this.activityProdutoDadosLblCodigoProduto = activityProdutoDadosLblCodigoProduto;
        this.activityProdutoDadosLblDescricaoCompletaProduto = activityProdutoDadosLblDescricaoCompletaProduto;
        this.activityProdutoDadosLblDescricaoProduto = activityProdutoDadosLblDescricaoProduto;
        this.activityProdutoDadosLblValorUnitDeLista = activityProdutoDadosLblValorUnitDeLista;
        this.activityProdutoDadosLlButtons = activityProdutoDadosLlButtons;
        this.activityProdutoDadosLlEstoques = activityProdutoDadosLlEstoques;
        this.activityProdutoDadosTextImageView = activityProdutoDadosTextImageView;
        this.activityProdutoDadosTilTxtCatalogo = activityProdutoDadosTilTxtCatalogo;
        this.activityProdutoDadosTilTxtDataPrevistaOc = activityProdutoDadosTilTxtDataPrevistaOc;
        this.activityProdutoDadosTilTxtObservacaoProduto = activityProdutoDadosTilTxtObservacaoProduto;
        this.activityProdutoDadosTilTxtProdutosSubstitutos = activityProdutoDadosTilTxtProdutosSubstitutos;
        this.activityProdutoDadosTilTxtQuantidadeOc = activityProdutoDadosTilTxtQuantidadeOc;
        this.activityProdutoDadosTilTxtReferenciaFornecedor = activityProdutoDadosTilTxtReferenciaFornecedor;
        this.activityProdutoDadosTilTxtSugestaoVenda = activityProdutoDadosTilTxtSugestaoVenda;
        this.activityProdutoDadosToolbar = activityProdutoDadosToolbar;
        this.activityProdutoDadosTxtCatalogo = activityProdutoDadosTxtCatalogo;
        this.activityProdutoDadosTxtDataPrevistaOc = activityProdutoDadosTxtDataPrevistaOc;
        this.activityProdutoDadosTxtObservacaoProduto = activityProdutoDadosTxtObservacaoProduto;
        this.activityProdutoDadosTxtProdutosSubstitutos = activityProdutoDadosTxtProdutosSubstitutos;
        this.activityProdutoDadosTxtQuantidadeOc = activityProdutoDadosTxtQuantidadeOc;
        this.activityProdutoDadosTxtReferenciaFornecedor = activityProdutoDadosTxtReferenciaFornecedor;
        this.activityProdutoDadosTxtSugestaoVenda = activityProdutoDadosTxtSugestaoVenda;
        this.activityProdutoDadosValorUnitDeListaView = activityProdutoDadosValorUnitDeListaView;
        this.appBar = appBar;
        this.fragmentPedidoItemTabelaestoque = fragmentPedidoItemTabelaestoque;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout that bind cast once; no lookup happens here.
        return rootView;
    }

    @NonNull
    public static ActivityProdutoDadosBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params from the XML are not applied and nothing
        // is attached; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProdutoDadosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root gets layout params from it, with attach kept false. The
        // addView below does the attaching, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_produto_dados, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProdutoDadosBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it. The
        // id variable lives outside the block so its last value survives the break and identifies
        // which view was absent.
        missingId: {
            // Lookups run in the same order as the constructor parameters, so when several ids are
            // missing the exception names the first one. For example, if both buttons are present
            // and the content view is absent, id ends as the content view's id.
            id = R.id.activityProdutoDados_btnNextImage;
            // findChildViewById is generic, so its result is cast to the declared local type at
            // this assignment. A view of another class under this id throws ClassCastException
            // here, not the missing-view exception.
            Button activityProdutoDadosBtnNextImage = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosBtnNextImage == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_btnPreviousImage;
            Button activityProdutoDadosBtnPreviousImage = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosBtnPreviousImage == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_contentView;
            RelativeLayout activityProdutoDadosContentView = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosContentView == null) {
                break missingId;
            }

            // The SimpleDraweeView is found by id like any plain view; no image loading or setup
            // happens during binding.
            id = R.id.activityProdutoDados_imageProdutoView;
            SimpleDraweeView activityProdutoDadosImageProdutoView = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosImageProdutoView == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_imagemView;
            RelativeLayout activityProdutoDadosImagemView = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosImagemView == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_informacoesView;
            RelativeLayout activityProdutoDadosInformacoesView = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosInformacoesView == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_lbl4;
            TextView activityProdutoDadosLbl4 = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosLbl4 == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_lblCodigoProduto;
            TextView activityProdutoDadosLblCodigoProduto = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosLblCodigoProduto == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_lblDescricaoCompletaProduto;
            TextView activityProdutoDadosLblDescricaoCompletaProduto = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosLblDescricaoCompletaProduto == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_lblDescricaoProduto;
            TextView activityProdutoDadosLblDescricaoProduto = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosLblDescricaoProduto == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_lblValorUnitDeLista;
            TextView activityProdutoDadosLblValorUnitDeLista = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosLblValorUnitDeLista == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_llButtons;
            LinearLayout activityProdutoDadosLlButtons = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosLlButtons == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_llEstoques;
            LinearLayout activityProdutoDadosLlEstoques = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosLlEstoques == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_textImageView;
            TextView activityProdutoDadosTextImageView = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTextImageView == null) {
                break missingId;
            }

            // Looked up directly by its own id. The EditText inside it is found separately below
            // rather than through TextInputLayout.getEditText, so both ids must be present.
            id = R.id.activityProdutoDados_tilTxtCatalogo;
            TextInputLayout activityProdutoDadosTilTxtCatalogo = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTilTxtCatalogo == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_tilTxtDataPrevistaOc;
            TextInputLayout activityProdutoDadosTilTxtDataPrevistaOc = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTilTxtDataPrevistaOc == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_tilTxtObservacaoProduto;
            TextInputLayout activityProdutoDadosTilTxtObservacaoProduto = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTilTxtObservacaoProduto == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_tilTxtProdutosSubstitutos;
            TextInputLayout activityProdutoDadosTilTxtProdutosSubstitutos = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTilTxtProdutosSubstitutos == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_tilTxtQuantidadeOc;
            TextInputLayout activityProdutoDadosTilTxtQuantidadeOc = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTilTxtQuantidadeOc == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_tilTxtReferenciaFornecedor;
            TextInputLayout activityProdutoDadosTilTxtReferenciaFornecedor = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTilTxtReferenciaFornecedor == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_tilTxtSugestaoVenda;
            TextInputLayout activityProdutoDadosTilTxtSugestaoVenda = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTilTxtSugestaoVenda == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_toolbar;
            Toolbar activityProdutoDadosToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosToolbar == null) {
                break missingId;
            }

            // The EditText ids are searched from the root like the others. If an id appeared twice
            // in the tree, the first match found by the search would be the one bound.
            id = R.id.activityProdutoDados_txtCatalogo;
            EditText activityProdutoDadosTxtCatalogo = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTxtCatalogo == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_txtDataPrevistaOc;
            EditText activityProdutoDadosTxtDataPrevistaOc = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTxtDataPrevistaOc == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_txtObservacaoProduto;
            EditText activityProdutoDadosTxtObservacaoProduto = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTxtObservacaoProduto == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_txtProdutosSubstitutos;
            EditText activityProdutoDadosTxtProdutosSubstitutos = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTxtProdutosSubstitutos == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_txtQuantidadeOc;
            EditText activityProdutoDadosTxtQuantidadeOc = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTxtQuantidadeOc == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_txtReferenciaFornecedor;
            EditText activityProdutoDadosTxtReferenciaFornecedor = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTxtReferenciaFornecedor == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_txtSugestaoVenda;
            EditText activityProdutoDadosTxtSugestaoVenda = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosTxtSugestaoVenda == null) {
                break missingId;
            }

            id = R.id.activityProdutoDados_valorUnitDeListaView;
            LinearLayout activityProdutoDadosValorUnitDeListaView = ViewBindings.findChildViewById(rootView, id);
            if (activityProdutoDadosValorUnitDeListaView == null) {
                break missingId;
            }

            // appBar has an unprefixed id and matches whatever view carries it under this root;
            // ActivityPreCadastroClientesBinding resolves the same id within its own layout.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Last in the sequence, so its absence is reported only when every earlier view was
            // found.
            id = R.id.fragmentPedidoItem_tabelaestoque;
            TableLayout fragmentPedidoItemTabelaestoque = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPedidoItemTabelaestoque == null) {
                break missingId;
            }

            // Assumes the layout's root is a CoordinatorLayout; any other root class throws
            // ClassCastException here after all thirty-two lookups have succeeded.
            return new ActivityProdutoDadosBinding((CoordinatorLayout) rootView,
                    activityProdutoDadosBtnNextImage, activityProdutoDadosBtnPreviousImage,
                    activityProdutoDadosContentView, activityProdutoDadosImageProdutoView,
                    activityProdutoDadosImagemView, activityProdutoDadosInformacoesView,
                    activityProdutoDadosLbl4, activityProdutoDadosLblCodigoProduto,
                    activityProdutoDadosLblDescricaoCompletaProduto,
                    activityProdutoDadosLblDescricaoProduto, activityProdutoDadosLblValorUnitDeLista,
                    activityProdutoDadosLlButtons, activityProdutoDadosLlEstoques,
                    activityProdutoDadosTextImageView, activityProdutoDadosTilTxtCatalogo,
                    activityProdutoDadosTilTxtDataPrevistaOc,
                    activityProdutoDadosTilTxtObservacaoProduto,
                    activityProdutoDadosTilTxtProdutosSubstitutos,
                    activityProdutoDadosTilTxtQuantidadeOc,
                    activityProdutoDadosTilTxtReferenciaFornecedor,
                    activityProdutoDadosTilTxtSugestaoVenda, activityProdutoDadosToolbar,
                    activityProdutoDadosTxtCatalogo, activityProdutoDadosTxtDataPrevistaOc,
                    activityProdutoDadosTxtObservacaoProduto,
                    activityProdutoDadosTxtProdutosSubstitutos, activityProdutoDadosTxtQuantidadeOc,
                    activityProdutoDadosTxtReferenciaFornecedor,
                    activityProdutoDadosTxtSugestaoVenda, activityProdutoDadosValorUnitDeListaView,
                    appBar, fragmentPedidoItemTabelaestoque);
        }
        // Reached only through a break, with id still holding the id whose lookup returned null.
        // getResourceName turns that int into its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so code catching around bind or inflate
        // sees that type. For example, if the first missing view were the catalogue EditText, the
        // message would end in activityProdutoDados_txtCatalogo.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
