/*
 * Drives a signup screen by checking form fields into a form state and posting the registration
 * request, publishing the outcome as a SignupBean. Both results are exposed read-only through
 * LiveData backed by mutable holders. signup uses a LoadingCallback bound to the given activity,
 * and signupDataChanged reports only the first failing field.
 */
package com.calverex.view.setpass

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.cynevik.view.signup.SignupBean
import com.cynevik.view.signup.SignupFormState
import com.calverex.R
import app.http.LoadingCallback
import org.json.JSONObject
import java.util.HashMap

class SignupViewModel(private val signupRepository: SignupRepository) : ViewModel() {

    private val _signupForm = MutableLiveData<SignupFormState>()
    val signupFormState: LiveData<SignupFormState> = _signupForm


    /**
     * It is internal, so code in the same module can set a result directly.
     */
    internal  val _signupResult = MutableLiveData<SignupBean>()
    val signupResult: LiveData<SignupBean> = _signupResult

    fun signup(hashMap: HashMap<String, String>,context: Activity) {
        val jsonObject = JSONObject(hashMap as Map<*, *>)
        OkGo.post<SignupBean>("https://api.example:8081/dn/system/user/registeredAccount")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<SignupBean>(context) {

                override fun onSuccess(response: Response<SignupBean>) {
                    response.body().run {
                        // A null code fails both safe-call checks and falls to the else branch.
                        // Both 200 and 499 count as success, and only the code is kept.
                        if (this.code?.equals(200) == true || this.code?.equals(499) == true) {
                            _signupResult.value = SignupBean(code = this.code)
                        } else {
                            // Inside run, msg resolves to the response body's msg.
                            _signupResult.value = SignupBean(msg = msg)
                        }
                    }
                }
            })

    }
    private fun isUserNameValid(loginID: String): Boolean {
        // Needs at least five characters: "user1" passes and "user" fails.
        return  loginID.length >4
    }

    private fun isPasswordValid(password: String): Boolean {
        // Needs at least six characters.
        return password.length >5
    }
    /**
     * Checks run in the order alias, loginID, vCode, password. For example, a valid alias and
     * loginID with a blank vCode yields only vCodeError.
     */
    fun signupDataChanged(alias: String, loginID: String, vCode: String, password: String, country: String) {
        if (alias.isBlank()) {
            _signupForm.value = SignupFormState(aliasError = R.string.invalid_name)
        }else if (!isUserNameValid(loginID)) {
            _signupForm.value = SignupFormState(loginIDError = R.string.invalid_username)
        } else if (vCode.isBlank()) {
            _signupForm.value = SignupFormState(vCodeError = R.string.invalid_username)
        }
        else if (!isPasswordValid(password)) {
            _signupForm.value = SignupFormState(passwordError = R.string.invalid_password)
        } else {
            _signupForm.value = SignupFormState(isDataValid = true)
        }
    }
}
