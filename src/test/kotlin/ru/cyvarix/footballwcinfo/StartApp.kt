package ru.cyvarix.footballwcinfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app under Robolectric, its host here, with the stand-in data
 * server on stubs/sample-data.json. It lets the splash pass, prints the texts on the screen and
 * saves a screenshot (the screenshot.path property, shot.png by default). Not part of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    /**
     * Only visible views count, and a hidden group hides all its children. Blank texts are
     * dropped, so the printout lists what a reader sees.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun start() {
        serveFile(File("stubs/sample-data.json"))
        val activity = launch()
        // Wait for a screen to be shown, because screen()!! below throws while it is null.
        idleUntil("the first screen") { activity.screen() != null }
        val root = activity.window.decorView
        println("Screen: " + activity.screen()!!.javaClass.simpleName)
        texts(root).forEach { println("  $it") }

        // The decor view must be laid out by now. A zero width or height makes createBitmap throw.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File(System.getProperty("screenshot.path") ?: "shot.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
