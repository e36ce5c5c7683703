/*
 * Keeps the selected alliance in a plain field and mirrors each selection into LiveData, next to a
 * Boolean LiveData for a dialog-dismiss flag.
 */
package com.ixritix.ps.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixritix.ps.dataClass.Alliance

class AllianceViewModel: ViewModel() {
    //Alliance---------------------------------------------------------------------------------------
    var allianceNowLiveData = MutableLiveData<Alliance>()

    fun setAllianceSelected(alliance: Alliance) {
        // The field is set first, so observers that read allianceNow see the new alliance.
        allianceNow = alliance
        allianceNowLiveData.value = allianceNow
    }

    var isAllianceDialogDismissLiveData = MutableLiveData<Boolean>()
    var allianceNow: Alliance? = null
}
