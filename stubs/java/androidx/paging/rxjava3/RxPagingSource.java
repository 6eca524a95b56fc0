// Stand-in for androidx.paging:paging-rxjava3's RxPagingSource (not served): a paging 3 PagingSource whose pages come from an RxJava Single.
package androidx.paging.rxjava3;

import androidx.paging.PagingSource;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.rx3.RxAwaitKt;

public abstract class RxPagingSource<Key, Value> extends PagingSource<Key, Value> {

    public abstract Single<LoadResult<Key, Value>> loadSingle(LoadParams<Key> params);

    /**
     * PagingSource's suspending load: suspends until loadSingle's Single answers.
     */
    @Override
    public final Object load(LoadParams<Key> params, Continuation<? super LoadResult<Key, Value>> continuation) {
        return RxAwaitKt.await(loadSingle(params), continuation);
    }
}
