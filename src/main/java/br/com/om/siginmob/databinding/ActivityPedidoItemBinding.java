/*
 * Wraps the activity_pedido_item layout so callers get typed references to its views instead of
 * calling findViewById themselves. inflate turns the layout resource into a view tree and hands it
 * to bind. bind looks up each child view by its R.id constant in a fixed order and stores the
 * results in public final fields. The first lookup that returns null stops binding with a
 * NullPointerException that names that ID, so a binding that is returned has every field set. The
 * root must be a CoordinatorLayout, and getRoot returns it for setContentView or for adding to a
 * parent. The object holds only these references and does no work after construction.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding's only requirement here is getRoot. The class is final and its constructor is
 * private, so instances come only from the static inflate and bind factories below.
 */
public final class ActivityPedidoItemBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot. bind fills it by casting the
   * view it was given, so it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * RelativeLayout found under R.id.activityPedidoItem_contentView. It is the first ID bind
   * checks, so a layout without it fails before any other lookup runs.
   */
  @NonNull
  public final RelativeLayout activityPedidoItemContentView;

  /**
   * LinearLayout from R.id.activityPedidoItem_descontoView, the second lookup in bind.
   */
  @NonNull
  public final LinearLayout activityPedidoItemDescontoView;

  /**
   * ImageButton from R.id.activityPedidoItem_imgBtnAumPercDescUnit. bind assigns the found view to
   * an ImageButton local, so a view of an unrelated class under this ID raises ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final ImageButton activityPedidoItemImgBtnAumPercDescUnit;

  /**
   * ImageButton for R.id.activityPedidoItem_imgBtnAumQtde. bind looks it up separately from
   * activityPedidoItemImgBtnDimQtde, so either one can be the view reported missing.
   */
  @NonNull
  public final ImageButton activityPedidoItemImgBtnAumQtde;

  /**
   * Typed as Button even though its ID, R.id.activityPedidoItem_imgBtnCustos, has the same imgBtn
   * prefix as the ImageButton fields. ImageButton extends ImageView, not Button, so changing only
   * the layout widget or only this field type breaks the cast in bind.
   */
  @NonNull
  public final Button activityPedidoItemImgBtnCustos;

  /**
   * ImageButton for R.id.activityPedidoItem_imgBtnDimPercDescUnit, checked after the Custos
   * button.
   */
  @NonNull
  public final ImageButton activityPedidoItemImgBtnDimPercDescUnit;

  /**
   * ImageButton for R.id.activityPedidoItem_imgBtnDimQtde, the last button lookup before the image
   * view.
   */
  @NonNull
  public final ImageButton activityPedidoItemImgBtnDimQtde;

  /**
   * ImageView for R.id.activityPedidoItem_ivIcone. An ImageButton under this ID would still bind,
   * because ImageButton is a subclass of ImageView.
   */
  @NonNull
  public final ImageView activityPedidoItemIvIcone;

  /**
   * TextView for R.id.activityPedidoItem_lbl1. A Button or EditText under this ID would also pass
   * the cast, because both extend TextView.
   */
  @NonNull
  public final TextView activityPedidoItemLbl1;

  /**
   * TextView for R.id.activityPedidoItem_lbl2. Like the other numbered labels, it is resolved by
   * its own ID and not by its position next to lbl1.
   */
  @NonNull
  public final TextView activityPedidoItemLbl2;

  /**
   * TextView for R.id.activityPedidoItem_lbl3.
   */
  @NonNull
  public final TextView activityPedidoItemLbl3;

  /**
   * TextView for R.id.activityPedidoItem_lbl4, the last numbered label in the lookup order.
   */
  @NonNull
  public final TextView activityPedidoItemLbl4;

  /**
   * TextView for R.id.activityPedidoItem_lblCodigoProduto. The binding only holds the reference;
   * any text it shows is set by the code that uses this binding.
   */
  @NonNull
  public final TextView activityPedidoItemLblCodigoProduto;

  /**
   * TextView for R.id.activityPedidoItem_lblDescricaoProduto.
   */
  @NonNull
  public final TextView activityPedidoItemLblDescricaoProduto;

  /**
   * TextView for R.id.activityPedidoItem_lblEmPromocao. Its visibility or content is not touched
   * here, so it stays as the layout declares until a caller changes it.
   */
  @NonNull
  public final TextView activityPedidoItemLblEmPromocao;

  /**
   * TextView for R.id.activityPedidoItem_lblIpi. It is a separate field from
   * activityPedidoItemLblValorIpi, and each has its own lookup.
   */
  @NonNull
  public final TextView activityPedidoItemLblIpi;

  /**
   * TextView for R.id.activityPedidoItem_lblValorFinalComIcmsSt.
   */
  @NonNull
  public final TextView activityPedidoItemLblValorFinalComIcmsSt;

  /**
   * TextView for R.id.activityPedidoItem_lblValorFinalDoItem.
   */
  @NonNull
  public final TextView activityPedidoItemLblValorFinalDoItem;

  /**
   * TextView for R.id.activityPedidoItem_lblValorIcmsSt.
   */
  @NonNull
  public final TextView activityPedidoItemLblValorIcmsSt;

  /**
   * TextView for R.id.activityPedidoItem_lblValorIpi.
   */
  @NonNull
  public final TextView activityPedidoItemLblValorIpi;

  /**
   * TextView for R.id.activityPedidoItem_lblValorUnitDeLista.
   */
  @NonNull
  public final TextView activityPedidoItemLblValorUnitDeLista;

  /**
   * TextView for R.id.activityPedidoItem_lblValorUnitDeListaPorItem. The longer name does not make
   * it a child of activityPedidoItemLblValorUnitDeLista; both are looked up from the same root.
   */
  @NonNull
  public final TextView activityPedidoItemLblValorUnitDeListaPorItem;

  /**
   * LinearLayout for R.id.activityPedidoItem_llText.
   */
  @NonNull
  public final LinearLayout activityPedidoItemLlText;

  /**
   * LinearLayout for R.id.activityPedidoItem_llValorUnitDeVenda.
   */
  @NonNull
  public final LinearLayout activityPedidoItemLlValorUnitDeVenda;

  /**
   * RelativeLayout for R.id.activityPedidoItem_qtdeView, the container type bind expects for this
   * ID.
   */
  @NonNull
  public final RelativeLayout activityPedidoItemQtdeView;

  /**
   * TextInputLayout for R.id.activityPedidoItem_tilTxtPercDescUnit. It is a separate field from
   * the EditText activityPedidoItemTxtPercDescUnit, because bind resolves the two IDs
   * independently and never derives one from the other.
   */
  @NonNull
  public final TextInputLayout activityPedidoItemTilTxtPercDescUnit;

  /**
   * TextInputLayout for R.id.activityPedidoItem_tilTxtQtde.
   */
  @NonNull
  public final TextInputLayout activityPedidoItemTilTxtQtde;

  /**
   * TextInputLayout for R.id.activityPedidoItem_tilTxtValorDescUnit.
   */
  @NonNull
  public final TextInputLayout activityPedidoItemTilTxtValorDescUnit;

  /**
   * TextInputLayout for R.id.activityPedidoItem_tilTxtValorUnitDeVendaMaisCasas.
   */
  @NonNull
  public final TextInputLayout activityPedidoItemTilTxtValorUnitDeVendaMaisCasas;

  /**
   * TextInputLayout for R.id.activityPedidoItem_tilTxtValorUnitDeVendaPadrao. Both this field and
   * the MaisCasas field must be present in the layout, or bind fails.
   */
  @NonNull
  public final TextInputLayout activityPedidoItemTilTxtValorUnitDeVendaPadrao;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * R.id.activityPedidoItem_toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar activityPedidoItemToolbar;

  /**
   * EditText for R.id.activityPedidoItem_txtPercDescUnit.
   */
  @NonNull
  public final EditText activityPedidoItemTxtPercDescUnit;

  /**
   * Bound as a RelativeLayout, even though its ID, R.id.activityPedidoItem_txtPercDescUnitView,
   * shares the txt prefix used by the EditText fields.
   */
  @NonNull
  public final RelativeLayout activityPedidoItemTxtPercDescUnitView;

  /**
   * EditText for R.id.activityPedidoItem_txtQtde.
   */
  @NonNull
  public final EditText activityPedidoItemTxtQtde;

  /**
   * EditText for R.id.activityPedidoItem_txtValorDescUnit.
   */
  @NonNull
  public final EditText activityPedidoItemTxtValorDescUnit;

  /**
   * EditText for R.id.activityPedidoItem_txtValorUnitDeVendaMaisCasas.
   */
  @NonNull
  public final EditText activityPedidoItemTxtValorUnitDeVendaMaisCasas;

  /**
   * EditText for R.id.activityPedidoItem_txtValorUnitDeVendaPadrao.
   */
  @NonNull
  public final EditText activityPedidoItemTxtValorUnitDeVendaPadrao;

  /**
   * LinearLayout for R.id.activityPedidoItem_valorUnitDeListaView.
   */
  @NonNull
  public final LinearLayout activityPedidoItemValorUnitDeListaView;

  /**
   * RelativeLayout for R.id.activityPedidoItem_valoresFinaisView, the last
   * activityPedidoItem-prefixed lookup.
   */
  @NonNull
  public final RelativeLayout activityPedidoItemValoresFinaisView;

  /**
   * Material AppBarLayout under the unprefixed ID R.id.appBar. An ID name maps to one int across
   * the module, so other layouts that use appBar share this constant.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Its ID has the fragmentPedidoItem prefix rather than activityPedidoItem, yet bind finds it
   * under this layout's root like every other field; the prefix has no effect on the lookup.
   */
  @NonNull
  public final LinearLayout fragmentPedidoItemLlQtdeEmbalagemFechada;

  /**
   * LinearLayout for R.id.fragmentPedidoItem_llUltimasCompras.
   */
  @NonNull
  public final LinearLayout fragmentPedidoItemLlUltimasCompras;

  /**
   * Declared as a TextView, although the lst part of R.id.fragmentPedidoItem_lstUltimasCompras
   * suggests a list. No adapter view is exposed here, so content must be set as text.
   */
  @NonNull
  public final TextView fragmentPedidoItemLstUltimasCompras;

  /**
   * LinearLayout for R.id.fragmentPedidoItem_tabelamedida.
   */
  @NonNull
  public final LinearLayout fragmentPedidoItemTabelamedida;

  /**
   * TableLayout for R.id.fragmentPedidoItem_tabelamedida_lista. The underscore in the ID becomes
   * camel case in the field name, as every other ID does.
   */
  @NonNull
  public final TableLayout fragmentPedidoItemTabelamedidaLista;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtCatalogo.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtCatalogo;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtDataPrevistaOc.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtDataPrevistaOc;

  /**
   * A TextView, not a TextInputLayout, even though its name and its ID
   * R.id.fragmentPedidoItem_tilTxtDetalhesProd have the til prefix used by the TextInputLayout
   * fields.
   */
  @NonNull
  public final TextView fragmentPedidoItemTilTxtDetalhesProd;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtObservacao.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtObservacao;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtObservacaoProduto.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtObservacaoProduto;

  /**
   * Also a plain TextView despite its til prefix. Calls that exist only on TextInputLayout are not
   * available through this field.
   */
  @NonNull
  public final TextView fragmentPedidoItemTilTxtPrecoUnidadeProd;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtProdutosSubstitutos.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtProdutosSubstitutos;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtQuantidadeOc.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtQuantidadeOc;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtReferenciaFornecedor.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtReferenciaFornecedor;

  /**
   * TextInputLayout for R.id.fragmentPedidoItem_tilTxtSugestaoVenda.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtSugestaoVenda;

  /**
   * EditText for R.id.fragmentPedidoItem_txtCatalogo.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtCatalogo;

  /**
   * EditText for R.id.fragmentPedidoItem_txtDataPrevistaOc. The binding applies no input type or
   * format; the layout and the calling code decide both.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtDataPrevistaOc;

  /**
   * EditText for R.id.fragmentPedidoItem_txtObservacao.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtObservacao;

  /**
   * EditText for R.id.fragmentPedidoItem_txtObservacaoProduto.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtObservacaoProduto;

  /**
   * EditText for R.id.fragmentPedidoItem_txtProdutosSubstitutos.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtProdutosSubstitutos;

  /**
   * A TextView, not an EditText, even though its name shares the txt prefix of the EditText fields
   * around it.
   */
  @NonNull
  public final TextView fragmentPedidoItemTxtQtdePrecoEmbalagemFechada;

  /**
   * EditText for R.id.fragmentPedidoItem_txtQuantidadeOc.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtQuantidadeOc;

  /**
   * EditText for R.id.fragmentPedidoItem_txtReferenciaFornecedor.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtReferenciaFornecedor;

  /**
   * EditText for R.id.fragmentPedidoItem_txtSugestaoVenda.
   */
  @NonNull
  public final EditText fragmentPedidoItemTxtSugestaoVenda;

  /**
   * FloatingActionButton from R.id.pedidoListItem_fabComissaoMarkup. Its prefix differs from both
   * other groups of IDs, but bind only requires that the view exists somewhere under this root.
   */
  @NonNull
  public final FloatingActionButton pedidoListItemFabComissaoMarkup;

  /**
   * ScrollView under R.id.scrollView, the final lookup in bind. It is reported missing only when
   * all 65 earlier views were found.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Called only from bind, which passes views it has already checked for null. The constructor
   * copies each argument into the field of the same name, and the parameter order must match the
   * argument order in bind.
   */
  private ActivityPedidoItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityPedidoItemContentView,
      @NonNull LinearLayout activityPedidoItemDescontoView,
      @NonNull ImageButton activityPedidoItemImgBtnAumPercDescUnit,
      @NonNull ImageButton activityPedidoItemImgBtnAumQtde,
      @NonNull Button activityPedidoItemImgBtnCustos,
      @NonNull ImageButton activityPedidoItemImgBtnDimPercDescUnit,
      @NonNull ImageButton activityPedidoItemImgBtnDimQtde,
      @NonNull ImageView activityPedidoItemIvIcone, @NonNull TextView activityPedidoItemLbl1,
      @NonNull TextView activityPedidoItemLbl2, @NonNull TextView activityPedidoItemLbl3,
      @NonNull TextView activityPedidoItemLbl4, @NonNull TextView activityPedidoItemLblCodigoProduto,
      @NonNull TextView activityPedidoItemLblDescricaoProduto,
      @NonNull TextView activityPedidoItemLblEmPromocao, @NonNull TextView activityPedidoItemLblIpi,
      @NonNull TextView activityPedidoItemLblValorFinalComIcmsSt,
      @NonNull TextView activityPedidoItemLblValorFinalDoItem,
      @NonNull TextView activityPedidoItemLblValorIcmsSt,
      @NonNull TextView activityPedidoItemLblValorIpi,
      @NonNull TextView activityPedidoItemLblValorUnitDeLista,
      @NonNull TextView activityPedidoItemLblValorUnitDeListaPorItem,
      @NonNull LinearLayout activityPedidoItemLlText,
      @NonNull LinearLayout activityPedidoItemLlValorUnitDeVenda,
      @NonNull RelativeLayout activityPedidoItemQtdeView,
      @NonNull TextInputLayout activityPedidoItemTilTxtPercDescUnit,
      @NonNull TextInputLayout activityPedidoItemTilTxtQtde,
      @NonNull TextInputLayout activityPedidoItemTilTxtValorDescUnit,
      @NonNull TextInputLayout activityPedidoItemTilTxtValorUnitDeVendaMaisCasas,
      @NonNull TextInputLayout activityPedidoItemTilTxtValorUnitDeVendaPadrao,
      @NonNull Toolbar activityPedidoItemToolbar,
      @NonNull EditText activityPedidoItemTxtPercDescUnit,
      @NonNull RelativeLayout activityPedidoItemTxtPercDescUnitView,
      @NonNull EditText activityPedidoItemTxtQtde,
      @NonNull EditText activityPedidoItemTxtValorDescUnit,
      @NonNull EditText activityPedidoItemTxtValorUnitDeVendaMaisCasas,
      @NonNull EditText activityPedidoItemTxtValorUnitDeVendaPadrao,
      @NonNull LinearLayout activityPedidoItemValorUnitDeListaView,
      @NonNull RelativeLayout activityPedidoItemValoresFinaisView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout fragmentPedidoItemLlQtdeEmbalagemFechada,
      @NonNull LinearLayout fragmentPedidoItemLlUltimasCompras,
      @NonNull TextView fragmentPedidoItemLstUltimasCompras,
      @NonNull LinearLayout fragmentPedidoItemTabelamedida,
      @NonNull TableLayout fragmentPedidoItemTabelamedidaLista,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtCatalogo,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtDataPrevistaOc,
      @NonNull TextView fragmentPedidoItemTilTxtDetalhesProd,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtObservacao,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtObservacaoProduto,
      @NonNull TextView fragmentPedidoItemTilTxtPrecoUnidadeProd,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtProdutosSubstitutos,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtQuantidadeOc,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtReferenciaFornecedor,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtSugestaoVenda,
      @NonNull EditText fragmentPedidoItemTxtCatalogo,
      @NonNull EditText fragmentPedidoItemTxtDataPrevistaOc,
      @NonNull EditText fragmentPedidoItemTxtObservacao,
      @NonNull EditText fragmentPedidoItemTxtObservacaoProduto,
      @NonNull EditText fragmentPedidoItemTxtProdutosSubstitutos,
      @NonNull TextView fragmentPedidoItemTxtQtdePrecoEmbalagemFechada,
      @NonNull EditText fragmentPedidoItemTxtQuantidadeOc,
      @NonNull EditText fragmentPedidoItemTxtReferenciaFornecedor,
      @NonNull EditText fragmentPedidoItemTxtSugestaoVenda,
      @NonNull FloatingActionButton pedidoListItemFabComissaoMarkup, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activityPedidoItemContentView = activityPedidoItemContentView;
    this.activityPedidoItemDescontoView = activityPedidoItemDescontoView;
    this.activityPedidoItemImgBtnAumPercDescUnit = activityPedidoItemImgBtnAumPercDescUnit;
    this.activityPedidoItemImgBtnAumQtde = activityPedidoItemImgBtnAumQtde;
    this.activityPedidoItemImgBtnCustos = activityPedidoItemImgBtnCustos;
    this.activityPedidoItemImgBtnDimPercDescUnit = activityPedidoItemImgBtnDimPercDescUnit;
    this.activityPedidoItemImgBtnDimQtde = activityPedidoItemImgBtnDimQtde;
    this.activityPedidoItemIvIcone = activityPedidoItemIvIcone;
    this.activityPedidoItemLbl1 = activityPedidoItemLbl1;
    this.activityPedidoItemLbl2 = activityPedidoItemLbl2;
    this.activityPedidoItemLbl3 = activityPedidoItemLbl3;
    this.activityPedidoItemLbl4 = activityPedidoItemLbl4;
    this.activityPedidoItemLblCodigoProduto = activityPedidoItemLblCodigoProduto;
    this.activityPedidoItemLblDescricaoProduto = activityPedidoItemLblDescricaoProduto;
    this.activityPedidoItemLblEmPromocao = activityPedidoItemLblEmPromocao;
    this.activityPedidoItemLblIpi = activityPedidoItemLblIpi;
    this.activityPedidoItemLblValorFinalComIcmsSt = activityPedidoItemLblValorFinalComIcmsSt;
    this.activityPedidoItemLblValorFinalDoItem = activityPedidoItemLblValorFinalDoItem;
    this.activityPedidoItemLblValorIcmsSt = activityPedidoItemLblValorIcmsSt;
    this.activityPedidoItemLblValorIpi = activityPedidoItemLblValorIpi;
    this.activityPedidoItemLblValorUnitDeLista = activityPedidoItemLblValorUnitDeLista;
    this.activityPedidoItemLblValorUnitDeListaPorItem = activityPedidoItemLblValorUnitDeListaPorItem;
    this.activityPedidoItemLlText = activityPedidoItemLlText;
    this.activityPedidoItemLlValorUnitDeVenda = activityPedidoItemLlValorUnitDeVenda;
    this.activityPedidoItemQtdeView = activityPedidoItemQtdeView;
    this.activityPedidoItemTilTxtPercDescUnit = activityPedidoItemTilTxtPercDescUnit;
    this.activityPedidoItemTilTxtQtde = activityPedidoItemTilTxtQtde;
    this.activityPedidoItemTilTxtValorDescUnit = activityPedidoItemTilTxtValorDescUnit;
    this.activityPedidoItemTilTxtValorUnitDeVendaMaisCasas = activityPedidoItemTilTxtValorUnitDeVendaMaisCasas;
    this.activityPedidoItemTilTxtValorUnitDeVendaPadrao = activityPedidoItemTilTxtValorUnitDeVendaPadrao;
    this.activityPedidoItemToolbar = activityPedidoItemToolbar;
    this.activityPedidoItemTxtPercDescUnit = activityPedidoItemTxtPercDescUnit;
    this.activityPedidoItemTxtPercDescUnitView = activityPedidoItemTxtPercDescUnitView;
    this.activityPedidoItemTxtQtde = activityPedidoItemTxtQtde;
    this.activityPedidoItemTxtValorDescUnit = activityPedidoItemTxtValorDescUnit;
    this.activityPedidoItemTxtValorUnitDeVendaMaisCasas = activityPedidoItemTxtValorUnitDeVendaMaisCasas;
    this.activityPedidoItemTxtValorUnitDeVendaPadrao = activityPedidoItemTxtValorUnitDeVendaPadrao;
    this.activityPedidoItemValorUnitDeListaView = activityPedidoItemValorUnitDeListaView;
    this.activityPedidoItemValoresFinaisView = activityPedidoItemValoresFinaisView;
    this.appBar = appBar;
    this.fragmentPedidoItemLlQtdeEmbalagemFechada = fragmentPedidoItemLlQtdeEmbalagemFechada;
    this.fragmentPedidoItemLlUltimasCompras = fragmentPedidoItemLlUltimasCompras;
    this.fragmentPedidoItemLstUltimasCompras = fragmentPedidoItemLstUltimasCompras;
    this.fragmentPedidoItemTabelamedida = fragmentPedidoItemTabelamedida;
    this.fragmentPedidoItemTabelamedidaLista = fragmentPedidoItemTabelamedidaLista;
    this.fragmentPedidoItemTilTxtCatalogo = fragmentPedidoItemTilTxtCatalogo;
    this.fragmentPedidoItemTilTxtDataPrevistaOc = fragmentPedidoItemTilTxtDataPrevistaOc;
    this.fragmentPedidoItemTilTxtDetalhesProd = fragmentPedidoItemTilTxtDetalhesProd;
    this.fragmentPedidoItemTilTxtObservacao = fragmentPedidoItemTilTxtObservacao;
    this.fragmentPedidoItemTilTxtObservacaoProduto = fragmentPedidoItemTilTxtObservacaoProduto;
    this.fragmentPedidoItemTilTxtPrecoUnidadeProd = fragmentPedidoItemTilTxtPrecoUnidadeProd;
    this.fragmentPedidoItemTilTxtProdutosSubstitutos = fragmentPedidoItemTilTxtProdutosSubstitutos;
    this.fragmentPedidoItemTilTxtQuantidadeOc = fragmentPedidoItemTilTxtQuantidadeOc;
    this.fragmentPedidoItemTilTxtReferenciaFornecedor = fragmentPedidoItemTilTxtReferenciaFornecedor;
    this.fragmentPedidoItemTilTxtSugestaoVenda = fragmentPedidoItemTilTxtSugestaoVenda;
    this.fragmentPedidoItemTxtCatalogo = fragmentPedidoItemTxtCatalogo;
    this.fragmentPedidoItemTxtDataPrevistaOc = fragmentPedidoItemTxtDataPrevistaOc;
    this.fragmentPedidoItemTxtObservacao = fragmentPedidoItemTxtObservacao;
    this.fragmentPedidoItemTxtObservacaoProduto = fragmentPedidoItemTxtObservacaoProduto;
    this.fragmentPedidoItemTxtProdutosSubstitutos = fragmentPedidoItemTxtProdutosSubstitutos;
    this.fragmentPedidoItemTxtQtdePrecoEmbalagemFechada = fragmentPedidoItemTxtQtdePrecoEmbalagemFechada;
    this.fragmentPedidoItemTxtQuantidadeOc = fragmentPedidoItemTxtQuantidadeOc;
    this.fragmentPedidoItemTxtReferenciaFornecedor = fragmentPedidoItemTxtReferenciaFornecedor;
    this.fragmentPedidoItemTxtSugestaoVenda = fragmentPedidoItemTxtSugestaoVenda;
    this.pedidoListItemFabComissaoMarkup = pedidoListItemFabComissaoMarkup;
    this.scrollView = scrollView;
  }

  /**
   * Returns the stored CoordinatorLayout itself, so an Activity can pass it to setContentView. The
   * narrower return type still satisfies ViewBinding's getRoot, which returns a View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater ignores the root's
   * layout_ attributes, so whoever later adds the root decides its LayoutParams.
   */
  @NonNull
  public static ActivityPedidoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater builds the root's LayoutParams from its layout_ attributes.
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityPedidoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, inflate would return parent
    // instead of the layout's own root, and bind needs that root to be the CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_pedido_item, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps the LayoutParams the inflater generated from parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on a view tree that was already inflated elsewhere and does no inflating itself.
   * rootView must be a CoordinatorLayout, or the cast at the end throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityPedidoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block replaces repeated error handling: every break jumps to the single throw
    // after the block, so the failure path is written once.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView rather than rootView
      // itself. Each result is kept in a local so the constructor can receive them all at once.
      id = R.id.activityPedidoItem_contentView;
      RelativeLayout activityPedidoItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemContentView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_descontoView;
      LinearLayout activityPedidoItemDescontoView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemDescontoView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_imgBtnAumPercDescUnit;
      ImageButton activityPedidoItemImgBtnAumPercDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemImgBtnAumPercDescUnit == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_imgBtnAumQtde;
      ImageButton activityPedidoItemImgBtnAumQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemImgBtnAumQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_imgBtnCustos;
      // Assigning the result to a Button local inserts a cast, so a view that is not a Button
      // under this ID throws ClassCastException here, not the NullPointerException at the end.
      Button activityPedidoItemImgBtnCustos = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemImgBtnCustos == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_imgBtnDimPercDescUnit;
      ImageButton activityPedidoItemImgBtnDimPercDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemImgBtnDimPercDescUnit == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_imgBtnDimQtde;
      ImageButton activityPedidoItemImgBtnDimQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemImgBtnDimQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_ivIcone;
      ImageView activityPedidoItemIvIcone = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemIvIcone == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lbl1;
      TextView activityPedidoItemLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLbl1 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lbl2;
      TextView activityPedidoItemLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLbl2 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lbl3;
      TextView activityPedidoItemLbl3 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLbl3 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lbl4;
      TextView activityPedidoItemLbl4 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLbl4 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblCodigoProduto;
      TextView activityPedidoItemLblCodigoProduto = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblCodigoProduto == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblDescricaoProduto;
      TextView activityPedidoItemLblDescricaoProduto = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblDescricaoProduto == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblEmPromocao;
      TextView activityPedidoItemLblEmPromocao = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblEmPromocao == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblIpi;
      TextView activityPedidoItemLblIpi = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblIpi == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblValorFinalComIcmsSt;
      TextView activityPedidoItemLblValorFinalComIcmsSt = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblValorFinalComIcmsSt == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblValorFinalDoItem;
      TextView activityPedidoItemLblValorFinalDoItem = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblValorFinalDoItem == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblValorIcmsSt;
      TextView activityPedidoItemLblValorIcmsSt = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblValorIcmsSt == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblValorIpi;
      TextView activityPedidoItemLblValorIpi = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblValorIpi == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblValorUnitDeLista;
      TextView activityPedidoItemLblValorUnitDeLista = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblValorUnitDeLista == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_lblValorUnitDeListaPorItem;
      TextView activityPedidoItemLblValorUnitDeListaPorItem = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLblValorUnitDeListaPorItem == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_llText;
      LinearLayout activityPedidoItemLlText = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLlText == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_llValorUnitDeVenda;
      LinearLayout activityPedidoItemLlValorUnitDeVenda = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemLlValorUnitDeVenda == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_qtdeView;
      RelativeLayout activityPedidoItemQtdeView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemQtdeView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_tilTxtPercDescUnit;
      TextInputLayout activityPedidoItemTilTxtPercDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilTxtPercDescUnit == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_tilTxtQtde;
      TextInputLayout activityPedidoItemTilTxtQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilTxtQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_tilTxtValorDescUnit;
      TextInputLayout activityPedidoItemTilTxtValorDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilTxtValorDescUnit == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_tilTxtValorUnitDeVendaMaisCasas;
      TextInputLayout activityPedidoItemTilTxtValorUnitDeVendaMaisCasas = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilTxtValorUnitDeVendaMaisCasas == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_tilTxtValorUnitDeVendaPadrao;
      TextInputLayout activityPedidoItemTilTxtValorUnitDeVendaPadrao = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilTxtValorUnitDeVendaPadrao == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_toolbar;
      // The local's type is the appcompat Toolbar, which the cast on this assignment checks.
      Toolbar activityPedidoItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemToolbar == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtPercDescUnit;
      EditText activityPedidoItemTxtPercDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtPercDescUnit == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtPercDescUnitView;
      RelativeLayout activityPedidoItemTxtPercDescUnitView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtPercDescUnitView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtQtde;
      EditText activityPedidoItemTxtQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtValorDescUnit;
      EditText activityPedidoItemTxtValorDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtValorDescUnit == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtValorUnitDeVendaMaisCasas;
      EditText activityPedidoItemTxtValorUnitDeVendaMaisCasas = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtValorUnitDeVendaMaisCasas == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtValorUnitDeVendaPadrao;
      EditText activityPedidoItemTxtValorUnitDeVendaPadrao = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtValorUnitDeVendaPadrao == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_valorUnitDeListaView;
      LinearLayout activityPedidoItemValorUnitDeListaView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemValorUnitDeListaView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_valoresFinaisView;
      RelativeLayout activityPedidoItemValoresFinaisView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemValoresFinaisView == null) {
        break missingId;
      }

      id = R.id.appBar;
      // R.id.appBar is not prefixed like the other IDs, but its lookup and failure handling are
      // the same as theirs.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_llQtdeEmbalagemFechada;
      LinearLayout fragmentPedidoItemLlQtdeEmbalagemFechada = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemLlQtdeEmbalagemFechada == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_llUltimasCompras;
      LinearLayout fragmentPedidoItemLlUltimasCompras = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemLlUltimasCompras == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_lstUltimasCompras;
      TextView fragmentPedidoItemLstUltimasCompras = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemLstUltimasCompras == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tabelamedida;
      LinearLayout fragmentPedidoItemTabelamedida = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTabelamedida == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tabelamedida_lista;
      TableLayout fragmentPedidoItemTabelamedidaLista = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTabelamedidaLista == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtCatalogo;
      TextInputLayout fragmentPedidoItemTilTxtCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtCatalogo == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtDataPrevistaOc;
      TextInputLayout fragmentPedidoItemTilTxtDataPrevistaOc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtDataPrevistaOc == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtDetalhesProd;
      // The local is a TextView because the field is one. If the layout puts a TextInputLayout
      // here, which is a LinearLayout, this assignment fails with ClassCastException.
      TextView fragmentPedidoItemTilTxtDetalhesProd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtDetalhesProd == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtObservacao;
      TextInputLayout fragmentPedidoItemTilTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtObservacaoProduto;
      TextInputLayout fragmentPedidoItemTilTxtObservacaoProduto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtObservacaoProduto == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtPrecoUnidadeProd;
      TextView fragmentPedidoItemTilTxtPrecoUnidadeProd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtPrecoUnidadeProd == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtProdutosSubstitutos;
      TextInputLayout fragmentPedidoItemTilTxtProdutosSubstitutos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtProdutosSubstitutos == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtQuantidadeOc;
      TextInputLayout fragmentPedidoItemTilTxtQuantidadeOc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtQuantidadeOc == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtReferenciaFornecedor;
      TextInputLayout fragmentPedidoItemTilTxtReferenciaFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtReferenciaFornecedor == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_tilTxtSugestaoVenda;
      TextInputLayout fragmentPedidoItemTilTxtSugestaoVenda = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtSugestaoVenda == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtCatalogo;
      EditText fragmentPedidoItemTxtCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtCatalogo == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtDataPrevistaOc;
      EditText fragmentPedidoItemTxtDataPrevistaOc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtDataPrevistaOc == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtObservacao;
      EditText fragmentPedidoItemTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtObservacaoProduto;
      EditText fragmentPedidoItemTxtObservacaoProduto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtObservacaoProduto == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtProdutosSubstitutos;
      EditText fragmentPedidoItemTxtProdutosSubstitutos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtProdutosSubstitutos == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtQtdePrecoEmbalagemFechada;
      // TextView local, so a TextView or any of its subclasses, such as an EditText, binds
      // successfully under this ID.
      TextView fragmentPedidoItemTxtQtdePrecoEmbalagemFechada = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtQtdePrecoEmbalagemFechada == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtQuantidadeOc;
      EditText fragmentPedidoItemTxtQuantidadeOc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtQuantidadeOc == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtReferenciaFornecedor;
      EditText fragmentPedidoItemTxtReferenciaFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtReferenciaFornecedor == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItem_txtSugestaoVenda;
      EditText fragmentPedidoItemTxtSugestaoVenda = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtSugestaoVenda == null) {
        break missingId;
      }

      id = R.id.pedidoListItem_fabComissaoMarkup;
      FloatingActionButton pedidoListItemFabComissaoMarkup = ViewBindings.findChildViewById(rootView, id);
      if (pedidoListItemFabComissaoMarkup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Last lookup. If it fails, id still holds R.id.scrollView when control leaves the block.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The cast of rootView to
      // CoordinatorLayout is the one check that the missing-ID path does not cover.
      return new ActivityPedidoItemBinding((CoordinatorLayout) rootView,
          activityPedidoItemContentView, activityPedidoItemDescontoView,
          activityPedidoItemImgBtnAumPercDescUnit, activityPedidoItemImgBtnAumQtde,
          activityPedidoItemImgBtnCustos, activityPedidoItemImgBtnDimPercDescUnit,
          activityPedidoItemImgBtnDimQtde, activityPedidoItemIvIcone, activityPedidoItemLbl1,
          activityPedidoItemLbl2, activityPedidoItemLbl3, activityPedidoItemLbl4,
          activityPedidoItemLblCodigoProduto, activityPedidoItemLblDescricaoProduto,
          activityPedidoItemLblEmPromocao, activityPedidoItemLblIpi,
          activityPedidoItemLblValorFinalComIcmsSt, activityPedidoItemLblValorFinalDoItem,
          activityPedidoItemLblValorIcmsSt, activityPedidoItemLblValorIpi,
          activityPedidoItemLblValorUnitDeLista, activityPedidoItemLblValorUnitDeListaPorItem,
          activityPedidoItemLlText, activityPedidoItemLlValorUnitDeVenda,
          activityPedidoItemQtdeView, activityPedidoItemTilTxtPercDescUnit,
          activityPedidoItemTilTxtQtde, activityPedidoItemTilTxtValorDescUnit,
          activityPedidoItemTilTxtValorUnitDeVendaMaisCasas,
          activityPedidoItemTilTxtValorUnitDeVendaPadrao, activityPedidoItemToolbar,
          activityPedidoItemTxtPercDescUnit, activityPedidoItemTxtPercDescUnitView,
          activityPedidoItemTxtQtde, activityPedidoItemTxtValorDescUnit,
          activityPedidoItemTxtValorUnitDeVendaMaisCasas,
          activityPedidoItemTxtValorUnitDeVendaPadrao, activityPedidoItemValorUnitDeListaView,
          activityPedidoItemValoresFinaisView, appBar, fragmentPedidoItemLlQtdeEmbalagemFechada,
          fragmentPedidoItemLlUltimasCompras, fragmentPedidoItemLstUltimasCompras,
          fragmentPedidoItemTabelamedida, fragmentPedidoItemTabelamedidaLista,
          fragmentPedidoItemTilTxtCatalogo, fragmentPedidoItemTilTxtDataPrevistaOc,
          fragmentPedidoItemTilTxtDetalhesProd, fragmentPedidoItemTilTxtObservacao,
          fragmentPedidoItemTilTxtObservacaoProduto, fragmentPedidoItemTilTxtPrecoUnidadeProd,
          fragmentPedidoItemTilTxtProdutosSubstitutos, fragmentPedidoItemTilTxtQuantidadeOc,
          fragmentPedidoItemTilTxtReferenciaFornecedor, fragmentPedidoItemTilTxtSugestaoVenda,
          fragmentPedidoItemTxtCatalogo, fragmentPedidoItemTxtDataPrevistaOc,
          fragmentPedidoItemTxtObservacao, fragmentPedidoItemTxtObservacaoProduto,
          fragmentPedidoItemTxtProdutosSubstitutos,
          fragmentPedidoItemTxtQtdePrecoEmbalagemFechada, fragmentPedidoItemTxtQuantidadeOc,
          fragmentPedidoItemTxtReferenciaFornecedor, fragmentPedidoItemTxtSugestaoVenda,
          pedidoListItemFabComissaoMarkup, scrollView);
    }
    // Converts the int ID into its resource name in package:type/entry form. For example, the
    // message ends in id/activityPedidoItem_toolbar when the toolbar was the first missing view,
    // even if views later in the order are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. The message names only
    // one ID, so correcting a layout can expose the next missing view on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
