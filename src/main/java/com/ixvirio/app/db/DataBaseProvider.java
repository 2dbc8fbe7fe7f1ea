/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.ixvirio.app.db;

public interface DataBaseProvider {

}
