package app.websocket;

/**
 * ordinal() runs from NOT_YET_CONNECTED at 0 to CLOSED at 3.
 */
public enum ReadyState {
	NOT_YET_CONNECTED,
	OPEN,
	CLOSING,
	CLOSED;
}
