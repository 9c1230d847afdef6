/*
 * Drives the app end to end under Robolectric with its real manifest, assets and resources, from
 * MainActivity through the catalog, the DIY list and the step guide to the end screen. Each screen
 * is reached by a fresh chain of helpers. A tap records a started intent, and opened takes that
 * intent, checks its target class and builds the activity from it. The tests read the choices the
 * screens make back through DataRepository.get(). List rows are read only after the main looper
 * has run.
 */
package pro.sms72.handmade

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DataRepository

/** Each job of the app, from MainActivity and its taps, with the app's manifest, data and art. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Takes the next intent recorded on the application's shadow, which removes it from
     * Robolectric's queue, so each started activity is checked once; building from that same
     * intent keeps the extras the app put in it.
     */
    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.row(list: Int, i: Int): View {
        // Idling runs pending layout so the RecyclerView has bound its holders; the !! fails if
        // that position is not laid out.
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * True only when the image holds a decoded bitmap, so an empty ImageView or another drawable
     * type counts as not shown.
     */
    private fun View.shows(id: Int) = findViewById<ImageView>(id).drawable is BitmapDrawable
    /**
     * One pixel serves as a fingerprint of the step image; the bitmap must be at least 81 pixels
     * each way or getPixel throws.
     */
    private fun Activity.stepPixel() =
        (findViewById<ImageView>(R.id.nameImage).drawable as BitmapDrawable).bitmap.getPixel(80, 80)
    private fun Activity.tap(list: Int, i: Int, type: Class<out Activity>) =
        row(list, i).performClick().let { opened(type) }

    /**
     * Each helper builds on the one above, so end() walks main, catalog, diy(0) and game, and
     * opened takes every intent on the way.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun catalog() = main().apply { click(R.id.idStartButton) }.let { opened(CatalogActivity::class.java) }
    private fun diy(i: Int) = catalog().tap(R.id.catalog_rv, i, DiyActivity::class.java)
    private fun game() = diy(0).tap(R.id.diy_rv, 0, GameActivity::class.java)
    /**
     * Two nexts from step one start EndActivity, so the first guide has two steps.
     */
    private fun end() = game().apply { click(R.id.nextBtn); click(R.id.nextBtn) }.let { opened(EndActivity::class.java) }

    @Test
    fun startReadsTheAssetsAndShowsTheStartButton() {
        val main = main()
        assertTrue(RuntimeEnvironment.getApplication() is DataIntentApplication)
        // Two catalogs and three DIY items in all; langId is 0 in the default locale and 1 under
        // the ru qualifier.
        assertEquals(2, DataRepository.get().catalog!!.size)
        assertEquals(3, DataRepository.get().diy!!.size)
        assertEquals(0, DataRepository.get().langId)
        assertTrue(main.findViewById<View>(R.id.idStartButton).isShown)
    }

    @Test
    fun startButtonOpensTheCatalogList() {
        main().click(R.id.idStartButton)
        opened(CatalogActivity::class.java)
    }

    @Test
    fun catalogListShowsEachCatalogWithNameAndImage() {
        val catalog = catalog()
        assertEquals(2, catalog.findViewById<RecyclerView>(R.id.catalog_rv).adapter!!.itemCount)
        assertEquals("Paper", catalog.row(R.id.catalog_rv, 0).text(R.id.textCatalog))
        assertEquals("Wood", catalog.row(R.id.catalog_rv, 1).text(R.id.textCatalog))
        assertTrue(catalog.row(R.id.catalog_rv, 1).shows(R.id.imageCatalog))
    }

    @Test
    fun tappingACatalogOpensItsDiyItems() {
        val diy = diy(0)
        // Tapping position 0 records catalog id 1, and the list shows only 2 of the 3 items.
        assertEquals(1, DataRepository.get().catalogId)
        assertEquals(2, diy.findViewById<RecyclerView>(R.id.diy_rv).adapter!!.itemCount)
        val row = diy.row(R.id.diy_rv, 1)
        assertEquals("Paper boat", row.text(R.id.diy_name))
        assertEquals("2", row.text(R.id.diy_count_steps))
        assertTrue(row.shows(R.id.diy_image))
    }

    @Test
    fun diyListKeepsOnlyTheItemsOfTheTappedCatalog() {
        val diy = diy(1)
        // The second catalog holds the third item, so the two lists together have as many rows as
        // the DIY total.
        assertEquals(1, diy.findViewById<RecyclerView>(R.id.diy_rv).adapter!!.itemCount)
        assertEquals("Shelf", diy.row(R.id.diy_rv, 0).text(R.id.diy_name))
    }

    @Test
    fun tappingADiyItemOpensItsGuideAtStepOne() {
        val game = game()
        assertEquals(1, DataRepository.get().diyId)
        assertEquals("Paper crane", game.findViewById<TextView>(R.id.txtGameActivity).text)
        // The first step's art is compared, by one pixel, with crane1.png decoded through the same
        // helper.
        assertEquals(DataRepository.get().getDiyBitmapFromFile("crane1.png", game)!!.getPixel(80, 80),
            game.stepPixel())
        assertFalse(game.findViewById<View>(R.id.backBtn).isEnabled)
        assertTrue(game.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun nextAndBackStayWithinTheStepsAndTheLastNextEndsTheGuide() {
        val game = game()
        val first = game.stepPixel()
        game.click(R.id.nextBtn)
        assertTrue(game.findViewById<View>(R.id.backBtn).isEnabled)
        // A different pixel shows the image changed; back then restores the first pixel and
        // disables back again, and no activity starts until next is pressed on the last step.
        assertTrue(first != game.stepPixel())
        game.click(R.id.backBtn)
        assertFalse(game.findViewById<View>(R.id.backBtn).isEnabled)
        assertEquals(first, game.stepPixel())
        assertNull(shadowOf(game).nextStartedActivity)
        game.click(R.id.nextBtn)
        game.click(R.id.nextBtn)
        opened(EndActivity::class.java)
    }

    @Test
    fun endScreenShowsTheDiyImageAndHomeOpensTheStartScreen() {
        val end = end()
        // The lookup goes through the window's decor view, so the View helper searches the whole
        // screen.
        assertTrue(end.window.decorView.shows(R.id.nameDiyImage))
        end.click(R.id.homeBtn)
        opened(MainActivity::class.java)
    }

    @Test
    fun backGoesToTheScreenBefore() {
        catalog().apply { click(R.id.catalogBackBtn) }.let { opened(MainActivity::class.java) }
        catalog().apply { onBackPressed() }.let { opened(MainActivity::class.java) }
        diy(0).apply { click(R.id.diyBackBtn) }.let { opened(CatalogActivity::class.java) }
        diy(0).apply { onBackPressed() }.let { opened(CatalogActivity::class.java) }
        // Back in the guide goes straight to MainActivity and skips both lists, as it also does on
        // the end screen; on MainActivity back finishes the activity.
        game().apply { click(R.id.topgBackBtn) }.let { opened(MainActivity::class.java) }
        game().apply { onBackPressed() }.let { opened(MainActivity::class.java) }
        end().apply { onBackPressed() }.let { opened(MainActivity::class.java) }
        assertTrue(main().apply { onBackPressed() }.isFinishing)
    }

    @Test
    fun shareButtonsSendTheStoreLink() {
        for ((screen, button) in listOf(catalog() to R.id.catalogShareBtn, diy(0) to R.id.diyShareBtn,
                game() to R.id.topShareBtn)) {
            screen.click(button)
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals("text/plain", intent.type)
            assertEquals("http://play.google.com/store/apps/details?id=pro.sms72.handmade",
                intent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun eachScreenLoadsItsBanner() {
        // Each left side is built before mAdView is read, so the check holds only if the last
        // screen opened leaves its own banner in mAdView.
        assertSame(catalog().findViewById<View>(R.id.bannerMaterial), mAdView)
        assertSame(diy(0).findViewById<View>(R.id.bannerDiy), mAdView)
        assertSame(game().findViewById<View>(R.id.bannerGame), mAdView)
        assertSame(end().findViewById<View>(R.id.bannerEnd), mAdView)
    }

    @Test
    fun imageHelpersDecodeAssetsAndGiveNullForAMissingFile() {
        val app = RuntimeEnvironment.getApplication()
        // crane.png decodes 160 pixels wide, and a missing file gives null instead of throwing.
        assertEquals(160, DataRepository.get().getDiyBitmapFromFile("crane.png", app)!!.width)
        assertNotNull(DataRepository.get().getCatalogBitmapFromFile("paper.png", app))
        assertNull(DataRepository.get().getDiyBitmapFromFile("missing.png", app))
        assertNull(DataRepository.get().getCatalogBitmapFromFile("missing.png", app))
    }

    @Test
    @Config(qualifiers = "ru")
    fun aRussianLocaleShowsTheRussianNames() {
        // The ru qualifier switches the locale, so names come from the Russian data.
        assertEquals("Бумага", catalog().row(R.id.catalog_rv, 0).text(R.id.textCatalog))
        assertEquals(1, DataRepository.get().langId)
        assertEquals("Журавлик", diy(0).row(R.id.diy_rv, 0).text(R.id.diy_name))
        assertEquals("Журавлик", game().findViewById<TextView>(R.id.txtGameActivity).text)
    }
}
