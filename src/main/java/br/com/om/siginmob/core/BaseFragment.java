package br.com.om.siginmob.core;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of the app's fragments (screen tabs and lists).
 */
public class BaseFragment extends Fragment {

    /**
     * Shows the dialog under the tag in this fragment's own FragmentManager, so a dialog that
     * names this fragment as its target shares its manager and can be found again by tag after
     * recreation. A dialog still shown under the same tag is removed first.
     */
    protected void showDialogFragment(DialogFragment dialogFragment, String tag) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment anterior = fm.findFragmentByTag(tag);

        if (anterior != null) {
            ft.remove(anterior);
        }

        dialogFragment.show(ft, tag);
    }
}
