/*
 * Names the screens a flow can start from. isFromGameDetail tells whether a screen is one of the
 * game-detail tabs.
 */
package com.ixritix.ps.enums

enum class FragmentEnum {
    MainActivity,
    LsFragment,
    GameListFragment,
    // Game
    GameLiveBaseballFragment,
    GameLiveBasketballFragment,
    GameLiveSoccerFragment,
    GamePreviewDataFragment,
    GamePlayersFragment,
    GameTeamRecordFragment;


    companion object {

        /**
         * True for the six Game* detail entries; MainActivity, LsFragment and GameListFragment
         * return false. Because of the else branch, any entry added later is false unless it is
         * listed here.
         */
        fun isFromGameDetail(inFragmentEnum: FragmentEnum): Boolean{
            return when(inFragmentEnum){
                GameLiveBaseballFragment,
                GameLiveBasketballFragment,
                GameLiveSoccerFragment,
                GamePreviewDataFragment,
                GamePlayersFragment,
                GameTeamRecordFragment -> {
                    true
                }
                else -> false
            }
        }
    }

}
