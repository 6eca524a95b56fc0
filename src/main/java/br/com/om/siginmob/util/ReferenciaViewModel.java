/*
 * Holds a paged stream of Referencia items for the UI. A Pager builds a new ReferenciaPagingSource
 * for each load generation, and the flow is exposed as an RxJava Flowable. The pager is set up
 * once, in the constructor.
 */
package br.com.om.siginmob.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava3.PagingRx;

import br.com.om.siginmob.entidades.Referencia;
import br.com.om.siginmob.paging.ReferenciaPagingSource;

import io.reactivex.rxjava3.core.Flowable;

import kotlinx.coroutines.CoroutineScope;

public class ReferenciaViewModel extends ViewModel {

    /**
     * Public stream that the UI subscribes to.
     */
    public Flowable<PagingData<Referencia>> moviePagingDataFlowable;

    public ReferenciaViewModel() {
        init();
    }

    // Invalidates the given paging source so its data is loaded again
    public void clear(ReferenciaPagingSource referenciaPagingSource) {
        referenciaPagingSource.invalidate();
    }

    private void init() {
        // Pages of 20, a prefetch distance of 20, no placeholders, a first load of 20, and at most
        // 9980 items in memory. The factory returns a new source because an invalidated source
        // cannot be reused.
        Pager<Integer, Referencia> moviePager = new Pager<>(new PagingConfig(20, 20, false, 20, 9980), () -> new ReferenciaPagingSource());
        moviePagingDataFlowable = PagingRx.getFlowable(moviePager);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        PagingRx.cachedIn(moviePagingDataFlowable, viewModelScope);
    }
}
