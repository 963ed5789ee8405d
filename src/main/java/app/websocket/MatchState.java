package app.websocket;

/**
 * There are only two constants, and ordinal() gives MATCHED 0 and NOT_MATCHED 1.
 */
public enum  MatchState {
	MATCHED,
	NOT_MATCHED
}
