package co.belrabex.encoder.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Performs [block] on [context], [Dispatchers.Default] unless given, and returns the value. */
internal suspend inline fun <T> onDefault(context: CoroutineDispatcher = Dispatchers.Default, noinline block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)

/** Performs [block] on [context], [Dispatchers.IO] unless given, and returns the value. */
internal suspend inline fun <T> onIO(context: CoroutineDispatcher = Dispatchers.IO, noinline block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)

/** Performs [block] on [context], [Dispatchers.Main] unless given, and returns the value. */
internal suspend inline fun <T> onUI(context: CoroutineDispatcher = Dispatchers.Main, noinline block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
