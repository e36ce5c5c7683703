/*
 * Shows an AllianceList as a quick-pick list. The current alliance is drawn in orange with a top
 * border, and the others use the normal color with no background. Taps go to an optional listener,
 * along with the row position and the Alliance taken from that bind, and are ignored when no
 * listener is set. updateAllianceList swaps in a new list and redraws. onDestroy drops the
 * listener so the adapter stops holding it.
 */
package com.ixritix.ps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixritix.ps.R
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.AllianceList
import com.ixritix.ps.databinding.QuickAllianceListItemBinding
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio

class RecyclerViewQuickAllianceAdapter(allianceList: AllianceList) :
    RecyclerView.Adapter<RecyclerViewQuickAllianceAdapter.ViewHolder>() {

    //從外面傳進來的AllianceList
    lateinit var mAllianceList: AllianceList

    //RecyclerView item的click監聽器介面，之後RecyclerView item的click監聽器會透過這介面進行監聽
    interface OnItemClickListener {
        fun OnItemClick(view: View, position: Int, alliance: Alliance)
    }

    /**
     * This is nullable so that taps before setOnItemClickListener or after onDestroy do nothing
     * instead of throwing.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    private val textColorNormal = ResourceUtils.getColor(R.color.alliance_menu_text_normal)
    private val textColorChoosed = ResourceUtils.getColor(R.color.orange)

    //原樣載入傳進來的AllianceList
    init {
        mAllianceList = allianceList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //綁view
        var binding = QuickAllianceListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var alliance = mAllianceList.getAlliance(position)

        //目前選中的聯盟會換成不同的文字顏色與背景
        holder.binding.tvAllianceName.apply {
            setText(alliance.name)
            if (alliance.isCurrentAllianceid) {
                setTextColor(textColorChoosed)
                this.setBackgroundResource(R.drawable.bg_border_top_ff9600_2dp)
            } else {
                this.setTextColor(textColorNormal)
                // Resource 0 clears the background, so a recycled view that once showed the
                // current alliance loses its orange top border.
                this.setBackgroundResource(0)
            }

            setFixedTextSizeByScaledRatio(18f, 14f)

        }


        holder.itemView.setOnClickListener {
            // This passes on the position and the Alliance captured when the row was bound, not
            // values read at tap time.
            mOnItemClickListener?.OnItemClick(it, position, alliance)

        }
    }

    override fun getItemCount(): Int = mAllianceList.size()


    inner class ViewHolder(
        var binding: QuickAllianceListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    }

    //釋放點擊監聽器
    fun onDestroy() {
        mOnItemClickListener = null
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
