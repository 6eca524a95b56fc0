/*
 * Supplies the four tabs of the order screen (data, items, customer ABC curve and totals) in a
 * fixed static order, from which each tab index is derived once at class load. getItem turns a
 * position into a new fragment for the held order. The CurrentInstance getters read the base
 * adapter's registered fragments at those indexes, returning null when none is held.
 */
package br.com.om.siginmob.core.adapters.pagers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.om.siginmob.ClienteCurvaAbcFragment;
import br.com.om.siginmob.PedidoDadosFragment;
import br.com.om.siginmob.PedidoItensFragment;
import br.com.om.siginmob.PedidoTotaisFragment;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.Pessoa;

import java.lang.ref.WeakReference;

import org.apache.commons.lang3.ArrayUtils;

public class PedidoPagerAdapter extends BaseSupportFragmentPagerAdapter {
 
	private static final String TITLE_DADOS = "Dados", TITLE_ITENS = "Itens", TITLE_CURVA_ABC = "Curva ABC", TITLE_TOTAIS = "Totais";
    private static final String[] TITLES = { TITLE_DADOS, TITLE_ITENS, TITLE_CURVA_ABC, TITLE_TOTAIS };
    /**
     * The indexes follow the array order: Dados 0, Itens 1, Curva ABC 2, Totais 3. Reordering
     * TITLES moves them with it.
     */
    public static final int DADOS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_DADOS);
    public static final int ITENS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_ITENS);
    public static final int CURVA_ABC_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_CURVA_ABC);
    public static final int TOTAIS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_TOTAIS);
    
    private Pedido mPedido;
    private Pessoa mCliente;
    private Context mContext;

    /**
     * The customer field is not set here; getItem builds it from the order.
     */
    public PedidoPagerAdapter(FragmentManager fm, Pedido pedido, Context context) {
         super(fm);
         this.mPedido = pedido;
         this.mContext = context;
    }
 
    @Override
    public CharSequence getPageTitle(int position) {
         return TITLES[position];
    }
    
    @Override
    public int getCount() {
         return TITLES.length;
    }
 
	@Override
    public Fragment getItem(int position) {
         Fragment fragment;
         
         // A minimal customer carrying only the order's person code and name is rebuilt on every
         // call. It therefore reflects the order held at that moment, including one set through
         // setPedido.
         mCliente = new Pessoa();
         mCliente.setCodigoPessoa(this.mPedido.getCodigoPessoa());
         mCliente.setNome(this.mPedido.getNomePessoa());
         
         // Dispatch is by title; Dados and any unlisted title fall through to the order data
         // fragment.
         switch (getPageTitle(position).toString()) {
     		case TITLE_ITENS:          		
     			fragment = PedidoItensFragment.newInstance(null, this.mPedido, mContext);
     			break;	
     		case TITLE_CURVA_ABC:          		
     			fragment = ClienteCurvaAbcFragment.newInstance(mCliente, mContext);
     			break;
     		case TITLE_TOTAIS:          		
     			fragment = PedidoTotaisFragment.newInstance(this.mPedido);
     			break;
     		default:
     			fragment = PedidoDadosFragment.newInstance(this.mPedido);
     			break;
         }
         
         return fragment;
    }

	public Pedido getPedido() {
		return mPedido;
	}
	
	/**
	 * Only fragments that getItem creates after this call receive the new order.
	 */
	public void setPedido(Pedido pedido) {
		this.mPedido = pedido;
	}
    
    public PedidoDadosFragment getPedidoDadosFragmentCurrentInstance() {   	
    	WeakReference<Fragment> ref;
    	PedidoDadosFragment fragment = null;
    	
       	// A missing or a cleared weak reference both yield null, so callers must check the result
       	// before using it.
       	ref = getRegisteredFragments().get(DADOS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (PedidoDadosFragment) ref.get();
    	}
    	
    	return fragment;
    }

    public PedidoItensFragment getPedidoItensFragmentCurrentInstance() {   	
    	WeakReference<Fragment> ref;
    	PedidoItensFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(ITENS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (PedidoItensFragment) ref.get();
    	}
    	
    	return fragment;
    }
    
    public PedidoTotaisFragment getPedidoTotaisFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
    	PedidoTotaisFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(TOTAIS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (PedidoTotaisFragment) ref.get();
    	}
    	
    	return fragment;
    }
    
    public ClienteCurvaAbcFragment getClienteCurvaAbcFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
       	ClienteCurvaAbcFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(CURVA_ABC_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (ClienteCurvaAbcFragment) ref.get();
    	}
    	
    	return fragment;
    }
}
