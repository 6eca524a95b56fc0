/*
 * Loads Referencia records page by page from the remote API for the Paging library. Each load
 * reads its filters from static fields on CoresTintometricoActivity and PedidoItemTintaActivity.
 * It requests 15 items starting at the page key and runs the call on the io scheduler. The
 * response is then turned into a Page whose keys step by one.
 */
package br.com.om.siginmob.paging;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxPagingSource;

import br.com.om.siginmob.CoresTintometricoActivity;
import br.com.om.siginmob.PedidoItemTintaActivity;
import br.com.om.siginmob.entidades.Referencia;
import br.com.om.siginmob.entidades.ReferenciaResponse;
import br.com.om.siginmob.webservices.apis.APIClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ReferenciaPagingSource extends RxPagingSource<Integer, Referencia> {

    @Override
    public Single<PagingSource.LoadResult<Integer, Referencia>> loadSingle(PagingSource.LoadParams<Integer> loadParams) {
        try {
            int LIMIT = 15;
            // A null key starts at page 1, which covers both the first load and a refresh, since
            // getRefreshKey returns null.
            int position = loadParams.getKey() != null ? loadParams.getKey() : 1;

            // An empty or null search is replaced on the shared static fabricante, so the fixed
            // default stays set for later loads.
            if(CoresTintometricoActivity.fabricante.getPesquisa() == null || CoresTintometricoActivity.fabricante.getPesquisa().equals("")){
                CoresTintometricoActivity.fabricante.setPesquisa("ar");
            }

            return APIClient.getAPIInterface().getReferenciaByPage(
                            CoresTintometricoActivity.fabricante.getCodigoDaPessoa(),
                            CoresTintometricoActivity.fabricante.getVersao(),
                            PedidoItemTintaActivity.mLinhaSelecionada.getCodigoLinha(),
                            position,
                            LIMIT,
                            CoresTintometricoActivity.fabricante.getPesquisa())
                    .subscribeOn(Schedulers.io())
                    .map(ReferenciaResponse::getResults)
                    .map(Referencias -> toLoadResult(Referencias, position))
                    .onErrorReturn(PagingSource.LoadResult.Error::new);
        }catch (Exception e){
            // Reached only for exceptions thrown while building the call, such as a null static
            // field; request failures are already turned into LoadResult.Error by onErrorReturn.
            e.printStackTrace();
            return Single.just(new PagingSource.LoadResult.Error<Integer, Referencia>(e));
        }
    }

    /**
     * Page 1 has no previous key, and an empty page ends paging. At position 3 with results, prev
     * is 2 and next is 4; a short but nonempty page still yields a next key, so one more request
     * is made.
     */
    private PagingSource.LoadResult<Integer, Referencia> toLoadResult(List<Referencia> Referencias, int position) {
        return new PagingSource.LoadResult.Page<>(
            Referencias,
                position == 1 ? null : position  - 1,
                Referencias.isEmpty() ? null : position + 1
        );
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, Referencia> pagingState) {
        return null;
    }
}
