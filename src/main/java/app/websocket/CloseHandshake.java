package app.websocket;

/**
 * Declaration order fixes ordinal(): NONE is 0, ONEWAY 1, TWOWAY 2.
 */
public
enum CloseHandshake {
    NONE,
	ONEWAY,
	TWOWAY
}
