/*
 * Supplies a brand-new ImRepository each time it is invoked as a function.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.repository.ImRepository

internal object ImRepositoryFactory: () -> ImRepository {
    override fun invoke() = ImRepository()
}
