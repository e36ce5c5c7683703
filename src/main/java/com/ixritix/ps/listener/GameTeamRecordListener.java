/*
 * The same five record choices as GameDetailListener, named without the GameRecord prefix.
 */
package com.ixritix.ps.listener;

public interface GameTeamRecordListener {

    public void onVsClick();

    public void onTeamHomeClick();

    public void onTeamAwayClick();

    public void onTeamHomeAsHomeClick();

    public void onTeamAwayAsAwayClick();
}
