/*
 * A test fragment that nests a TesteChildFragment inside its own layout and forwards its button
 * click to the host as messageFromParentFragment with Uri.EMPTY. The child is committed through
 * getChildFragmentManager in onViewCreated, after the inflated view holding
 * R.id.child_fragment_container exists. The listener is kept from onAttach to onDetach, as in the
 * child. Both fragments cast the same activity context in onAttach and throw when the cast fails,
 * so a host must implement both listener interfaces.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.databinding.FragmentTesteParenteBinding;

/**
 * Test fragment that holds a TesteChildFragment in its child container. Its button sends a message
 * to the activity, which must implement OnFragmentInteractionListener.
 */
public class TesteParenteFragment extends BaseFragment {

    /**
     * Set in onAttach and cleared in onDetach. The click handler tests it for null.
     */
    private OnFragmentInteractionListener mListener;

    public TesteParenteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false; the fragment manager attaches the returned root to container.
        FragmentTesteParenteBinding binding = FragmentTesteParenteBinding.inflate(inflater, container, false);
        binding.activityMainBtnTesteFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click delivered while the fragment is detached is ignored.
                if (mListener != null) {
                    mListener.messageFromParentFragment(Uri.EMPTY);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added once; after recreation the child fragment manager restores the child by itself.
        if (savedInstanceState == null) {
            // replace removes whatever the container holds, so a single child sits there, and
            // commit runs the transaction asynchronously on the main thread.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.child_fragment_container, new TesteChildFragment())
                    .commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement TesteParenteFragment.OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference to the activity is released once the fragment is detached.
        mListener = null;
    }

    /**
     * Its method name differs from the child listener's, so an activity implementing both gets two
     * separate callbacks.
     */
    public interface OnFragmentInteractionListener {
        void messageFromParentFragment(Uri uri);
    }
}
