/*
 * Shows an AllianceList as a menu in a RecyclerView, with one row for each Alliance, fetched by
 * position. Each bind styles the row by its state. The current alliance gets white text on the
 * selected background. Every other alliance gets a carry-on or not-carry-on text color on a
 * rounded white background. A listener must be set with setOnItemClickListener before the first
 * bind. updateAllianceList swaps in a new list and redraws every row.
 */
package com.ixritix.ps.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixritix.ps.R
import com.ixritix.ps.dataClass.AllianceList
import com.ixritix.ps.databinding.ListItemMenuAllianceBinding
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio

/*
聯盟選單的RecyclerViewAdapter
 */

//讓adapter接收AllianceList
class RecyclerViewMenuAllianceAdapter(
    allianceList: AllianceList
) : RecyclerView.Adapter<RecyclerViewMenuAllianceAdapter.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this on every pass, so assigning a new list shows
     * only after a refresh such as the one in updateAllianceList.
     */
    lateinit var mAllianceList: AllianceList

    //recyclerView item的click監聽器
    private lateinit var mOnItemClickListener: OnItemClickListener

    //RecyclerView item的click監聽器介面，之後RecyclerView item的click監聽器會透過這介面進行監聽
    interface OnItemClickListener {
        fun OnItemClick(view: View, position: Int)
    }

    /**
     * The three colors are resolved once when the adapter is built, not on every bind.
     */
    private val textColorWhite = ResourceUtils.getColor(R.color.white)
    private val textColorCarryon = ResourceUtils.getColor(R.color.alliance_menu_text_carryon)
    private val textColorNotCarryon = ResourceUtils.getColor(R.color.alliance_menu_text_not_carryon)

    //原樣載入傳進來的AllianceList
    init {
        mAllianceList = allianceList
    }

    //Viewholder是item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //用viewBinding把view綁進去
        var binding = ListItemMenuAllianceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    //回傳item的viewType，這個值會傳進onCreateViewHolder的viewType
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    //每當Viewholder出現畫面上時，就會調用這個函數
    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //取得這個位置的Alliance
        var alliance = mAllianceList.getAlliance(position)

        // The size passed to setFixedTextSizeByScaledRatio is set again on each bind, so recycled
        // rows get the same sizing as new ones.
        holder.binding.tvAllianceBoardChoose.apply {
            //把聯盟名稱放進TextView
            setText(alliance.name)
            //這個函數會讓字體大小自動隨裝置螢幕大小改變
            setFixedTextSizeByScaledRatio(19f, 16f)
        }


        // Both branches set the text color and the background, so a recycled row never keeps the
        // look of the alliance it showed before.
        if (alliance.isCurrentAllianceid) {
            holder.binding.tvAllianceBoardChoose.setTextColor(textColorWhite)
            holder.binding.rlAllianceBoardChoose.setBackgroundResource(R.drawable.alliance_menu_button_select)
        } else{
            if (alliance.isCarryon) {
                holder.binding.tvAllianceBoardChoose.setTextColor(textColorCarryon)
            } else {
                holder.binding.tvAllianceBoardChoose.setTextColor(textColorNotCarryon)
            }
            holder.binding.rlAllianceBoardChoose.setBackgroundResource(R.drawable.bg_button_rounded_ffffff)
        }


        //監聽Alliance選單，監聽器必須先設定好
        if (!this::mOnItemClickListener.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property mOnItemClickListener has not been initialized")
        }
        holder.itemView.setOnClickListener {
            // layoutPosition is read when the tap happens, so the position reported is the row's
            // place in the layout at that moment.
            mOnItemClickListener.OnItemClick(it, holder.layoutPosition)
        }
    }

    override fun getItemCount(): Int = mAllianceList.size()

    inner class ViewHolder(
        //用viewBinding把xml的元件連接到變數中
        var binding: ListItemMenuAllianceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    }


    //換成新的AllianceList並刷新畫面
    fun updateAllianceList(allianceList: AllianceList) {
        // Only the reference is replaced, and notifyDataSetChanged then rebinds every visible row
        // from the new list.
        mAllianceList = allianceList
        //這個函數應該在最底下
        notifyDataSetChanged()
    }

    //接受onItemClickListener的對象，然後將click傳給他
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

}
