/*
 * Offers stateless static entry points for wrapping I/O errors, building and merging
 * StringJoiners, creating a StampedLock and its Lock views, and creating Streams; callers first
 * create a joiner or lock, then pass it back in.
 */
package okio

import java.io.IOException
import java.io.UncheckedIOException
import java.util.StringJoiner
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.StampedLock
import java.util.stream.Stream

// Static wrappers for API-level-dependent calls.
object NioSystemFileSystemApiOutline {
    @JvmStatic
    fun newUncheckedIOException(exception: IOException): UncheckedIOException {
        return UncheckedIOException(exception)
    }

    @JvmStatic
    fun joinerToString(joiner: StringJoiner): String {
        return joiner.toString()
    }

    @JvmStatic
    fun newStringJoiner(delimiter: CharSequence, prefix: CharSequence, suffix: CharSequence): StringJoiner {
        return StringJoiner(delimiter, prefix, suffix)
    }

    @JvmStatic
    fun mergeJoiners(joiner: StringJoiner, other: StringJoiner): StringJoiner {
        // Appends the other joiner's content without its prefix and suffix, and returns the same,
        // now changed, first joiner.
        return joiner.merge(other)
    }

    @JvmStatic
    fun readLockOf(lock: StampedLock): Lock {
        return lock.asReadLock()
    }

    @JvmStatic
    fun newStampedLock(): StampedLock {
        return StampedLock()
    }

    @JvmStatic
    fun streamOf(objects: Array<Any?>): Stream<Any?> {
        // Spreads the array, so each element becomes a stream element and the array itself is not
        // one.
        return Stream.of(*objects)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun writeLockOf(lock: StampedLock): Lock {
        return lock.asWriteLock()
    }
}
