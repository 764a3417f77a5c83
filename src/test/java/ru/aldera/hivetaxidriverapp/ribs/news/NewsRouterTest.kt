/*
 * Builds the news screen by hand, with no activity. Rows are inserted into table_news, a
 * NewsPresenter loads them, and a NewsRouter is pushed into a bare FrameLayout. That layout is
 * measured and laid out at 480 by 800 so its list has child rows. The After step clears the stack
 * and the container, because Navigation holds both statically.
 */
package ru.aldera.hivetaxidriverapp.ribs.news

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.contracts.Wrappable
import database.DatabaseHolder
import kotlinx.coroutines.runBlocking
import me.yugtaxi.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import s6.NewsPresenter

@RunWith(RobolectricTestRunner::class)
class NewsRouterTest {
    @After
    fun clearStack() {
        Navigation.updateStack.clear()
        Navigation.mContainer = null
    }

    @Test
    fun showsTheNewsRowsMarksThemReadAndBackClosesIt() {
        val holder = DatabaseHolder(App.instance)
        holder.writableDatabase.run {
            // Row 1 is already read and row 2 is new. The list is expected to show Fuel then Old,
            // and after loading the query below expects no unread row left.
            execSQL("INSERT INTO table_news (_id, is_new_news, title, text) VALUES (1, 0, 'Old', 'Read before'), (2, 1, 'Fuel', 'Prices drop')")
            close()
        }
        val presenter = NewsPresenter(holder)
        val router = NewsRouter(object : Wrappable {
            override fun getResult() = presenter
        })
        // The presenter and router point at each other: the router gets its presenter through the
        // Wrappable, and the presenter needs the router set here.
        presenter.router = router
        runBlocking { presenter.loadNews() }

        val container = FrameLayout(App.instance)
        Navigation.mContainer = container
        Navigation.push(router, false)
        // Idling the main looper lets the push attach the view before it is measured and laid out.
        shadowOf(Looper.getMainLooper()).idle()
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 480, 800)

        val list = router.view!!.binding.rvNews
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Fuel", "Old"), rows.map { it.findViewById<TextView>(R.id.tv_news_title).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.tv_news_new).visibility })
        holder.readableDatabase.rawQuery("SELECT * FROM table_news where is_new_news=1", null).use {
            assertEquals(0, it.count)
        }

        // Back is consumed and pops the router, which detaches its view and leaves both the stack
        // and the container empty.
        assertTrue(router.onBackPressed())
        assertTrue(Navigation.updateStack.isEmpty() && container.childCount == 0 && router.view == null)
    }
}
