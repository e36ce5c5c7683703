/*
 * Callback pair fired when a navigation drawer opens or closes.
 */
package com.ixritix.ps.listener;

public interface MyNavigationDrawerListener {
    void onDrawerOpen();
    void onDrawerClose();
}
