/*
 * Fills up to ten hot-article rows and a trailing "more discussions" row inside a hot-articles
 * layout binding, for one alliance and the fragment that hosts it. Construction copies each row's
 * views out of the binding into parallel lists, where index i is row i+1. It also resolves the
 * alliance display name from preferences, falling back to the alliance's own name. setArticles
 * checks its inputs, shows or hides the whole block, and hands off to set, which resets every row,
 * fills rows in order and sends every click to the first listener. onDestroy empties the lists and
 * drops the binding, after which show, gone and set do nothing.
 */
package com.ixritix.ps.other

import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.R
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.HotArticleDataClass
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.listener.OnHotArticleClickListener
import com.ixritix.ps.picassoTransformations.CircleTransformation
import com.ixritix.ps.picassoTransformations.CropSquareTransformation
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class HotArticles(
    var binding : HotArticlesMultiplePostsLayoutBinding?,
    val alliance: Alliance,
    val inFragmentEnum: FragmentEnum
) {
    private val isFromGameDetail = FragmentEnum.isFromGameDetail(inFragmentEnum)
    /**
     * Filled in init and later shown in the "more" row label.
     */
    var latestAllianceName = ""
    /**
     * One shared object passed as the Picasso tag, so every avatar load from this instance carries
     * the same tag.
     */
    val tag = Any()
    /**
     * These seven lists are parallel. Entry i in each belongs to the same row slot, and set
     * indexes them all with the article's position.
     */
    val rlViewList = ArrayList<RelativeLayout>()
    val avatarViewList = ArrayList<ImageView>()
    val titleViewList = ArrayList<TextView>()
    val nicknameViewList = ArrayList<TextView>()
    val replyCountViewList = ArrayList<TextView>()
    val pushCountViewList = ArrayList<TextView>()
    val tvLineList = ArrayList<TextView>()

    /**
     * Maps the hosting fragment to a short location label. LsFragment and GameListFragment both
     * map to "gameList", and any fragment not listed gets an empty string.
     */
    val locationRemark = when (inFragmentEnum) {
      FragmentEnum.GameListFragment -> {
          "gameList"
      }

      FragmentEnum.GameLiveBasketballFragment ,
      FragmentEnum.GameLiveSoccerFragment ,
      FragmentEnum.GameLiveBaseballFragment -> {
          "gameLive"
      }

      FragmentEnum.GamePlayersFragment -> {
          "gamePlayers"
      }

      FragmentEnum.GameTeamRecordFragment -> {
          "gameRecords"
      }

      FragmentEnum.GamePreviewDataFragment -> {
          "gameStatistics"
      }

      FragmentEnum.LsFragment -> {
          "gameList"
      }

      else -> { ""  }
      }

    init {
        latestAllianceName = AppPreferencesHelper.getLastAllianceNameByAllianceid(alliance.id)

        // With a null binding every list stays empty.
        binding?.also { binding->
            rlViewList.addAll(arrayOf(
                binding.rl1,
                binding.rl2,
                binding.rl3,
                binding.rl4,
                binding.rl5,
                binding.rl6,
                binding.rl7,
                binding.rl8,
                binding.rl9,
                binding.rl10
            ))
            avatarViewList.addAll(arrayOf(
                binding.imageAvatar1,
                binding.imageAvatar2,
                binding.imageAvatar3,
                binding.imageAvatar4,
                binding.imageAvatar5,
                binding.imageAvatar6,
                binding.imageAvatar7,
                binding.imageAvatar8,
                binding.imageAvatar9,
                binding.imageAvatar10
            ))
            titleViewList.addAll(arrayOf(
                binding.tvTitle1,
                binding.tvTitle2,
                binding.tvTitle3,
                binding.tvTitle4,
                binding.tvTitle5,
                binding.tvTitle6,
                binding.tvTitle7,
                binding.tvTitle8,
                binding.tvTitle9,
                binding.tvTitle10

            ))
            nicknameViewList.addAll(arrayOf(
                binding.tvNickname1,
                binding.tvNickname2,
                binding.tvNickname3,
                binding.tvNickname4,
                binding.tvNickname5,
                binding.tvNickname6,
                binding.tvNickname7,
                binding.tvNickname8,
                binding.tvNickname9,
                binding.tvNickname10
            ))
            replyCountViewList.addAll(arrayOf(
                binding.tvReplyCount1,
                binding.tvReplyCount2,
                binding.tvReplyCount3,
                binding.tvReplyCount4,
                binding.tvReplyCount5,
                binding.tvReplyCount6,
                binding.tvReplyCount7,
                binding.tvReplyCount8,
                binding.tvReplyCount9,
                binding.tvReplyCount10
            ))
            pushCountViewList.addAll(arrayOf(
                binding.tvPushCount1,
                binding.tvPushCount2,
                binding.tvPushCount3,
                binding.tvPushCount4,
                binding.tvPushCount5,
                binding.tvPushCount6,
                binding.tvPushCount7,
                binding.tvPushCount8,
                binding.tvPushCount9,
                binding.tvPushCount10
            ))
            // Only nine dividers exist for ten rows, because divider i sits between row i and row
            // i+1.
            tvLineList.addAll(arrayOf(
                binding.tvLine1,
                binding.tvLine2,
                binding.tvLine3,
                binding.tvLine4,
                binding.tvLine5,
                binding.tvLine6,
                binding.tvLine7,
                binding.tvLine8,
                binding.tvLine9
            ))
        }

        // An empty saved name means none was stored for this alliance id, so the alliance's own
        // name is used instead.
        if (latestAllianceName.isEmpty()) {
            latestAllianceName = alliance.name
        }
    }

    /**
     * Hides the whole hot-article container. Nothing happens if the binding or the container is
     * null.
     */
    fun gone() {
        binding?.llHotArticleMultiple?.also { llHotArticleMultiple ->
            llHotArticleMultiple.gone()
        }
    }

    fun show() {
        binding?.llHotArticleMultiple?.also { llHotArticleMultiple ->
            llHotArticleMultiple.show()
        }
    }

    /**
     * Clearing the lists and nulling the binding makes later show, gone and set calls do nothing.
     */
    fun onDestroy() {
        binding?.also {
            rlViewList.clear()
            avatarViewList.clear()
            titleViewList.clear()
            nicknameViewList.clear()
            replyCountViewList.clear()
            pushCountViewList.clear()
            tvLineList.clear()
            binding = null
        }
    }

    /**
     * Returns true only when articles is non-null and non-empty, at least one listener is given,
     * and show and set finish without throwing. Null articles return false and leave visibility
     * unchanged. An empty list with listeners hides the block and returns false. With no listeners
     * nothing changes and the result is false. Exceptions are printed and also give false.
     */
    fun setArticles(
        articles: List<HotArticleDataClass>?,
        onHotArticleClickListenerList: ArrayList<OnHotArticleClickListener>
    ) : Boolean {
        Log.d("neov", "HotArticles.kt, setArticles()")
        if (articles == null) {
            Log.d("neov", "HotArticles.kt, setArticles(), articles == null, return false")
            return false
        } else {
            Log.d("neov", "HotArticles.kt, setArticles(), articles != null")
            try {
                // The listener check comes first because set wires every click to element 0 of
                // this list.
                if (onHotArticleClickListenerList.size > 0) {
                    if (articles.isNotEmpty()) {
                        show()
                        set(articles, onHotArticleClickListenerList)
                        return true
                    } else {
                        gone()
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    fun set(
        articles: List<HotArticleDataClass>,
        onHotArticleClickListenerList: List<OnHotArticleClickListener>
    ) {
        binding?.also { binding->

            val dataCount = articles.size

            // Every row and divider is hidden first, so rows left over from an earlier, longer
            // list do not stay visible.
            for (i in rlViewList) { i.gone() }
            for (i in tvLineList) { i.gone() }
            
            // A divider is shown below each row that has another row after it
            for (i in 0 until tvLineList.size) {
                // Example: with 3 articles, dividers 0 and 1 show (3 > 1 and 3 > 2), while divider
                // 2 stays hidden (3 > 3 is false). So no divider appears below the last row.
                if (dataCount > i+1) {
                    tvLineList[i].also { tvLine-> tvLine.show() }
                }
            }

            for ((index, hadc) in articles.withIndex()) {
                // Only ten row slots exist, so articles after the tenth are skipped.
                if (index < 10) {
                    rlViewList[index].also {rl->
                        rl.setOnClickListener {
                            // Each lambda captures its own article, but every row reports to the
                            // first listener only.
                            onHotArticleClickListenerList[0].OnHotArticleClick(hadc)
                        }
                    }
                    rlViewList[index].also { rl-> rl.show() }
                    // An empty avatar URL skips the load entirely.
                    if (hadc.postUserAvatar != "") {
                        avatarViewList[index].also { imageView->
                            try {
                                // The 44 value is converted by toDp and used for both width and
                                // height. The image bypasses Picasso's memory cache for both
                                // reading and writing, and the same drawable serves as placeholder
                                // and error image. It is cropped to a square before the circle
                                // transform.
                                val avatarSize = 44.toDp()
                                Picasso.get()
                                    .load(hadc.postUserAvatar)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .placeholder(R.drawable.footer_nophoto)
                                    .error(R.drawable.footer_nophoto)
                                    .resize(avatarSize, avatarSize)
                                    .transform(CropSquareTransformation)
                                    .transform(CircleTransformation)
                                    .tag(tag)
                                    .into(imageView)
                            } catch (e : Exception) {
                                Log.d("neov", e.message!!)
                            }
                        }
                    }

                    titleViewList[index].also {tv->
                        tv.text = hadc.subject
                        tv.setFixedTextSizeByScaledRatio(20f, 16f)
                    }
                    nicknameViewList[index].also {tv->
                        tv.text = hadc.postUserName
                        tv.setFixedTextSizeByScaledRatio(18f, 14f)

                    }
                    replyCountViewList[index].also { tv->
                        tv.text = hadc.replyCount.toString()
                    }
                    pushCountViewList[index].also { tv->
                        tv.text = hadc.pushcount.toString()
                    }
                }
            }

            // The "more" row and its divider are hidden before being conditionally re-shown. The
            // label is rebuilt from latestAllianceName on every call.
            binding.rlMoreArticles?.also { it.gone() }
            binding.tvLineMoreArticles?.also { it.gone() }
            binding.tvMoreArticles?.also {
                it.setFixedTextSizeByScaledRatio(20f, 16f)
                it.text = "更多${latestAllianceName}討論"
            }

            // Inside set this only matters for direct callers, since setArticles never calls set
            // with an empty list.
            if (articles.isNotEmpty()){
                binding.rlMoreArticles?.also { it.show() }
                binding.tvLineMoreArticles?.also { it.show() }
                binding.rlMoreArticles?.setOnClickListener {
                    // The "more" click passes the first article to the listener as context.
                    onHotArticleClickListenerList[0].OnMoreHotArticlesClick(articles[0])
                }
            }
        }
    }
}
