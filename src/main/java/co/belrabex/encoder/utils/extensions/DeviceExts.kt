/*
 * Measures free bytes under the app's external files directory and uses that figure to decide
 * whether storage is low.
 */
package co.belrabex.encoder.utils.extensions

import android.content.Context
import android.os.StatFs

/**
 * Any throwable, such as one from a missing directory path, yields null instead.
 */
internal fun Context.getFreeStorage(): Long? = try {
    val stats = StatFs(getExternalFilesDir(null)?.path)
    stats.availableBlocksLong * stats.blockSizeLong
} catch (e: Throwable) {
    null
}

/**
 * Integer division makes this true for anything under 2 MiB; unknown free space counts as not low.
 */
internal fun Context.isLowStorage(): Boolean {
    val freeStorage = getFreeStorage()
    // Free space in MiB
    return freeStorage != null && freeStorage / 1048576 <= 1
}
