/*
 * Empty view contract for the game detail screen; it adds nothing to IView.
 */
package com.ixritix.ps.viewmodel.view;

import eu.inloop.viewmodel.IView;

public interface IGameDetailView extends IView {

}
