/*
 * ConsFragment implements this contract for header display and EventBus delivery.
 */
package com.ixritix.ps.viewmodel.view;

import com.ixritix.ps.Gson.GsonGetHeader;

import eu.inloop.viewmodel.IView;

public interface IConsView extends IView{


	void showHeadTitle(GsonGetHeader returnInfor);


	void onEventMainThread(Object obj);


}
