/*
 * Supplies the tabs of the customer record screen. The constructor picks the tab titles, including
 * the finance tab only when the caller allows it, and derives each tab's index from its position
 * in that array. getItem maps a position to its title and the title to a new fragment for the
 * customer. The getXxxFragmentCurrentInstance methods use the same indexes to fetch the fragment
 * currently registered by the base adapter, returning null when none is held.
 */
package br.com.om.siginmob.core.adapters.pagers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.om.siginmob.ClienteComprasFragment;
import br.com.om.siginmob.ClienteContatosFragment;
import br.com.om.siginmob.ClienteCurvaAbcFragment;
import br.com.om.siginmob.ClienteDadosFragment;
import br.com.om.siginmob.ClienteEnderecosFragment;
import br.com.om.siginmob.ClienteEstruturasFragment;
import br.com.om.siginmob.ClienteFinanceiroFragment;
import br.com.om.siginmob.PedidosFragment;
import br.com.om.siginmob.entidades.Pessoa;

import java.lang.ref.WeakReference;

import org.apache.commons.lang3.ArrayUtils;

public class CadastroClientePagerAdapter extends BaseSupportFragmentPagerAdapter {

	/**
	 * The titles double as switch labels in getItem, so renaming one changes both what is shown
	 * and which fragment is built.
	 */
	private static final String TITLE_DADOS = "Dados", TITLE_ENDERECOS = "Endereços", TITLE_CONTATOS = "Contatos", TITLE_ESTRUTURAS="Estruturas", TITLE_FINANCEIRO = "Financeiro", TITLE_COMPRAS = "Compras", TITLE_PEDIDOS = "Pedidos", TITLE_CURVA_ABC = "Curva ABC";
	/**
	 * TITLES and the tab indexes are static, so every instance shares them, and the most recently
	 * constructed adapter decides their values for all instances.
	 */
	private static String[] TITLES;
	private boolean mPermiteVisualizarFinanceiroCliente;
    private Pessoa mCliente;
	private Context mContext;
	public static int DADOS_TAB_INDEX;
	public static int ENDERECOS_TAB_INDEX;
	public static int CONTATOS_TAB_INDEX;
	public static int ESTRUTURAS_TAB_INDEX;
	public static int FINANCEIRO_TAB_INDEX;
	public static int COMPRAS_TAB_INDEX;
	public static int PEDIDOS_TAB_INDEX;
	public static int CURVA_ABC_TAB_INDEX;
	
