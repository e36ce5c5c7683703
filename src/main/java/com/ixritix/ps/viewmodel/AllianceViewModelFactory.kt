package com.ixritix.ps.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the AllianceViewModel. Callers pass the activity as owner, so the menu dialog and the game
 * list get the same instance.
 */
class AllianceViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(AllianceViewModel::class.java) -> AllianceViewModel() as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
