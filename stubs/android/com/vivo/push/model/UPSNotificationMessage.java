// Stand-in for vivo Push's UPSNotificationMessage (vivo push SDK, not served): a parameter type only; the
// stand-in shows no notifications, so none is ever made.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
