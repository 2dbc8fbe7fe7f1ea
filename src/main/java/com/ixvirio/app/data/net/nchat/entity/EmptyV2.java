/*
 * Reply class with no fields, used by the read-state, recall and ack calls whose reply content is
 * not read.
 */
package com.ixvirio.app.data.net.nchat.entity;

public class EmptyV2 {
}
