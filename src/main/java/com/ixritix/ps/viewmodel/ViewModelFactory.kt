/*
 * Builds the forum, Firebase and main view models for ViewModelProvider by matching the requested
 * class. Any other class requested through this factory throws IllegalArgumentException.
 */
package com.ixritix.ps.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Each matching branch creates a new instance; none are cached here.
            modelClass.isAssignableFrom(ForumViewModel::class.java) -> ForumViewModel() as T
            modelClass.isAssignableFrom(FirebaseViewModel::class.java) -> FirebaseViewModel() as T
            modelClass.isAssignableFrom(MainViewModel::class.java) -> MainViewModel() as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
