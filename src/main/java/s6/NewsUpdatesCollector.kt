package s6

import kotlinx.coroutines.flow.FlowCollector
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.NewsBinding
import kotlin.coroutines.Continuation

/**
 * Redraws the news list each time the presenter's messages change.
 */
class NewsUpdatesCollector(private val view: BaseFrameLayout<NewsBinding, *>, completion: Continuation<*>?) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        view.binding.rvNews.adapter?.notifyDataSetChanged()
    }
}
