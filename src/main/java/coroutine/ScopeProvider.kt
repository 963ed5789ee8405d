package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Coroutine scopes for code that lives outside a lifecycle owner (objects, services): main thread,
 * and one failing child does not cancel the others.
 */
object ScopeProvider {
    /** One scope shared app-wide. */
    val scope: CoroutineScope = create()

    /** A new scope of its own, for an owner that cancels it when it ends. */
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
