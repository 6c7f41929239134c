/*
 * Reports whether a network is usable and gives a text label for the current connection kind.
 */
package com.caldevo.avc.manager;

public interface NetworkManager {
    boolean  isNetworkAvailable();
    String getCurrentNetworkConnectionType();
}
