package app.websocket;

/**
 * values() returns CLIENT then SERVER, and reordering changes both it and ordinal().
 */
public enum Role {
	CLIENT,
	SERVER;
}
