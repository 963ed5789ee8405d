package app.websocket;

/**
 * Reordering these changes ordinal(), which now gives CONTINUOUS 0 and CLOSING 5.
 */
public enum Opcode {
	CONTINUOUS,
	TEXT,
	BINARY,
	PING,
	PONG,
	CLOSING;
}
