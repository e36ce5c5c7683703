/*
 * Binds one game row of a RecyclerView list: flags, team names, scores and a sport-specific status
 * panel. The constructor runs initTasks, which returns early for the three hot-article binding
 * types and otherwise casts the binding to LsListItemBinding and fixes text sizes. Because
 * bindingMain is lateinit, bind must only be called on holders built from an LsListItemBinding.
 * bind derives a GameStatus from data.ss and hands off to setBaseballDetail or setBasketballDetail
 * according to isBaseball. Taps on the row and on the pin button are forwarded to the adapter
 * together with layoutPosition.
 */
package com.ixritix.ps.viewholders

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixritix.ps.R
import com.ixritix.ps.adapter.GameListRecyclerViewDataAdapter
import com.ixritix.ps.databinding.HotArticlesDisableLayoutBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.databinding.LsListItemBinding
import com.ixritix.ps.databinding.SingleHotArticleLayoutBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetLsListListener
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.goneIfShow
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.showOrGone
import com.ixritix.ps.other.showOrHide

/**
 * The binding must be non-null when the holder is created, because its root is read with !! and a
 * null would throw NullPointerException.
 */
class LsGameViewHolder
    (
    var binding: ViewBinding?,
    val mAllianceid: Int,
    val adapter: GameListRecyclerViewDataAdapter,
) : RecyclerView.ViewHolder(binding!!.root) {


    // Assigned only in initTasks, and only when the binding is an LsListItemBinding.
    lateinit var bindingMain: LsListItemBinding
    // Computed once from the constructor's alliance id, not from each bound item, and used both
    // for text sizing and for choosing the detail panel in bind.
    val isBaseball: Boolean = AllianceEnum.isBaseball(mAllianceid)


    init {
        initTasks()
    }

    fun initTasks() {
        // Reads the var property into a local val so the type checks and the cast below all see
        // the same object.
        val binding = binding
        // hot article layouts have no game item views
        if (binding is HotArticlesMultiplePostsLayoutBinding || binding is SingleHotArticleLayoutBinding || binding is HotArticlesDisableLayoutBinding) return
        // Any binding type other than the three hot-article types and LsListItemBinding would
        // throw ClassCastException here.
        bindingMain = binding as LsListItemBinding
        //side team name
        bindingMain.tvAwayName.setFixedTextSizeByScaledRatio(25f, 20f)
        bindingMain.tvHomeName.setFixedTextSizeByScaledRatio(25f, 20f)
        bindingMain.tvAwayScore.setFixedTextSizeByScaledRatio(25f, 20f)
        bindingMain.tvHomeScore.setFixedTextSizeByScaledRatio(25f, 20f)

        //optinonal difference
        if (isBaseball) {
            bindingMain.tvBaseballFinalStatus.setFixedTextSizeByScaledRatio(20f, 16f)
            bindingMain.tvBaseballInning.setFixedTextSizeByScaledRatio(19f, 16f)
            bindingMain.tvBaseballPreview.setFixedTextSizeByScaledRatio(20f, 16f)
            bindingMain.sMark.setFixedTextSizeByScaledRatio(13f, 10f)
            bindingMain.bMark.setFixedTextSizeByScaledRatio(13f, 10f)
            bindingMain.oMark.setFixedTextSizeByScaledRatio(13f, 10f)
        } else {
            bindingMain.tvBasketballFinalStatus.setFixedTextSizeByScaledRatio(20f, 16f)
            bindingMain.tvStatusBasketball.setFixedTextSizeByScaledRatio(19f, 16f)
            bindingMain.tvTimeRemaining.setFixedTextSizeByScaledRatio(20f, 16f)
            bindingMain.tvBasketballPreview.setFixedTextSizeByScaledRatio(20f, 16f)
        }
    }

    fun bind(data: GetLsListListener.LsListViewData) {
        val status = GameStatus.fromStatusCode(data.ss)
        // The id is read from the item data, not from mAllianceid; for 114 the names stay black
        // and the ahead labels are cleared, whatever the status.
        val hasOnlyScore = data.allianceid == 114
        bindingMain.rlLsListItemLayout.show()
        //country flag
        val tvAwayFlag = bindingMain.tvAwayFlag
        // With no away flag, the view is collapsed with goneIfShow only when both sides lack a
        // flag; otherwise it is hidden with hide.
        if (data.awayFlag.isEmpty()) {
            if (data.isBothSideFlagEmpty) {
                tvAwayFlag.goneIfShow()
            } else {
                tvAwayFlag.hide()
            }
        } else {
            tvAwayFlag.text = data.awayFlag
            tvAwayFlag.show()
        }

        val tvHomeFlag = bindingMain.tvHomeFlag
        if (data.homeFlag.isEmpty()) {
            if (data.isBothSideFlagEmpty) {
                tvHomeFlag.goneIfShow()
            } else {
                tvHomeFlag.hide()
            }
        } else {
            tvHomeFlag.text = data.homeFlag
            tvHomeFlag.show()
        }

        //side name
        val tvAwayName = bindingMain.tvAwayName
        tvAwayName.text = data.aname
        if (hasOnlyScore) {
            tvAwayName.setTextColor(Color.BLACK)
        } else {
            // The away name gets the ahead-winner colour only when the game is played and
            // aheadWinner is 2; the home name below uses 1, so at most one side is highlighted.
            tvAwayName.setTextColor(
                if (status.isPlayed && data.aheadWinner == 2)
                    ResourceUtils.getColor(R.color.ls_ahead_winner)
                else
                    Color.BLACK
            )
        }

        val tvHomeName = bindingMain.tvHomeName
        tvHomeName.text = data.hname
        if (hasOnlyScore) {
            tvHomeName.setTextColor(Color.BLACK)
        } else {
            tvHomeName.setTextColor(
                if (status.isPlayed && data.aheadWinner == 1)
                    ResourceUtils.getColor(R.color.ls_ahead_winner)
                else
                    Color.BLACK
            )
        }
        bindingMain.tvGameTime.run {
            // When the status is neither played nor not played, the time view is left exactly as
            // an earlier bind set it.
            when {
                status.isPlayed -> gone()
                status.isNotPlayed -> {
                    this.show()
                    this.text = data.dateon
                }
                else -> {}
            }
        }
        if (hasOnlyScore) {
            bindingMain.tvAheadAway.text = ""
            bindingMain.tvAheadHome.text = ""
        } else {
            // As with the time view, a status in neither group leaves the ahead labels untouched.
            when {
                status.isPlayed -> {
                    bindingMain.tvAheadAway.text = data.aheadAway
                    bindingMain.tvAheadHome.text = data.aheadHome
                }
                status.isNotPlayed -> {
                    bindingMain.tvAheadAway.text = ""
                    bindingMain.tvAheadHome.text = ""
                }
                else -> {

                }
            }
        }
        // Scores are shown only for played games and removed for not-played ones; any other status
        // leaves them as they were.
        if (status.isPlayed) {
            bindingMain.tvAwayScore.run {
                text = data.ascore.toString()
                this.show()
            }
            bindingMain.tvHomeScore.run {
                text = data.hscore.toString()
                this.show()
            }
        } else if (status.isNotPlayed) {
            bindingMain.tvAwayScore.gone()
            bindingMain.tvHomeScore.gone()
        }
        if (isBaseball) {
            bindingMain.rlBaseballInfo.show()
            bindingMain.rlBasketballInfo.gone()
            setBaseballDetail(data)
        } else {
            //baseball info hide
            bindingMain.rlBaseballInfo.gone()
            bindingMain.rlBasketballInfo.show()
            setBasketballDetail(data)
        }
        // The listener is read on every bind, and the click reports layoutPosition at click time
        // rather than a position captured now.
        val mOnItemClickListener: GameListRecyclerViewDataAdapter.OnItemClickListener? = adapter.mOnItemClickListener
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener {
                mOnItemClickListener.OnItemClick(itemView, layoutPosition)
            }
        }
        // pinId text and the pin icon both follow data.isPined, so the row shows its current pin
        // state after each rebind.
        if (data.isPined) {
            bindingMain.pinId.text = "pined"
            bindingMain.btnPin.setImageResource(R.drawable.icon_topon)
        } else {
            bindingMain.pinId.text = "unpin"
            bindingMain.btnPin.setImageResource(R.drawable.icon_topoff)
        }


        // Set again on every bind so the lambda captures this row's current data rather than a
        // recycled row's.
        bindingMain.btnPin.setOnClickListener {
            adapter.pinButtonAction(this, layoutPosition, data)
        }
    }


    // Fills the non-baseball panel. During a played game, period and time remaining are visible
    // only while playing, and the final status only when completed or completed early. Texts are
    // set even on hidden views. For soccer, a non-empty note is added to the status on a new line,
    // e.g. description "X" and note "Y" give "X\nY".
    private fun setBasketballDetail(data: GetLsListListener.LsListViewData) {
        val status = GameStatus.fromStatusCode(data.ss)
        val isSoccer = AllianceEnum.isSoccer(mAllianceid)
        when {
            status.isPlayed -> {
                bindingMain.tvBasketballPreview.gone()
                bindingMain.tvStatusBasketball.run {
                    if (status.isPlaying) {
                        this.show()
                    } else {
                        this.gone()
                    }
                    text = data.game_period
                }
                bindingMain.tvTimeRemaining.run {
                    if (status.isPlaying) {
                        this.show()
                    } else {
                        this.gone()
                    }
                    text = data.time_remaining
                }
                bindingMain.tvBasketballFinalStatus.run {
                    if (status.isCompleted || status.isCompletedEarly) {
                        this.show()
                    } else {
                        this.gone()
                    }
                    text = if (isSoccer) {
                        if (data.note.isNotEmpty()) "${status.description}\n${data.note}"
                        else status.description
                    } else {
                        status.description
                    }
                }
            }
            status.isNotPlayed -> {
                // A not-played status that is neither preview nor postponed leaves all four views
                // as an earlier bind left them.
                if (status.isPreview) {
                    bindingMain.tvBasketballFinalStatus.gone()
                    bindingMain.tvStatusBasketball.gone()
                    bindingMain.tvTimeRemaining.gone()
                    bindingMain.tvBasketballPreview.show()
                } else if (status.isPostponed) {
                    bindingMain.tvStatusBasketball.gone()
                    bindingMain.tvTimeRemaining.gone()
                    bindingMain.tvBasketballPreview.gone()
                    bindingMain.tvBasketballFinalStatus.run {
                        text = status.description
                        this.show()
                    }
                }
            }
            else -> {

            }
        }
    }

    // Fills the baseball panel. The final-status label uses showOrHide with COMPLETED,
    // COMPLETED_EARLY and RESERVED, while the inning, the rain-delay marker and the detail block
    // use showOrGone keyed on isPlaying.
    private fun setBaseballDetail(data: GetLsListListener.LsListViewData) {
        val status = GameStatus.fromStatusCode(data.ss)
        when {
            status.isPlayed -> {
                bindingMain.rlBaseballDetail.showOrGone(status.isPlaying)
                bindingMain.tvBaseballPreview.gone()
                bindingMain.tvBaseballFinalStatus.showOrHide(status in listOf(GameStatus.COMPLETED, GameStatus.COMPLETED_EARLY, GameStatus.RESERVED))
                bindingMain.tvBaseballInning.showOrGone(status.isPlaying)
                bindingMain.gameListRainDelay.showOrGone(status.isPlaying && data.isRainDelay)
                if (status.isPlaying) {
                    bindingMain.tvBaseballInning.text = data.inningString
                    // Runners and counts are drawn from the data first; a mid-inning state then
                    // overwrites them with code 0 and all-blank lamps.
                    bindingMain.ivBase.setImageResource(getBitmapRunners(data.rs))
                    showSbo(data.s, data.b, data.o)
                    if (data.isMidInning) {
                        bindingMain.ivBase.setImageResource(getBitmapRunners(0))
                        showSbo(0, 0, 0)
                    }
                    // A rain delay hides the detail block even though it was shown above for a
                    // game that is playing.
                    bindingMain.rlBaseballDetail.also {
                        if (data.isRainDelay) it.gone() else it.show()
                    }
                } else {
                    bindingMain.tvBaseballFinalStatus.text = status.description
                }
            }
            status.isNotPlayed -> {
                bindingMain.rlBaseballDetail.gone()
                bindingMain.tvBaseballInning.gone()
                bindingMain.gameListRainDelay.gone()
                // For a not-played status that is neither preview nor postponed, the preview and
                // final-status views are left unchanged.
                if (status.isPreview) {
                    bindingMain.tvBaseballFinalStatus.gone()
                    bindingMain.tvBaseballPreview.show()
                } else if (status.isPostponed) {
                    bindingMain.tvBaseballPreview.gone()
                    bindingMain.tvBaseballFinalStatus.show()
                    bindingMain.tvBaseballFinalStatus.text = status.description
                }
            }
            else -> {

            }
        }
    }

    // Runner codes 0 to 7 each select one base drawable; any other code returns 0, which is then
    // passed straight to setImageResource.
    private fun getBitmapRunners(runners: Int): Int {
        val resourceBitmap: Int
        when (runners) {
            0 -> resourceBitmap = R.drawable.list_base00
            1 -> resourceBitmap = R.drawable.list_base01
            2 -> resourceBitmap = R.drawable.list_base02
            3 -> resourceBitmap = R.drawable.list_base03
            4 -> resourceBitmap = R.drawable.list_base12
            5 -> resourceBitmap = R.drawable.list_base13
            6 -> resourceBitmap = R.drawable.list_base23
            7 -> resourceBitmap = R.drawable.list_base123
            else -> return 0
        }

        return resourceBitmap
    }

    // Each count fills that many lamps from the left, up to its lamp count: two for s, three for
    // b, two for o. For example, b = 2 fills ivBOne and ivBTwo and blanks ivBThree. Counts above
    // the limit fill every lamp, and zero or negative counts leave them all blank.
    private fun showSbo(s: Int, b: Int, o: Int) {
        bindingMain.ivSOne.setImageResource(
            if (s > 0) R.drawable.list_ball
            else R.drawable.list_ballblank
        )
        bindingMain.ivSTwo.setImageResource(
            if (s > 1) R.drawable.list_ball
            else R.drawable.list_ballblank
        )
        bindingMain.ivBOne.setImageResource(
            if (b > 0) R.drawable.list_ball
            else R.drawable.list_ballblank
        )
        bindingMain.ivBTwo.setImageResource(
            if (b > 1) R.drawable.list_ball
            else R.drawable.list_ballblank
        )
        bindingMain.ivBThree.setImageResource(
            if (b > 2) R.drawable.list_ball
            else R.drawable.list_ballblank
        )
        bindingMain.ivOOne.setImageResource(
            if (o > 0) R.drawable.list_ball
            else R.drawable.list_ballblank
        )
        bindingMain.ivOTwo.setImageResource(
            if (o > 1) R.drawable.list_ball
            else R.drawable.list_ballblank
        )
    }
}
