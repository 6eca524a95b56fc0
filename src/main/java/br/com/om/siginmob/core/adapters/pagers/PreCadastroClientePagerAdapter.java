/*
 * Supplies the fragment pages and tab titles for a client pre-registration pager, on top of
 * BaseSupportFragmentPagerAdapter. The constructor fills a one-entry title list, and getCount and
 * getPageTitle read it, so the pager has a single page. getItem turns a position into its title
 * and builds a PreCadastroClienteDadosFragment from the Pessoa and Context given at construction.
 * The two lookup methods read the base adapter's registered-fragment weak references to reach a
 * page fragment that is still alive.
 */
package br.com.om.siginmob.core.adapters.pagers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.om.siginmob.ClienteDadosFragment;
import br.com.om.siginmob.ClienteEnderecosFragment;
import br.com.om.siginmob.PreCadastroClienteDadosFragment;
import br.com.om.siginmob.entidades.Pessoa;

import java.lang.ref.WeakReference;

import org.apache.commons.lang3.ArrayUtils;

public class PreCadastroClientePagerAdapter extends BaseSupportFragmentPagerAdapter {

	private Context mContext;
	private static final String TITLE_DADOS = "Dados";		
	private static final String TITLE_ENDERECOS = "Endereços";
	/**
	 * Static, so it is shared by every instance; each constructor call replaces it, and getCount,
	 * getPageTitle and getItem read whichever array was set last.
	 */
	private static String[] TITLES;
	public static int DADOS_TAB_INDEX,ENDERECOS_TAB_INDEX;	
	Pessoa mPessoa;
	
	public PreCadastroClientePagerAdapter(FragmentManager fm, Context context,
			Pessoa pessoa) {
		super(fm);
		this.mPessoa = pessoa;
		this.mContext = context;		
		TITLES = new String[]{TITLE_DADOS};
		// indexOf gives the title's position, here 0 because "Dados" is the only entry.
		DADOS_TAB_INDEX = ArrayUtils.indexOf(TITLES, TITLE_DADOS);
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
    	// Dispatches on the page title, not the raw position; with the one-title list every
    	// position resolves to "Dados", and default sends any other title to the same fragment.
    	switch (getPageTitle(position).toString()) {
		case TITLE_DADOS:
		default:
			return PreCadastroClienteDadosFragment.newInstance(mPessoa, mContext);
		}        
    }
    
    public ClienteEnderecosFragment getClienteEnderecosFragmentCurrentInstance() {
		// Returns null when nothing is registered at that index, when the weak reference has been
		// cleared, or when the fragment is not a ClienteEnderecosFragment.
		WeakReference<Fragment> weakFraComments = 
				getRegisteredFragments().get(ENDERECOS_TAB_INDEX);
		if(weakFraComments != null){
			Fragment fraComments = weakFraComments.get();
			if(fraComments instanceof ClienteEnderecosFragment)
				return (ClienteEnderecosFragment)fraComments; 
		}
		return null;
	}
    
    public ClienteDadosFragment getClienteDadosFragmentCurrentInstance() {
		WeakReference<Fragment> weakFraDetalhes = 
				getRegisteredFragments().get(DADOS_TAB_INDEX);
		if(weakFraDetalhes != null){
			Fragment fraDetalhes = weakFraDetalhes.get();
			if(fraDetalhes instanceof ClienteDadosFragment)
				return (ClienteDadosFragment)fraDetalhes; 
		}
		return null;
	}
	
}
