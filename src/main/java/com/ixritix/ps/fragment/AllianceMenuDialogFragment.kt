/*
 * Shows a bottom-anchored dialog where the user picks an alliance from three fixed four-column
 * grids: baseball, basketball and other. setAllianceListData splits the alliance list stored in
 * preferences into three AllianceList objects. setAdaptersAndRecyclerView builds the click
 * listeners and adapters on the first call and on later calls only refreshes them, so the
 * fragment, adapters and listeners all share the same three list objects. The lists are filled
 * once when the view is created and again each time the remote config LiveData emits. A click
 * records the choice, passes it to the activity-scoped AllianceViewModel and dismisses the dialog,
 * and the dismissal is also reported through that view model.
 */
package com.ixritix.ps.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixritix.ps.activity.MainActivity
import com.ixritix.ps.adapter.RecyclerViewMenuAllianceAdapter
import com.ixritix.ps.dataClass.AllianceList
import com.ixritix.ps.dataClass.FirebaseRemoteConfigDataClass
import com.ixritix.ps.databinding.DialogFragmentAllianceMenuBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.AllianceGroupEnum
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.other.ActionLog
import com.ixritix.ps.other.toDp
import com.ixritix.ps.viewmodel.AllianceViewModel
import com.ixritix.ps.viewmodel.AllianceViewModelFactory
import com.ixritix.ps.viewmodel.FirebaseViewModel
import kotlinx.coroutines.launch

class AllianceMenuDialogFragment : AppCompatDialogFragment() {
    /**
     * Set in onAttach and cleared in onDetach; onCreate uses it with !!, so it relies on onAttach
     * having run first, as the fragment lifecycle guarantees.
     */
    private var mContext: MainActivity? = null
    private lateinit var bindingMain: DialogFragmentAllianceMenuBinding

    /**
     * Scoped to the host activity, so selection and dismissal events reach observers outside this
     * dialog.
     */
    private lateinit var allianceViewModel: AllianceViewModel
    private var firebaseViewModel: FirebaseViewModel? = null

    /**
     * Null means the grid still has to be built; non-null means only notifyDataSetChanged is
     * needed.
     */
    private var baseballAdapter: RecyclerViewMenuAllianceAdapter? = null
    private var basketballAdapter: RecyclerViewMenuAllianceAdapter? = null
    private var otherAdapter: RecyclerViewMenuAllianceAdapter? = null

    private var mOnBaseballGroupClickListener: OnAllianceClickListener? = null
    private var mOnBasketballGroupClickListener: OnAllianceClickListener? = null
    private var mOnOtherGroupClickListener: OnAllianceClickListener? = null

    /**
     * These objects are never reassigned, only cleared and refilled, so adapters created on them
     * see new contents after a notify.
     */
    private val baseballListData = AllianceList()
    private val basketballListData = AllianceList()
    private val otherListData = AllianceList()



    override fun onStart() {
        super.onStart()
        setWindowStyle()
    }

