package cc.rallatec.hardboiled.doctor.bean

/**
 * The socket's signal frame: only cmd is read.
 */
data class SocketMessage(val cmd: String)
