/*
 * Supplies a brand-new ChatListRepository each time it is invoked as a function.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.repository.ChatListRepository

internal object ChatListRepositoryFactory: () -> ChatListRepository {
    override fun invoke() = ChatListRepository()
}
