/*
 * Callbacks for the five game-record choices: head-to-head, each team, and home-only or away-only
 * records.
 */
package com.ixritix.ps.listener;

public interface GameDetailListener {

    public void onGameRecordVsClick();

    public void onGameRecordTeamHomeClick();

    public void onGameRecordTeamAwayClick();

    public void onGameRecordTeamHomeAsHomeClick();

    public void onGameRecordTeamAwayAsAwayClick();
}