    /**
     * The context is passed to some of the fragment factories in getItem; the customer is passed
     * to all of them.
     */
    public CadastroClientePagerAdapter(FragmentManager fm, Context context, Pessoa cliente, boolean permiteVisualizarFinanceiroCliente) {
         super(fm);
         this.mCliente = cliente;
         this.mContext = context;
         this.mPermiteVisualizarFinanceiroCliente = permiteVisualizarFinanceiroCliente;

         // With permission there are eight tabs, with Financeiro at 4, Compras at 5, Pedidos at 6
         // and Curva ABC at 7. Without it there are seven tabs: Compras, Pedidos and Curva ABC
         // each shift down by one, and FINANCEIRO_TAB_INDEX becomes -1, since ArrayUtils.indexOf
         // returns -1 for a missing value.
         if(mPermiteVisualizarFinanceiroCliente)
			 TITLES = new String[]{TITLE_DADOS, TITLE_ENDERECOS, TITLE_CONTATOS, TITLE_ESTRUTURAS, TITLE_FINANCEIRO, TITLE_COMPRAS, TITLE_PEDIDOS, TITLE_CURVA_ABC};
		 else 
		 	TITLES = new String[]{TITLE_DADOS, TITLE_ENDERECOS, TITLE_CONTATOS, TITLE_ESTRUTURAS, TITLE_COMPRAS, TITLE_PEDIDOS, TITLE_CURVA_ABC};

		 // The indexes are computed from TITLES rather than fixed, so they follow whichever of the
		 // two arrays was chosen above.
		 DADOS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_DADOS);
		 ENDERECOS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_ENDERECOS);
		 CONTATOS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_CONTATOS);
		 ESTRUTURAS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_ESTRUTURAS);
		 FINANCEIRO_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_FINANCEIRO);
		 COMPRAS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_COMPRAS);
		 PEDIDOS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_PEDIDOS);
		 CURVA_ABC_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_CURVA_ABC);
    }

    public Pessoa getCliente() {
    	return mCliente;
    }
    
    /**
     * The position must be within 0 to getCount() minus 1; the array access throws otherwise.
     */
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
         
         // Dispatch is by title, not by position, so the same position maps to a different
         // fragment depending on whether the finance tab is present.
         switch (getPageTitle(position).toString()) {
     		case TITLE_COMPRAS:          		
     			fragment = ClienteComprasFragment.newInstance(this.mCliente);
     			break;
     		case TITLE_FINANCEIRO:          		
     			fragment = ClienteFinanceiroFragment.newInstance(this.mCliente);
     			break;
     		case TITLE_ENDERECOS:          		
     			fragment = ClienteEnderecosFragment.newInstance(this.mCliente, mContext);
     			break;
     		case TITLE_CONTATOS:          		
     			fragment = ClienteContatosFragment.newInstance(this.mCliente, mContext);
     			break;
     		case TITLE_PEDIDOS:          		
     			fragment = PedidosFragment.newInstance(this.mCliente);
     			break;
     		case TITLE_ESTRUTURAS:          		
     			fragment = ClienteEstruturasFragment.newInstance(this.mCliente, mContext);
     			break;
     		case TITLE_CURVA_ABC:          		
     			fragment = ClienteCurvaAbcFragment.newInstance(this.mCliente, mContext);
     			break;
     		// Dados, and any title not listed above, falls through to the customer data fragment.
     		default:
     			fragment = ClienteDadosFragment.newInstance(this.mCliente);
     			break;
         }
         
         return fragment;
    }
     
    public PedidosFragment getPedidosFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
       	PedidosFragment fragment = null;
    	
       	// The lookup uses the index computed at construction. The weak reference may be absent or
       	// already cleared, and either case yields null.
       	ref = getRegisteredFragments().get(PEDIDOS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (PedidosFragment) ref.get();
    	}
    	
    	return fragment;
    }
    
    public ClienteComprasFragment getClienteComprasFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
       	ClienteComprasFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(COMPRAS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (ClienteComprasFragment) ref.get();
    	}
    	
    	return fragment;
    }
    
    /**
     * Without finance permission, FINANCEIRO_TAB_INDEX is -1, so this looks up key -1 in the
     * registered fragments.
     */
    public ClienteFinanceiroFragment getClienteFinanceiroFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
       	ClienteFinanceiroFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(FINANCEIRO_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (ClienteFinanceiroFragment) ref.get();
    	}
    	
    	return fragment;
    }
    
    public ClienteContatosFragment getClienteContatosFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
    	ClienteContatosFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(CONTATOS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (ClienteContatosFragment) ref.get();
    	}
    	
    	return fragment;
    }

    
    public ClienteEnderecosFragment getClienteEnderecosFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
    	ClienteEnderecosFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(ENDERECOS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (ClienteEnderecosFragment) ref.get();

    	}
    	
    	return fragment;
    }

    public ClienteDadosFragment getClienteDadosFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
    	ClienteDadosFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(DADOS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (ClienteDadosFragment) ref.get();

    	}
    	
    	return fragment;
    }
    
    public ClienteEstruturasFragment getClienteEstruturasFragmentCurrentInstance() {
    	WeakReference<Fragment> ref;
       	ClienteEstruturasFragment fragment = null;
    	
       	ref = getRegisteredFragments().get(ESTRUTURAS_TAB_INDEX);
    	
       	if (ref != null) {
    		fragment = (ClienteEstruturasFragment) ref.get();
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
