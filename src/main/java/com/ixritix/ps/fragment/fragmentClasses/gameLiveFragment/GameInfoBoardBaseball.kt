/*
 * Drives a baseball scoreboard through a view binding: scores, status and inning text, a
 * base-runner image, batting-side arrows and strike/ball/out lights. The init block scales text
 * and row margins once. setBasicData draws a game from a single status code. showSingleGameData is
 * meant for repeated polls: it keeps the last status in gameStatusNow, switches between the
 * pregame and played layouts only when that status changes, and then renders per status, handing
 * pregame statuses back to setBasicData. Both paths write to the same binding, so the later call
 * decides what is shown.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixritix.ps.R
import com.ixritix.ps.databinding.FragmentGameDetailBaseballBinding
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.helper.IxritixHelper
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.toDp
import com.ixritix.ps.other.toGameStatus

class GameInfoBoardBaseball(
    val allianceid: Int,
    val bindingMain: FragmentGameDetailBaseballBinding,
    val gameTime: String
) {

    /**
     * Last status applied by showSingleGameData. It starts as PREVIEW, so a first poll reporting
     * PREVIEW skips the layout switch while any other status triggers it. setBasicData neither
     * reads nor writes it.
     */
    var gameStatusNow: GameStatus = GameStatus.PREVIEW

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before the field map below is assigned and must not read it.
     */
    init {
        bindingMain.tvGameStatus.setFixedTextSizeByScaledRatio(20f, 16f)

        val ratio = IxritixHelper.getTextScaledRatio()

        // 依字型縮放比例調整好球、壞球、出局列的上邊距
        val lpS = bindingMain.rlStrike.layoutParams as RelativeLayout.LayoutParams
        val lpB = bindingMain.rlBall.layoutParams as RelativeLayout.LayoutParams
        val lpO = bindingMain.rlOut.layoutParams as RelativeLayout.LayoutParams
        // Above 1, all three rows shift up 6dp; otherwise the strike row keeps a zero top margin
        // and the ball and out rows shift up 4dp.
        if (ratio > 1f) {
            lpS.setMargins(0, 0 - 6.toDp(), 0, 0)
            lpB.setMargins(0, 0 - 6.toDp(), 0, 0)
            lpO.setMargins(0, 0 - 6.toDp(), 0, 0)
        } else {
            lpS.setMargins(0, 0, 0, 0)
            lpB.setMargins(0, 0 - 4.toDp(), 0, 0)
            lpO.setMargins(0, 0 - 4.toDp(), 0, 0)
        }
        // Reassigning layoutParams makes each view request a new layout, so the edited margins
        // take effect.
        bindingMain.rlStrike.layoutParams = lpS
        bindingMain.rlBall.layoutParams = lpB
        bindingMain.rlOut.layoutParams = lpO

        bindingMain.tvStrike.setFixedTextSizeByScaledRatio(18f, 14f)
        bindingMain.tvBall.setFixedTextSizeByScaledRatio(18f, 14f)
        bindingMain.tvOut.setFixedTextSizeByScaledRatio(18f, 14f)
    }

    //key=壘包狀態,value=image res id
    private val field: Map<Int, Int> = mapOf(
        0 to R.drawable.field00,
        1 to R.drawable.field01,
        2 to R.drawable.field02,
        3 to R.drawable.field03,
        4 to R.drawable.field12,
        5 to R.drawable.field13,
        6 to R.drawable.field23,
        7 to R.drawable.field123
    )


    /**開賽時資料
     * @param awayScore  客隊分數
     * @param homeScore  主隊分數
     * @param status  比賽狀態
     */

    fun setBasicData(awayScore: String,
                     homeScore: String,
                     status: Int) {

        bindingMain.apply {
            //left team info
            tvAwayScore.text = awayScore
            //right team info
            tvHomeScore.text = homeScore
            val newGS = status.toGameStatus()
            // Pregame statuses blank the scores just written above and reset the base image to key
            // 0. tvGameOver then shows the status description, or gameTime for PREVIEW.
            when (newGS) {
                GameStatus.POSTPONED,
                GameStatus.PREVIEW,
                GameStatus.RESERVED
                -> {
                    setGameInfoPregame()
                    tvAwayScore.text = ""
                    tvHomeScore.text = ""
                    // Key 0 is present in the map, so !! cannot throw here.
                    ivField.setImageResource(field[0]!!)
                    tvGameOver.show()
                    when(newGS){
                        GameStatus.POSTPONED -> tvGameOver.text = GameStatus.POSTPONED.description
                        GameStatus.RESERVED -> tvGameOver.text = GameStatus.RESERVED.description
                        GameStatus.PREVIEW -> tvGameOver.text = gameTime
                        else -> {}
                    }
                }

                // Only the count rows are shown here; the lights inside them are set by setSBO,
                // which only showSingleGameData calls.
                GameStatus.PLAYING -> {
                    tvGameOver.gone()
                    showSbo()
                    setGameInfoPlayed()
                }

                // tvGameOver is shown without new text on this path, so it keeps whatever text it
                // last held.
                GameStatus.COMPLETED,
                GameStatus.COMPLETED_EARLY
                -> {
                    ivField.setImageResource(field[0]!!)
                    tvGameOver.show()
                    hideSbo()
                    setGameInfoPlayed()
                }

                else -> {}
            }
        }
    }

    fun setGameInfoPregame() {
        bindingMain.apply {
            imageTeamLeftArrow.hide()
            imageTeamRightArrow.hide()
            rlTeams.setBackgroundResource(0)
        }
    }

    fun setGameInfoPlayed() {
        bindingMain.apply {
            imageTeamLeftArrow.show()
            imageTeamRightArrow.show()
            rlTeams.setBackgroundResource(R.drawable.bg_border_bottom_e0e0e0_1dp)

            // Pulls the info board 36dp upward. Repeated calls set the same margin rather than
            // adding to it.
            val lp = rlGameInfoBoard.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(0, 0 - 36.toDp(), 0, 0)
            rlGameInfoBoard.layoutParams = lp
        }
    }

    /**輪詢取得單一比賽資料後，更新計分板
     * @param data  單場比賽資料
     */
    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        val newGS = data.ss.toGameStatus()
        // Because the layout switch sits behind this check, polls that repeat the same status skip
        // setGameInfoPregame and setGameInfoPlayed.
        if (newGS != gameStatusNow) {
            gameStatusNow = newGS
            when (gameStatusNow) {
                GameStatus.PREVIEW,
                GameStatus.POSTPONED,
                GameStatus.RESERVED -> setGameInfoPregame()

                GameStatus.PLAYING,
                GameStatus.COMPLETED_EARLY,
                GameStatus.COMPLETED -> setGameInfoPlayed()

                else -> {}
            }
        }

        //比分(還沒開場是空值)
        if (gameStatusNow != GameStatus.PREVIEW && gameStatusNow != GameStatus.POSTPONED) {
            // Runs for every status except PREVIEW and POSTPONED. RESERVED scores written here are
            // blanked again when the pregame branch below calls setBasicData.
            bindingMain.tvAwayScore.text = data.ascore.toString() //客队
            bindingMain.tvHomeScore.text = data.hscore.toString() //主队
        }

        // hideSbo also hides tvGameStatus, so the inning text is visible only while the new status
        // is PLAYING.
        if (newGS == GameStatus.PLAYING) {
            showSbo()
        } else {
            hideSbo()
        }

        // Pregame statuses are passed to setBasicData with empty scores, which repeats the pregame
        // layout and sets the tvGameOver text.
        when (newGS) {
            GameStatus.PREVIEW,
            GameStatus.POSTPONED,
            GameStatus.RESERVED -> setBasicData("", "", data.ss)

            GameStatus.PLAYING -> {
                //壘包
                bindingMain.tvGameOver.gone()
                val currentInning = data.inningString
                bindingMain.tvGameStatus.text =
                    currentInning

                //半局時不顯示跑者
                if (data.isMidInning) data.rs = 0

                // rs selects the base image; for example, rs 5 shows field13, but mid-inning it
                // has been reset to 0 and field00 is shown. That reset writes into the caller's
                // data object. A value outside 0..7 matches no key and leaves the current image.
                field[data.rs]?.let { bindingMain.ivField.setImageResource(it) }

                //攻方
                changeBattingSideBackground(
                    data.isTopInning,
                    data.isMidInning,
                    status = gameStatusNow
                )

                //好球、壞球、出局數
                setSBO(data.s, data.b, data.o)
            }

            GameStatus.COMPLETED,
            GameStatus.COMPLETED_EARLY
            -> {
                bindingMain.ivField.setImageResource(field[0]!!)
                // COMPLETED shows game_live_status_2 and COMPLETED_EARLY shows
                // game_live_called_game. Both reset the base image and hide the count and inning
                // text.
                if (gameStatusNow == GameStatus.COMPLETED) {
                    bindingMain.tvGameOver.setText(R.string.game_live_status_2)
                } else {
                    bindingMain.tvGameOver.setText(R.string.game_live_called_game)
                }
                bindingMain.tvGameStatus.gone()
                hideSbo()
                bindingMain.tvGameOver.show()
            }

            else -> {}
        }

        // Runs for every status, including statuses that no branch above matches.
        bindingMain.rlScores.show()
    }

    /**
     * Centers tvGameOver vertically over ivField: with ivField 200px high and the label 40px, the
     * top margin is 100 - 20 = 80px. Before the views are laid out both heights are 0, so the
     * margin is 0.
     */
    private fun setCalledGame() {
        val height = bindingMain.ivField.height
        val heightT = bindingMain.tvGameOver.height
        val x = (height / 2) - (heightT / 2)
        val lp = bindingMain.tvGameOver.layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(0, x, 0, 0)
        bindingMain.tvGameOver.text = "提前結束"
        bindingMain.tvGameOver.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        bindingMain.tvGameOver.layoutParams = lp
    }

    /**
     * Counterpart of hideSbo; both change the same eleven views, tvGameStatus included.
     */
    private fun showSbo() {
        bindingMain.tvStrike.show()
        bindingMain.tvBall.show()
        bindingMain.tvOut.show()
        bindingMain.imageStrikeOne.show()
        bindingMain.imageStrikeTwo.show()
        bindingMain.imageBallOne.show()
        bindingMain.imageBallTwo.show()
        bindingMain.imageBallThree.show()
        bindingMain.imageOutOne.show()
        bindingMain.imageOutTwo.show()
        bindingMain.tvGameStatus.show()
    }

    private fun hideSbo() {
        bindingMain.tvStrike.hide()
        bindingMain.tvBall.hide()
        bindingMain.tvOut.hide()
        bindingMain.imageStrikeOne.hide()
        bindingMain.imageStrikeTwo.hide()
        bindingMain.imageBallOne.hide()
        bindingMain.imageBallTwo.hide()
        bindingMain.imageBallThree.hide()
        bindingMain.imageOutOne.hide()
        bindingMain.imageOutTwo.hide()
        bindingMain.tvGameStatus.hide()
    }


    //left team background - > away
    //right team background - > home
    private fun changeBattingSideBackground(isTopInning: Boolean, isMidInning: Boolean, status: GameStatus) {
        // Only PLAYING changes the arrows. Mid-inning uses the plain bg_teamleft and bg_teamright
        // backgrounds. The top of an inning gives the left arrow bg_teamaway, and any other case
        // gives the right arrow bg_teamhome.
        bindingMain.apply {
            if (status == GameStatus.PLAYING) {
                if (isMidInning) {
                    //isTopInning= true; -- > away
                    //isBottomInning= false; --> home
                    //isMidInning 不存在top & bottom之间
                    imageTeamLeftArrow.setBackgroundResource(R.drawable.bg_teamleft)
                    imageTeamRightArrow.setBackgroundResource(R.drawable.bg_teamright)
                } else if (isTopInning) {
                    imageTeamLeftArrow.setBackgroundResource(R.drawable.bg_teamaway)
                    imageTeamRightArrow.setBackgroundResource(R.drawable.bg_teamright)
                } else {
                    imageTeamLeftArrow.setBackgroundResource(R.drawable.bg_teamleft)
                    imageTeamRightArrow.setBackgroundResource(R.drawable.bg_teamhome)
                }
            }
        }
    }

    private fun isOn(imageView: ImageView) {
        imageView.setImageResource(R.drawable.page_ball)
    }

    private fun isOff(imageView: ImageView) {
        imageView.setImageResource(R.drawable.page_ballblank)
    }

    /**
     * Chooses between the same two drawables that isOn and isOff set.
     */
    private fun isOnOrOff(imageView: ImageView, isOn: Boolean) {
        if (isOn) {
            imageView.setImageResource(R.drawable.page_ball)
        } else {
            imageView.setImageResource(R.drawable.page_ballblank)
        }
    }


    /**
     * Each light turns on once the count reaches its position: s=2, b=1, o=1 lights both strikes,
     * the first ball and the first out. Counts above the number of lights show all of them lit
     * (s=3 still lights two), and zero or negative counts leave every light off.
     */
    private fun setSBO(s: Int, b: Int, o: Int) {
        bindingMain.apply {
            // 顯示strikeOne
            isOnOrOff(imageStrikeOne, s >= 1)
            // 顯示strikeTwo
            isOnOrOff(imageStrikeTwo, s >= 2)
            // 顯示ballOne
            isOnOrOff(imageBallOne, b >= 1)
            // 顯示ballTwo
            isOnOrOff(imageBallTwo, b >= 2)
            // 顯示ballThree
            isOnOrOff(imageBallThree, b >= 3)
            // 顯示outOne
            isOnOrOff(imageOutOne, o >= 1)
            // 顯示outTwo
            isOnOrOff(imageOutTwo, o >= 2)


            // 三出局時清空好球、壞球
            if (o >= 3) {
                // With o of 3 or more, both out lights stay on from the calls above while all five
                // strike and ball lights go off.
                isOff(imageStrikeOne)
                isOff(imageStrikeTwo)
                isOff(imageBallOne)
                isOff(imageBallTwo)
                isOff(imageBallThree)
            }
        }
    }
}
