/*
 * A factory function that returns a new MessageRepository each time it is invoked.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.repository.MessageRepository

internal object MessageRepositoryProvider : () -> MessageRepository {
    override fun invoke(): MessageRepository = MessageRepository()
}
