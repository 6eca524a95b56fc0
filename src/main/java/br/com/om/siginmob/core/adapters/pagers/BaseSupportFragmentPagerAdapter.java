package br.com.om.siginmob.core.adapters.pagers;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Pager adapter that keeps a reference to each fragment it has instantiated, by position, until
 * the pager destroys it. The pager may restore a fragment instead of calling getItem, so the
 * registered fragment is the one actually shown.
 */
public abstract class BaseSupportFragmentPagerAdapter extends FragmentPagerAdapter {

    private final SparseArray<WeakReference<Fragment>> mRegisteredFragments = new SparseArray<>();

    public BaseSupportFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragments instantiated so far, by position. An entry is missing for a position not
     * instantiated yet, or already destroyed.
     */
    public SparseArray<WeakReference<Fragment>> getRegisteredFragments() {
        return mRegisteredFragments;
    }
}
