package s6

import android.content.ContentValues
import app.contracts.Holder
import app.contracts.Router
import database.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import w9.DialogController

/**
 * One row of table_news; isNew tells whether it was unread when the list was loaded.
 */
class NewsMessage(val id: Long, val title: String?, val text: String?, val isNew: Boolean)

/**
 * The news screen's presenter: loads the rows of table_news, newest first, and marks them read.
 */
class NewsPresenter(private val databaseHolder: DatabaseHolder) : DialogController(), Holder {
    var router: Router? = null
    val scope = MainScope()
    val messages = ArrayList<NewsMessage>()

    // Counts the loads; each new value tells the view that messages changed.
    val updates = MutableStateFlow(0)

    suspend fun loadNews() {
        val rows = withContext(Dispatchers.IO) {
            synchronized(databaseHolder) {
                val db = databaseHolder.openDatabase()
                val rows = ArrayList<NewsMessage>()
                val cursor = db.query("table_news", arrayOf("_id", "title", "text", "is_new_news"),
                    null, null, null, null, "_id DESC")
                while (cursor.moveToNext()) {
                    rows.add(NewsMessage(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1))
                }
                cursor.close()
                db.update("table_news", ContentValues().apply { put("is_new_news", 0) }, "is_new_news=?", arrayOf("1"))
                db.close()
                rows
            }
        }
        messages.clear()
        messages.addAll(rows)
        updates.value = updates.value + 1
    }
}
