/*
 * Turns each load state of a paged list into a single footer row. onCreateViewHolder inflates the
 * row and gives it the retry listener once, when the holder is created. onBindViewHolder passes
 * every new LoadState to the holder's bind, which only switches the three views between visible
 * and gone.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.databinding.LoadStateItemBinding;

/**
 * Footer of the paged color list: a progress bar while a page loads, and the error message with a
 * retry button when a load fails. The retry button calls back the listener given here.
 */
public class ReferenciasLoadStateAdapter extends LoadStateAdapter<ReferenciasLoadStateAdapter.LoadStateViewHolder> {

    private View.OnClickListener mRetryCallback;

    public ReferenciasLoadStateAdapter(View.OnClickListener retryCallback) {
        mRetryCallback = retryCallback;
    }

    @Override
    public LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        return new LoadStateViewHolder(
                LoadStateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                mRetryCallback);
    }

    @Override
    public void onBindViewHolder(LoadStateViewHolder holder, LoadState loadState) {
        holder.bind(loadState);
    }

    public static class LoadStateViewHolder extends RecyclerView.ViewHolder {
        private LoadStateItemBinding mBinding;

        public LoadStateViewHolder(LoadStateItemBinding binding, View.OnClickListener retryCallback) {
            super(binding.getRoot());
            mBinding = binding;
            // The listener is set only here, so a recycled holder keeps the same retry callback
            // across rebinds.
            mBinding.retryButton.setOnClickListener(retryCallback);
        }

        public void bind(LoadState loadState) {
            if (loadState instanceof LoadState.Error) {
                mBinding.errorMsg.setText(((LoadState.Error) loadState).getError().getLocalizedMessage());
            }
            boolean erro = loadState instanceof LoadState.Error;
            // NotLoading matches neither check, so all three views are gone and the row shows
            // nothing.
            mBinding.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
            mBinding.retryButton.setVisibility(erro ? View.VISIBLE : View.GONE);
            mBinding.errorMsg.setVisibility(erro ? View.VISIBLE : View.GONE);
        }
    }
}
