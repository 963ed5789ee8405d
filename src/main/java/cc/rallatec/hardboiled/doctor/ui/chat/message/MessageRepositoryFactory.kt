/*
 * Supplies a brand-new MessageRepository each time it is invoked as a function.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.repository.MessageRepository

internal object MessageRepositoryFactory: () -> MessageRepository {
    override fun invoke() = MessageRepository()
}
