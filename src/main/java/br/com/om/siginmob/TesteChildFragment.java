/*
 * A test fragment whose whole view is one tap target: a click on the root is forwarded to the host
 * activity as onFragmentInteraction with Uri.EMPTY. onAttach takes the context as the listener and
 * onDetach drops it, so the callback can only reach the host between those two lifecycle calls.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.databinding.FragmentTesteChildBinding;

/**
 * Test fragment placed inside TesteParenteFragment. It only reports its interactions to the
 * activity, which must implement OnFragmentInteractionListener.
 */
public class TesteChildFragment extends BaseFragment {

    /**
     * Non-null only between onAttach and onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public TesteChildFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; attaching it here as well would make the view already have a parent.
        FragmentTesteChildBinding binding = FragmentTesteChildBinding.inflate(inflater, container, false);
        // A tap anywhere on the child is passed on to the activity.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives after onDetach finds no listener and is dropped.
                if (mListener != null) {
                    mListener.onFragmentInteraction(Uri.EMPTY);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here makes a host that lacks the interface fail as soon as the fragment is
        // attached, not at the first tap.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement TesteChildFragment.OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field stops the detached fragment from still referencing the old activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
