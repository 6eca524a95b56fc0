package br.com.om.siginmob.core;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs (pickers and lists shown over a screen).
 */
public class BaseDialogFragment extends DialogFragment {
}
