/*
 * Drives UserDataActivity under Robolectric against a CloudServer that is started before each test
 * and stopped after it, with CloudSession logged in as the installer account first. One test edits
 * the et_weight field, saves with the button, and checks that a second, freshly built instance
 * shows the new value while nameText and genderText keep theirs. Another registers a new account
 * and expects its screen to load with an empty genderText. The last hands a camera result to an
 * instance that never started the camera, then checks that the avatar on the server changed.
 */
package com.calverex.view.root

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/** The user's own data: a changed phone number is saved and shown next time, with the address kept; a new avatar is uploaded. */
@RunWith(RobolectricTestRunner::class)
class UserDataActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("installer", "install123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    @Test
    fun savesThePhoneNumber() {
        val activity = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()
        // The seeded value 5550102 appearing marks the end of the first load, so genderText is
        // read only then; that gives the value the save must leave unchanged.
        CloudSession.waitFor { activity.binding.et_weight.text.toString() == "5550102" }
        val address = activity.binding.genderText.text.toString()
        activity.binding.et_weight.setText("5559999")
        activity.binding.button.performClick()
        // A toast marks the end of the save round trip; building the second screen earlier could
        // load the old number.
        CloudSession.waitFor { ShadowToast.shownToastCount() > 0 }

        // A new instance can only show 5559999 if it fetched it from the server.
        val later = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()
        CloudSession.waitFor { later.binding.et_weight.text.toString() == "5559999" }
        assertEquals("5559999", later.binding.et_weight.text.toString())
        assertEquals("installer", later.binding.nameText.text.toString())
        assertEquals(address, later.binding.genderText.text.toString())
    }

    @Test
    fun aUserWhoNeverChoseALocationSeesTheirData() {
        CloudSession.post("system/user/registeredAccount", """{"userName":"newcomer","password":"new123"}""", "application/json")
        CloudSession.logIn("newcomer", "new123")
        val activity = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()
        CloudSession.waitFor { activity.binding.nameText.text.toString() == "newcomer" }
        assertEquals("newcomer", activity.binding.nameText.text.toString())
        // An account with no location chosen gets an empty address rather than a screen that fails
        // to load.
        assertEquals("", activity.binding.genderText.text.toString())
    }

    @Test
    fun aCameraPhotoIsUploadedAlsoByAScreenRecreatedMeanwhile() {
        File(Environment.getExternalStorageDirectory(), "dn_head.jpg").writeBytes(byteArrayOf(1, 2, 3))
        // The system recreated the screen while the camera app was in front: this instance never
        // opened the camera, and gets its answer.
        val screen = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()
        CloudSession.waitForReplies()
        // onActivityResult is not public, so it is called by reflection; the primitive int class
        // matches its (int, int, Intent) signature, here with request code 2, RESULT_OK and no
        // Intent.
        val int = Int::class.javaPrimitiveType!!
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onActivityResult", ClassParameter(int, 2),
            ClassParameter(int, Activity.RESULT_OK), ClassParameter(Intent::class.java, null))
        CloudSession.waitForReplies()
        val user = JSONObject(CloudSession.post("system/user/getUserByIdApp", """{"userId":"2"}""", "application/json")).getJSONObject("user")
        // The avatar only moves off the seeded profile/installer.jpg if the upload reached the
        // server.
        assertNotEquals("profile/installer.jpg", user.getString("avatar"))
    }
}