    /**
     * Runs from onStart because the dialog window exists and can be styled there; the dialog is
     * full width, 514 dp tall and pinned to the bottom over a transparent background.
     */
    private fun setWindowStyle() {
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = 514.toDp()
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // postValue delivers the flag on the main thread later, so observers learn the menu closed
        // whether it was dismissed by an item click or by a tap on the root layout.
        allianceViewModel.isAllianceDialogDismissLiveData.postValue(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allianceViewModel = ViewModelProvider(mContext!!, AllianceViewModelFactory()).get(AllianceViewModel::class.java)

        firebaseViewModel = ViewModelProvider(mContext!!)[FirebaseViewModel::class.java]
        // Only starts the fetch; the result arrives through firebaseRemoteConfigLiveData, which is
        // observed in onViewCreated.
        firebaseViewModel?.getRemoteConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingMain = DialogFragmentAllianceMenuBinding.inflate(inflater)
        return bindingMain.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each time the view is created, the menu's current alliance is reset to the last selected
        // one; OnItemClick overwrites it later.
        AppPreferencesHelper.setCurrentAllianceidForAllianceMenu(AppPreferencesHelper.getLastAllianceidSelect())

        // The first build passes no config, so firstshowAllianceId is 0 and isShowSoccer is false:
        // nothing is moved to the front and soccer is hidden until the config arrives.
        lifecycleScope.launch {
            customizeLayout()
            setAllianceListData()
            setAdaptersAndRecyclerView()

            bindingMain.rlAllianceMenuDialogFragment.setOnClickListener {
                dismiss()
            }
        }
        // Each emission rebuilds the three lists in place; because the adapters already exist by
        // then, this only notifies them.
        firebaseViewModel?.firebaseRemoteConfigLiveData?.observe(viewLifecycleOwner) { frcdc ->
            setAllianceListData(frcdc)
            setAdaptersAndRecyclerView()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        mContext = activity as MainActivity
    }

    override fun onDetach() {
        super.onDetach()

        mContext = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching adapters and scroll listeners keeps the old RecyclerViews from holding them
        // after the view is gone.
        val rvb = bindingMain.rvGroupBaseball
        rvb.clearOnScrollListeners()
        rvb.adapter = null

        val rvbk = bindingMain.rvGroupBasketball
        rvbk.clearOnScrollListeners()
        rvbk.adapter = null

        val rvo = bindingMain.rvGroupOther
        rvo.clearOnScrollListeners()
        rvo.adapter = null

        // Clearing these makes the next setAdaptersAndRecyclerView create fresh adapters for the
        // new binding; the click listeners are kept and only get their list updated.
        baseballAdapter = null
        basketballAdapter = null
        otherAdapter = null
    }

    private fun customizeLayout() {
        // layouts
        val scrollViewBottomMargin = 48.toDp()
        // The 48 dp bottom margin keeps the scroll view's content out of the bottom strip of the
        // dialog.
        val scrollViewLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        scrollViewLayoutParams.setMargins(0, 0, 0, scrollViewBottomMargin)
        bindingMain.scrollviewAllianceMenu.layoutParams = scrollViewLayoutParams
    }

    /**
     * Builds the lists in two passes so the configured alliance comes first in its group. For
     * example, with the stored order A(id 5, basketball), B(id 3, baseball), C(id 7, basketball)
     * and firstAllianceInMenu 7, basketball becomes [C, A] and baseball becomes [B].
     */
    private fun setAllianceListData(firebaseRemoteConfigDataClass: FirebaseRemoteConfigDataClass? = null) {
        // all alliance
        val myAllianceList = AppPreferencesHelper.getMyLastAllianceList()

        // 顯示在考前面的聯盟,取自firebase remote config
        val firstshowAllianceId = firebaseRemoteConfigDataClass?.firstAllianceInMenu ?: 0
        val isShowSoccer = firebaseRemoteConfigDataClass?.isShowSoccer ?: false

        // clear 3 list
        baseballListData.clear()
        basketballListData.clear()
        otherListData.clear()

        // A value of 0 means no alliance is moved forward, and this first pass is skipped.
        if (firstshowAllianceId != 0) {
            for (alliance in myAllianceList.allianceList) {
                // 如果remote config設定不顯示soccer,就不加入到AllianceList內
                if (!isShowSoccer) {
                    if (alliance.id == AllianceEnum.SOCCER.aid) {
                        continue
                    }
                }

                // 如果這筆alliance是被設定為要顯示在第一個,就直接依目前所處的賽事類別,加入到相對應的AllianceList內
                if (alliance.id == firstshowAllianceId) {
                    when {
                        alliance.isBaseball -> baseballListData.addAlliance(alliance)
                        alliance.isBasketball -> basketballListData.addAlliance(alliance)
                        else -> otherListData.addAlliance(alliance)
                    }
                }
            }
        }

        // The second pass keeps the stored order and skips the id already placed. Every alliance
        // with that id goes in during the first pass, so none is added twice.
        for (alliance in myAllianceList.allianceList) {
            // 如果remote config設定不顯示soccer,就不加入到AllianceList內
            if (!isShowSoccer) {
                if (alliance.id == AllianceEnum.SOCCER.aid) {
                    continue
                }
            }

            // 排除掉剛剛被指定為要顯示在第一個的
            if (alliance.id != firstshowAllianceId) {
                when {
                    alliance.isBaseball -> baseballListData.addAlliance(alliance)
                    alliance.isBasketball -> basketballListData.addAlliance(alliance)
                    else -> otherListData.addAlliance(alliance)
                }
            }
        }
    }

    private fun setAdaptersAndRecyclerView() {
        // Any exception is printed and swallowed, which can leave some grids built and others not.
        try {
            // baseball
            if (mOnBaseballGroupClickListener == null) {
                mOnBaseballGroupClickListener = OnAllianceClickListener(AllianceGroupEnum.Baseball, baseballListData)
            } else {
                // The same list object is passed again, so this only matters if a different
                // AllianceList is ever supplied.
                mOnBaseballGroupClickListener?.updateAllianceList(baseballListData)
            }

            // basketball
            if (mOnBasketballGroupClickListener == null) {
                mOnBasketballGroupClickListener = OnAllianceClickListener(AllianceGroupEnum.Basketball, basketballListData)
            } else {
                mOnBasketballGroupClickListener?.updateAllianceList(basketballListData)
            }

            // other
            if (mOnOtherGroupClickListener == null) {
                mOnOtherGroupClickListener = OnAllianceClickListener(AllianceGroupEnum.Other, otherListData)
            } else {
                mOnOtherGroupClickListener?.updateAllianceList(otherListData)
            }

            // baseball
            if (baseballAdapter == null) {
                RecyclerViewMenuAllianceAdapter(baseballListData).also { adapter ->
                    adapter.setOnItemClickListener(mOnBaseballGroupClickListener!!)
                    baseballAdapter = adapter

                    // Four columns per row; the layout manager below cannot scroll, so the grid
                    // never scrolls on its own.
                    bindingMain.rvGroupBaseball.layoutManager = MyGridLayoutManager(mContext, 4)
                    bindingMain.rvGroupBaseball.adapter = baseballAdapter
                }
            } else {
                baseballAdapter?.notifyDataSetChanged()
            }

            // basketball
            if (basketballAdapter == null) {
                RecyclerViewMenuAllianceAdapter(basketballListData).also { adapter ->
                    adapter.setOnItemClickListener(mOnBasketballGroupClickListener!!)
                    basketballAdapter = adapter

                    bindingMain.rvGroupBasketball.layoutManager = MyGridLayoutManager(mContext, 4)
                    bindingMain.rvGroupBasketball.adapter = basketballAdapter
                }
            } else {
                basketballAdapter?.notifyDataSetChanged()
            }

            // other
            if (otherAdapter == null) {
                RecyclerViewMenuAllianceAdapter(otherListData).also { adapter ->
                    adapter.setOnItemClickListener(mOnOtherGroupClickListener!!)
                    otherAdapter = adapter

                    bindingMain.rvGroupOther.layoutManager = MyGridLayoutManager(mContext, 4)
                    bindingMain.rvGroupOther.adapter = otherAdapter
                }
            } else {
                otherAdapter?.notifyDataSetChanged()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Both scroll directions return false, so the grid is laid out without scrolling itself and
     * leaves scrolling to the layout around it.
     */
    inner class MyGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    /**
     * dataList only seeds allianceList; clicks always read allianceList, which updateAllianceList
     * can replace.
     */
    inner class OnAllianceClickListener(val from: AllianceGroupEnum, val dataList: AllianceList) : RecyclerViewMenuAllianceAdapter.OnItemClickListener {
        lateinit var allianceList: AllianceList

        init {
            allianceList = dataList
        }

        fun updateAllianceList(newAllianceList: AllianceList) {
            allianceList = newAllianceList
        }

        /**
         * position indexes the group list this listener was given. The chosen id is stored as the
         * menu's current alliance and as the last clicked one before the view model is told, then
         * all three grids are refreshed and the dialog is dismissed, which triggers onDismiss.
         */
        override fun OnItemClick(view: View, position: Int) {
            val alliance = allianceList.getAlliance(position)
            AppPreferencesHelper.setCurrentAllianceidForAllianceMenu(alliance.id)

            // 儲存選擇的聯盟
            AppPreferencesHelper.saveLastAllianceidClicked(alliance.id)
            // action log
            ActionLog.send("switchAlliance", alliance.id.toString())

            // 通知切換到該聯盟
            allianceViewModel.setAllianceSelected(alliance)

            // refresh
            baseballAdapter?.notifyDataSetChanged()
            basketballAdapter?.notifyDataSetChanged()
            otherAdapter?.notifyDataSetChanged()

            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments; the dialog reads everything it needs from preferences and the
         * activity-scoped view models.
         */
        fun newInstance(): AllianceMenuDialogFragment {
            return AllianceMenuDialogFragment()
        }
    }
}
