/*
 * Builds a SignupViewModel with a new SignupRepository, a CarViewModel or a LogViewModel, checking
 * assignability in that order. Any other class throws IllegalArgumentException.
 */
package com.calverex.view.setpass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calverex.view.root.fragment.other.LogViewModel
import com.calverex.view.setting.CarViewModel

class SignupViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a requested supertype, so asking for ViewModel itself
        // takes this first branch. The unchecked cast to T relies on this check.
        return if (modelClass.isAssignableFrom(SignupViewModel::class.java)) {
            SignupViewModel(
                signupRepository = SignupRepository()
            ) as T
        } else if (modelClass.isAssignableFrom(CarViewModel::class.java)) {
            CarViewModel() as T
        } else if (modelClass.isAssignableFrom(LogViewModel::class.java)) {
            LogViewModel() as T
        }
        else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
