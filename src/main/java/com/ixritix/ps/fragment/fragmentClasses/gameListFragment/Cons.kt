/*
 * Drives a header banner view held in a binding. The constructor sets a placeholder avatar and the
 * click handlers, setCons fills the views from a server response, and gone and show toggle the
 * root. The link opened on a banner tap is kept in headTitleLink, which only setCons writes, so a
 * tap does nothing until a response with a non-empty link has arrived. onDestroy drops the binding
 * and context, and after that every view update here does nothing because all view access goes
 * through null-safe calls.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameListFragment

import android.content.Context
import android.util.Log
import com.ixritix.ps.Gson.GsonGetCons
import com.ixritix.ps.R
import com.ixritix.ps.databinding.ConsLayoutBinding
import com.ixritix.ps.helper.CommonHelper
import com.ixritix.ps.other.ActionLog
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.show
import com.ixritix.ps.picassoTransformations.CropSquareTransformation
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class Cons(var mContext: Context?, private var binding: ConsLayoutBinding?) {

    private var headTitleLink = ""

    init {

        headTitleLink = ""

        binding?.imageAvatar?.let { headIcon ->
            Picasso.get().load(R.drawable.footer_nophoto)
                    .memoryPolicy( MemoryPolicy.NO_CACHE , MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.footer_nophoto)
                    .error(R.drawable.footer_nophoto)
                    .into(headIcon)
        }

        binding?.ivNoHead?.setOnClickListener {
            // Opens a fixed store page that does not depend on any server data.
            CommonHelper.goToUrl(mContext, "http://market.android.com/details?id=tw.com.ixritix.forum")
        }

        binding?.rlCons?.setOnClickListener {
            if (headTitleLink.isNotEmpty()) {
                CommonHelper.goToUrl(mContext, headTitleLink)
                // The remark tag is set by setCons, and it is logged as a title click only when
                // its string form is non-empty.
                if (it.getTag(R.id.header_tag_remark).toString().isNotEmpty()) {
                    ActionLog.sendWithFirebase(mContext!!.getString(R.string.log_action_clickTitle), it.getTag(R.id.header_tag_remark).toString())
                }
            }
        }
    }

    /**
     * 此view不顯示, 呼叫此方法 (Hide this view by the following method)
     */
    fun gone() {
        binding?.rlCons?.gone()
    }

    /**
     * 此view顯示, 呼叫此方法 (Show this view by the following method)
     */
    fun show() {
        binding?.rlCons?.show()
    }

    /**
     * 釋放此view佔用的記憶體 (Free the memory used by this view)
     */
    fun onDestroy() {
        binding?.let {
            binding = null
        }

        mContext = null
    }

    /**
     * 伺服器返回的抬頭資料帶入此方法, 再根據其狀態顯示不同的抬頭 (When we've data from the server, show different headTitle)
     */
    fun setCons(gson: GsonGetCons) {

        Log.d("neov", "Cons, setCons()")

        // An error or an empty list returns early and leaves the banner's visibility as it was.
        if (gson.error != null || gson.list.size <= 0) return

        binding?.rlCons?.show()

        //headTitle
        val headTitleByRandom = gson.headTitleByRandom

        if (headTitleByRandom != null) {

            // Without promotion text the whole banner is hidden, so the branches below can rely on
            // promotion being non-empty.
            if (headTitleByRandom.promotion.isEmpty()) {
                binding?.rlCons?.gone()
                return
            }

            if (headTitleByRandom.promotion.isNotEmpty()) {
                binding?.tvHeadTitle?.text =headTitleByRandom.promotion
            }

            if (headTitleByRandom.winpercentage.isNotEmpty()) {
                // For example, a winpercentage of "62" gives a label that ends in "62%".
                val winpString = "評選勝率: ${headTitleByRandom.winpercentage}%"
                binding?.tsHeadWinp?.text = winpString
            }

            binding?.tvName ?: return //查空必須

            // A nickname selects the full layout with avatar, name and rate; otherwise only the
            // default promotion text is shown.
            if (headTitleByRandom.nickname.isNotEmpty()) {

                binding?.let { binding ->

                    binding.tvName.text = headTitleByRandom.nickname
                    binding.tvName.show()
                    binding.tvHeadTitle.show()
                    binding.tsHeadWinp.show()

                    val headIcon = binding.imageAvatar
                    Picasso.get().load(headTitleByRandom.pic)
                            .memoryPolicy( MemoryPolicy.NO_CACHE , MemoryPolicy.NO_STORE)
                            .transform(CropSquareTransformation)
                            .placeholder(R.drawable.footer_nophoto)
                            .error(R.drawable.footer_nophoto)
                            .into(headIcon)

                    binding.rlCons.setTag(R.id.header_tag_remark, headTitleByRandom.remark)
                    binding.imageAvatar.show()
                    binding.imageDivider.show()

                    // The belt image appears only for isKillerStable entries and is hidden
                    // otherwise, so a reused view does not keep it from an earlier call.
                    if (headTitleByRandom.isKillerStable) {
                        binding.isHeadWinpPic.show()
                        binding.isHeadWinpPic.setImageResource(R.drawable.footer_ad_belt)
                    } else {
                        binding.isHeadWinpPic.gone()
                    }

                    binding.tsDefaultHeadTitle.gone()
                    binding.ivNoHead.gone()

                }
            }
            else if (headTitleByRandom.promotion.isNotEmpty()) {

                binding?.let { binding ->

                    binding.rlCons.setTag(R.id.header_tag_remark, headTitleByRandom.remark)
                    binding.imageAvatar.gone()
                    binding.tvName.gone()
                    binding.tvHeadTitle.gone()
                    binding.tsHeadWinp.gone()
                    binding.imageDivider.gone()
                    binding.isHeadWinpPic.gone()
                    binding.ivNoHead.gone()
                    binding.tsDefaultHeadTitle.show()

                    binding.tsDefaultHeadTitle.text =headTitleByRandom.promotion
                }
            }

            // An empty link keeps whatever link an earlier call stored.
            if (headTitleByRandom.link.isNotEmpty()) {
                this.headTitleLink = headTitleByRandom.link
            }

        } else {
            // A response without a head title hides the banner.
            binding?.rlCons?.gone()
        }
    }
}
