/*
 * Offers static one-call entry points that create an Android CloseGuard, look up a per-class value
 * in the coroutine constructor cache, or create a CompletableFuture; no state is shared between
 * calls.
 */
package okhttp3

import android.util.CloseGuard
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.internal.`ClassValueCtorCache$cache$1`

// Static wrappers for API-level-dependent calls.
object HeadersBuilderApiOutline {
    @JvmStatic
    fun newCloseGuard(): CloseGuard {
        return CloseGuard()
    }

    @JvmStatic
    fun getCachedValue(cache: `ClassValueCtorCache$cache$1`, type: Class<*>): Any? {
        return cache.get(type)
    }

    @JvmStatic
    fun newCompletableFuture(): CompletableFuture<Any?> {
        // The future starts incomplete, so callers must complete it themselves.
        return CompletableFuture()
    }
}
