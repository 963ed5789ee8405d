/*
 * A no-op function of two Long arguments that ignores both.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

internal object EmptyLongPairAction : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
    }
}
