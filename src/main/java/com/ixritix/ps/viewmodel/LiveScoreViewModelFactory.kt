package com.ixritix.ps.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the LiveScoreViewModel, which has no constructor arguments; its data comes from
 * LiveScoreRepository.
 */
class LiveScoreViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(LiveScoreViewModel::class.java) -> LiveScoreViewModel() as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
