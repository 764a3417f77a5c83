/*
 * Hosts the money screen as a Compose view inside a BaseFrameLayout. It also starts watching state
 * in the view's coroutine scope through MoneyStateObserver. The UI itself comes from
 * MoneyScreenContent, which gets this view as its argument.
 */
package ru.aldera.hivetaxidriverapp.ribs.money

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import g6.MoneyScreenContent
import view.binding.SimpleRootBinding
import m6.MoneyPresenter
import m6.MoneyStateObserver
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import app.contracts.Holder
import kotlinx.coroutines.launch

/**
 * The ViewConstructor lint is suppressed because the constructor takes a binding, a holder and a
 * context instead of the standard view constructor arguments.
 */
@SuppressLint("ViewConstructor")
class MoneyView(
		binding: ViewBinding,
		holder: Holder,
		context: Context
): BaseFrameLayout<SimpleRootBinding, MoneyPresenter>(
		binding,
		holder,
		context
) {

		override fun observeState() {
				// Launches with the default context and start mode
				viewScope().launch(block = MoneyStateObserver(this, null))
		}

		override fun onCreate() {
				super.onCreate()

						// super.onCreate() runs first. The ComposeView is then added as a child of
						// this layout, and its content is rendered by MoneyScreenContent with this
						// view passed in.
						addView(ComposeView(context).apply {
								setContent {
										MoneyScreenContent(this@MoneyView)
								}
						})
		}
}
