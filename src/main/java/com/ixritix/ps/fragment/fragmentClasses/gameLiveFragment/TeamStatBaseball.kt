/*
 * Drives the live baseball team-stat panel of a game-detail screen: it sizes the panel's text,
 * fills it with the current pitcher, batter, on-deck and in-hole figures, and picks whether the
 * panel, a space-keeping placeholder or neither is visible. The constructor prepares text and the
 * matchup title, then hides everything if the alliance has no team stats. Each showSingleGameData
 * call first hides both the panel and the placeholder, then shows one of them again only when the
 * game is playing and the pitcher/batter payload is present and parses. The pitcher and batter
 * zones swap sides depending on the half-inning.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.R
import com.ixritix.ps.dataClass.TeamStatBaseballDataClass
import com.ixritix.ps.databinding.FragmentGameDetailBaseballBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show

class TeamStatBaseball(val allianceid: Int, val bindingMain: FragmentGameDetailBaseballBinding) {

    /**
     * These layout params are captured once and changed in place on every update. That is why each
     * branch below removes the opposite alignment rule before adding its own.
     */
    private val pitcherParams = bindingMain.rlPitcherZone.layoutParams as RelativeLayout.LayoutParams
    private val batterParams = bindingMain.rlBatterZone.layoutParams as RelativeLayout.LayoutParams

    /**
     * Text sizing and the title run before the alliance check, so the views are prepared even when
     * the panel ends up hidden.
     */
    init{
        setTextRatio()
        initUi()
        if(!AllianceEnum.isHasTeamStat(allianceid)){
            hide()
        }
    }

    private fun setBaseballTeamStatTextRatio(textView: TextView){
        // Every stat label and value shares this one pair of sizes, so changing these two numbers
        // restyles the whole panel.
        textView.setFixedTextSizeByScaledRatio(18f, 14f)
    }

    private fun setTextRatio(){

            bindingMain.apply {
                setBaseballTeamStatTextRatio(tvPitchTitle)
                setBaseballTeamStatTextRatio(tvPitchingName)
                setBaseballTeamStatTextRatio(tvEraTitle)
                setBaseballTeamStatTextRatio(tvPitchingEra)
                setBaseballTeamStatTextRatio(tvPitchingWinLoseTitle)
                setBaseballTeamStatTextRatio(tvPitchingWinLose)
                setBaseballTeamStatTextRatio(tvPitchingIpTitle)
                setBaseballTeamStatTextRatio(tvPitchingIp)
                setBaseballTeamStatTextRatio(tvPitchingErTitle)
                setBaseballTeamStatTextRatio(tvPitchingEr)
                setBaseballTeamStatTextRatio(tvPitchingPitchesTitle)
                setBaseballTeamStatTextRatio(tvPitchingPitches)
                setBaseballTeamStatTextRatio(tvPitchingStrikesTitle)
                setBaseballTeamStatTextRatio(tvPitchingStrikes)
                setBaseballTeamStatTextRatio(tvPitchingBallsTitle)
                setBaseballTeamStatTextRatio(tvPitchingBalls)
                setBaseballTeamStatTextRatio(tvPitchingHitsTitle)
                setBaseballTeamStatTextRatio(tvPitchingHits)
                setBaseballTeamStatTextRatio(tvPitchingBbTitle)
                setBaseballTeamStatTextRatio(tvPitchingBb)
                setBaseballTeamStatTextRatio(tvPitchingSoTitle)
                setBaseballTeamStatTextRatio(tvPitchingSo)

                setBaseballTeamStatTextRatio(tvBattingBatOrder)
                setBaseballTeamStatTextRatio(tvBattingBatOrderTitle)
                setBaseballTeamStatTextRatio(tvBattingName)
                setBaseballTeamStatTextRatio(tvBattingStat)
                setBaseballTeamStatTextRatio(tvBattingVsPitcher)
                setBaseballTeamStatTextRatio(tvBattingToday)

                setBaseballTeamStatTextRatio(tvOnDeckBatOrder)
                setBaseballTeamStatTextRatio(tvOnDeckName)
                setBaseballTeamStatTextRatio(tvOnDeckStat)
                setBaseballTeamStatTextRatio(tvOnDeckToday)
                setBaseballTeamStatTextRatio(tvInHoleBatOrder)
                setBaseballTeamStatTextRatio(tvInHoleName)
                setBaseballTeamStatTextRatio(tvInHoleStat)
                setBaseballTeamStatTextRatio(tvInHoleToday)
            }

    }

    private fun initUi(){
        // Only allianceid 9 gets the first title. Every other id gets the second.
        bindingMain.tvBattingVsPitcherTitle.text = if(allianceid == 9) "本季 VS 對戰投手" else "近3年 VS 對戰投手"
    }

    fun hideLoading(){
        bindingMain.tvTeamStatLoading.gone()
    }

    /**
     * Also clears the loading text, so a panel that never gets data does not leave the loading
     * indicator showing.
     */
    fun hide(){
        bindingMain.rlTeamStat.gone()
        hideLoading()
    }

    fun showSingleGameData(data : GetSingleGameListener.SingleGameViewData){
        // Both views start gone on every call. Any path that does not explicitly show one of them
        // leaves the area empty.
        bindingMain.rlTeamStat.gone()
        bindingMain.tvForTeamStatKeepPosition.gone()
        // Stats are only shown while the game status equals the PLAYING status. Any other status
        // hides the panel and loading text.
        if(data.ss != GameStatus.PLAYING.status){
            hide()
            return
        }
        // The payload must carry both a pitcher and a batter entry, or the data class is never
        // built.
        if(data.pb == null || !data.pb.has("pitcher") || !data.pb.has("batter")){
            hide()
            return
        }

        try {
            // Building the data class and binding the views run inside the try. Any exception here
            // falls to the catch and hides the whole panel.
            val tsbdc = TeamStatBaseballDataClass(allianceid, data)

                bindingMain.apply {
                    tvPitchingName.text = tsbdc.pitchingName
                    tvPitchingEra.text = tsbdc.pitchingEra
                    tvPitchingWinLose.text = tsbdc.pitcherWinLoseString
                    tvPitchingIp.text = tsbdc.pitchingIp
                    tvPitchingEr.text = tsbdc.pitchingEr
                    tvPitchingPitches.text = tsbdc.pitchingPitches
                    tvPitchingStrikes.text = tsbdc.pitchingStrikes
                    tvPitchingBalls.text = tsbdc.pitchingBalls
                    tvPitchingHits.text = tsbdc.pitchingHits
                    tvPitchingBb.text = tsbdc.pitchingBb
                    tvPitchingSo.text = tsbdc.pitchingSo

                    tvBattingBatOrder.text = tsbdc.battingBatOrder
                    tvBattingName.text = tsbdc.battingName
                    tvBattingStat.text = tsbdc.battingSeasonStatsString
                    tvBattingVsPitcher.text = tsbdc.battingVsPitcherStatString
                    tvBattingToday.text = tsbdc.battingTodayString

                    tvOnDeckBatOrder.text = tsbdc.ondeckBatOrder
                    tvOnDeckName.text = tsbdc.ondeckName
                    tvOnDeckStat.text = tsbdc.ondeckSeasonStatsString
                    tvOnDeckToday.text = tsbdc.ondeckTodayString
                    tvInHoleBatOrder.text = tsbdc.inholeBatOrder
                    tvInHoleName.text = tsbdc.inholeName
                    tvInHoleStat.text = tsbdc.inholeSeasonStatsString
                    tvInHoleToday.text = tsbdc.inholeTodayString
                }

                //當background data可以正常取得時，才把loading圖示關閉
                if(bindingMain.tvPitchingName.text.isNotBlank() && bindingMain.tvBattingName.text.isNotBlank())
                    // The loading indicator stays up until both the pitcher and batter names
                    // contain visible characters.
                    hideLoading()

                // Because && binds tighter than ||, this reads as: mid-inning, or (allianceid 2
                // with s, b, o and rs all 0). For example, allianceid 2 with s=0, b=0, o=0 and
                // rs=0, not mid-inning, shows the placeholder instead of the panel.
                if(data.isMidInning || allianceid == 2 && data.s == 0 && data.b == 0 && data.o == 0 && data.rs == 0){
                    bindingMain.tvForTeamStatKeepPosition.show()
                    bindingMain.rlTeamStat.gone()
                }else{
                    //有時pitcher or batter會有取不到的情況
                    if(bindingMain.tvPitchingName.text.isNotEmpty() && bindingMain.tvBattingName.text.isNotEmpty()) {
                        // If either name is empty, neither view is shown, because both were set
                        // gone at the start of the call.
                        bindingMain.rlTeamStat.show()
                        bindingMain.tvForTeamStatKeepPosition.gone()
                    }
                }

                // In the bottom half, the pitcher zone aligns to the start and the batter zone to
                // the end with a left-only border. In the top half this is mirrored and the batter
                // zone gets a left-and-right border.
                if(!data.isTopInning){
                    pitcherParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    pitcherParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    batterParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                    batterParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    bindingMain.rlBatterZone.setBackgroundResource(R.drawable.bg_border_left_e0e0e0_1dp)
                }else{
                    pitcherParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                    pitcherParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    batterParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    batterParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    bindingMain.rlBatterZone.setBackgroundResource(R.drawable.bg_border_left_right_e0e0e0_1dp)
                }
                // Reassigning the mutated params makes each view pick up the changed alignment
                // rules.
                bindingMain.rlPitcherZone.layoutParams = pitcherParams
                bindingMain.rlBatterZone.layoutParams = batterParams

        }catch (e: Exception){
            // A parsing or binding failure hides the panel and loading text rather than showing
            // stale or partial values.
            Log.d("devlog", "teamStat error")
            hide()
            e.printStackTrace()
        }
    }
}
