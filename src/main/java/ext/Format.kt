package ext

import java.util.Locale

/**
 * A value with one decimal, e.g. 95.0 gives "95.0".
 */
fun Double.format(): String = String.format(Locale.getDefault(), "%.1f", this)
