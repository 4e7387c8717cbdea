/*
 * Tests AddSationActivity in add and edit modes against the server from CloudServer, logged in as
 * the owner. save clicks the add button and waits for a toast, and views flattens a view tree so
 * the region picker's wheels and confirm text can be found. The tests create or edit plants and
 * read them back through CloudSession.plants(). They also cover a camera photo turned into the
 * uploaded logo, a missing price stopping the send, and RootActivity's plant spinner picking up an
 * edited name.
 */
package com.calverex.add

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.server.CloudServer
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Adding a plant and editing one: the form goes to the server and the plant list shows it. */
@RunWith(RobolectricTestRunner::class)
class AddSationActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    /**
     * Depth-first: the view itself comes first, then each child's subtree in child order.
     */
    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Success and the missing-price refusal both end in a toast, so save waits for one.
     */
    private fun save(activity: AddSationActivity) {
        activity.findViewById<Button>(R.id.add_addButton).performClick()
        CloudSession.waitFor { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun newPlantIsSavedWithTheChosenRegionAndCurrency() {
        val activity = Robolectric.buildActivity(AddSationActivity::class.java).setup().get()
        // The region starts on the saved (or default) country of the area tree; the picker changes it.
        val region = activity.findViewById<TextView>(R.id.spinner66)
        // In this setup the form is expected to start on Turkey.
        assertEquals("Turkey", region.text.toString())
        region.performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        // The region wheel moves to Southern Asia, whose first country is India.
        views(picker).filterIsInstance<android.widget.NumberPicker>()[1].value = 2
        // Confirm is found by its text among all TextViews of the dialog, and single() fails
        // unless exactly one matches.
        views(picker).filterIsInstance<TextView>().single { it.text == activity.getString(R.string.confirm) }.performClick()
        assertEquals("India", region.text.toString())
        activity.findViewById<EditText>(R.id.addstation_accountEditText).setText("Garage")
        // Rated power 3000 and a price of 0.3; the price is required, as the missing-price test
        // shows.
        activity.findViewById<EditText>(R.id.Power_accountEditText).setText("3000")
        activity.findViewById<EditText>(R.id.add_plant_electrovalence).setText("0.3")
        // Position 0 is the first currency of the spinner.
        activity.findViewById<Spinner>(R.id.spinner22).setSelection(0)
        CloudSession.waitFor(1) { false }
        save(activity)
        assertEquals(activity.getString(R.string.str_success), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // single() also asserts that exactly one plant named Garage was created.
        val garage = CloudSession.plants().rows.single { it.powerName == "Garage" }
        // India, chosen with the picker, is stored as continent "2", region "3", country "1".
        assertEquals(listOf("2", "3", "1"), listOf(garage.continent, garage.region, garage.country))
        // Spinner position 0 (the first currency) is sent as code 3.
        assertEquals("3", garage.companys)
        // The owner's overview shows the new plant's income in that currency.
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // A new RootActivity loads the owner's plants; after the add there are three, and position
        // 2 is selected for the new plant.
        val plants = root.findViewById<Spinner>(R.id.overview_plant_spinner)
        CloudSession.waitFor { plants.adapter != null && plants.adapter.count == 3 }
        plants.setSelection(2)
        val income = root.findViewById<TextView>(R.id.fra_today_earnings)
        // The expected suffix is the first entry of spinnerSce_simple in parentheses, matching the
        // currency chosen at position 0.
        val currency = "(" + root.resources.getStringArray(R.array.spinnerSce_simple)[0] + ")"
        // The income text changes only after a request completes, so it is polled before the
        // assertion checks it again with the actual text as the message.
        CloudSession.waitFor { income.text.endsWith(currency) }
        assertTrue(income.text.toString(), income.text.endsWith(currency))
    }

    @Test
    fun cameraPhotoBecomesThePlantLogo() {
        val activity = Robolectric.buildActivity(AddSationActivity::class.java).setup().get()
        // Tapping the logo opens a sheet whose camera entry starts ACTION_IMAGE_CAPTURE for a
        // result.
        activity.findViewById<android.view.View>(R.id.add_plant_logo).performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.image_from_camera).performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        val output = started.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // The output uri must come from the app's own provider authority.
        assertEquals("com.calverex.provider", output.authority)
        // The camera app writes its photo to the file behind the provider's uri.
        assertEquals("/plant_logo/dn_head.jpg", output.path)
        // Does the camera's part: an 8 by 8 red PNG is written to dn_head.jpg in filesDir, the
        // file behind the uri path /plant_logo/dn_head.jpg.
        java.io.File(activity.filesDir, "dn_head.jpg").outputStream().use {
            val photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            photo.eraseColor(android.graphics.Color.RED)
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // RESULT_OK with no data intent, which is how a camera that wrote to EXTRA_OUTPUT returns.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        activity.findViewById<EditText>(R.id.addstation_accountEditText).setText("Carport")
        activity.findViewById<EditText>(R.id.add_plant_electrovalence).setText("0.2")
        save(activity)
        assertEquals(activity.getString(R.string.str_success), ShadowToast.getTextOfLatestToast())
        val carport = CloudSession.plants().rows.single { it.powerName == "Carport" }
        // The saved avatar is a server path starting with "profile/", which shows the photo was
        // uploaded.
        assertTrue(carport.avatar.startsWith("profile/"))
        // The plant's form shows the uploaded logo, loaded from the server.
        PlantManage.savePlantBean(carport)
        // The "type" extra "edit" opens the form on the plant stored by savePlantBean.
        val edit = Robolectric.buildActivity(AddSationActivity::class.java, Intent(activity, AddSationActivity::class.java).putExtra("type", "edit")).setup().get()
        val logo = edit.findViewById<android.widget.ImageView>(R.id.add_plant_logo)
        // The upload is the red photo, made a JPEG by the form; the placeholder is grey.
        fun logoIsRed() = (logo.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(0, 0)
            ?.let { android.graphics.Color.red(it) > 200 && android.graphics.Color.green(it) < 50 } == true
        // The logo loads asynchronously, so it is polled until the top-left pixel is strongly red
        // (red above 200, green below 50), which the grey placeholder does not reach.
        CloudSession.waitFor { logoIsRed() }
        assertTrue(logoIsRed())
    }

    @Test
    fun missingPriceIsAskedForAndNothingIsSent() {
        val activity = Robolectric.buildActivity(AddSationActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.addstation_accountEditText).setText("Shed")
        save(activity)
        // Only the name is filled, so the price check stops the save with error_formula.
        assertEquals(activity.getString(R.string.error_formula), ShadowToast.getTextOfLatestToast())
        // The server's plant list confirms that no plant named Shed was created.
        assertTrue(CloudSession.plants().rows.none { it.powerName == "Shed" })
    }

    @Test
    fun editedPlantKeepsItsRatedPowerRegionAndCurrency() {
        // Plant "2" becomes the plant that the edit form loads.
        PlantManage.savePlantBean(CloudSession.plants().rows.first { it.powerId == "2" })
        val intent = Intent(RuntimeEnvironment.getApplication(), AddSationActivity::class.java).putExtra("type", "edit")
        val activity = Robolectric.buildActivity(AddSationActivity::class.java, intent).setup().get()
        assertEquals("Barn", activity.findViewById<EditText>(R.id.addstation_accountEditText).text.toString())
        assertEquals("Germany", activity.findViewById<TextView>(R.id.spinner66).text.toString())
        activity.findViewById<EditText>(R.id.addstation_accountEditText).setText("Big barn")
        save(activity)
        assertEquals(activity.getString(R.string.str_success), ShadowToast.getTextOfLatestToast())
        val barn = CloudSession.plants().rows.single { it.powerId == "2" }
        assertEquals("Big barn", barn.powerName)
        // Only the name changed, so continent 3, region 1, country 1, currency code 2 and rated
        // power 20 must survive the save.
        assertEquals(listOf("3", "1", "1", "2", "20"), listOf(barn.continent, barn.region, barn.country, barn.companys, barn.ratedPower))
    }

    @Test
    fun overviewShowsTheNewNameOfAnEditedPlant() {
        // The controller is kept so the root can be stopped and restarted around the edit, as when
        // a user leaves and comes back.
        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        val plants = root.get().findViewById<Spinner>(R.id.overview_plant_spinner)
        // Waits until the spinner lists the owner's two plants before the edit begins.
        CloudSession.waitFor { plants.adapter?.count == 2 }
        PlantManage.savePlantBean(CloudSession.plants().rows.first { it.powerId == "2" })
        // Stopping the root before the edit means restart().resume() later runs its return path,
        // which is expected to reload the names.
        root.pause().stop()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddSationActivity::class.java).putExtra("type", "edit")
        val edit = Robolectric.buildActivity(AddSationActivity::class.java, intent).setup().get()
        edit.findViewById<EditText>(R.id.addstation_accountEditText).setText("Big barn")
        save(edit)
        root.restart().resume()
        // Reads each spinner entry through the adapter's getView, whose view is a TextView.
        fun names() = (0 until plants.adapter.count).map { (plants.adapter.getView(it, null, plants) as TextView).text.toString() }
        CloudSession.waitFor { "Big barn" in names() }
        // The edited plant keeps its place, second after Home roof.
        assertEquals(listOf("Home roof", "Big barn"), names())
    }
}
