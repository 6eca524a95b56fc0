/*
 * Supplies a one-page pager for missing-product data: the constructor sets a single title,
 * getCount and getPageTitle read it, and getItem builds a ProdutosFaltantesFragment from the
 * ProdutosFaltantes and Context given at construction.
 */
package br.com.om.siginmob.core.adapters.pagers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.om.siginmob.ProdutosFaltantesFragment;
import br.com.om.siginmob.entidades.ProdutosFaltantes;

import org.apache.commons.lang3.ArrayUtils;

public class ProdutosFaltantesPagerAdapter extends BaseSupportFragmentPagerAdapter {

	private Context mContext;
	private static final String TITLE_DADOS = "Dados";		
	/**
	 * Static, so building a new adapter replaces the array for every instance.
	 */
	private static String[] TITLES;
	public static int DADOS_TAB_INDEX,ENDERECOS_TAB_INDEX;	
	ProdutosFaltantes mProdutoFaltante;
	
	public ProdutosFaltantesPagerAdapter(FragmentManager fm, Context context,
			ProdutosFaltantes produtoFaltante) {
		super(fm);
		this.mProdutoFaltante = produtoFaltante;
		this.mContext = context;		
		TITLES = new String[]{TITLE_DADOS};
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
    	// Switching on the title means every position maps to "Dados"; default sends any other
    	// title to the same fragment.
    	switch (getPageTitle(position).toString()) {
		case TITLE_DADOS:
		default:
			return ProdutosFaltantesFragment.newInstance(mProdutoFaltante, mContext);
		}        
    } 
	
}
