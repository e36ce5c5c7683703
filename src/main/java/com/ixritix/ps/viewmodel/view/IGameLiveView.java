/*
 * Contract used by GameLiveViewModel: the view supplies the game date, toggles its loading state
 * around requests, and shows list data and single-game results.
 */
package com.ixritix.ps.viewmodel.view;

import com.ixritix.ps.listener.GetSingleGameListener;

import eu.inloop.viewmodel.IView;

public interface IGameLiveView extends IView {


    void onEventMainThread(Object data);

    int getAllianceid();
    String getGamedate();
    int getStatus();
    String getOfficialId();

    void setDataFromGameList();
    void showSingleGameData(GetSingleGameListener.SingleGameViewData datas);

    void setLoading();
    void setLoaded();
}
