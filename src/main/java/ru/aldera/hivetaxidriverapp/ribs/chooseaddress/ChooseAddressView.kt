/*
 * Runs the address chooser screen. On creation the toolbar and the search field get their
 * listeners. Each list that the presenter's addresses emit replaces the results with one tappable
 * text row per address, and tapping a row passes that address to the presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.chooseaddress

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import app.chooseaddress.ChooseAddressInteractor
import app.chooseaddress.SearchState
import app.inputmask.InputTextWatcher
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.ViewChooseAddressBinding
import viewutils.observe

/**
 * Address search: each change of the typed text asks the dispatch server for matching addresses;
 * tapping one found picks it.
 */
@SuppressLint("ViewConstructor")
class ChooseAddressView(binding: ViewChooseAddressBinding, presenter: ChooseAddressInteractor, context: Context) :
    BaseFrameLayout<ViewChooseAddressBinding, ChooseAddressInteractor>(binding, presenter, context) {

    var isSearching = false
    val searchState = SearchState()

    override fun onCreate() {
        binding.toolbar.setTitleRes(R.string.choose_address_title)
        binding.toolbar.actionListener = ViewActionListener(this, 1)
        binding.etSearch.addTextChangedListener(InputTextWatcher(this, binding, 1))
        observe(presenter.addresses) { addresses ->
            binding.results.removeAllViews()
            addresses.forEach { address ->
                val row = TextView(context)
                // The formatted text is shown when the address has one; otherwise the address
                // builds its own string.
                row.text = address.formatted ?: address.getString(true)
                // These padding values are raw pixels.
                row.setPadding(32, 24, 32, 24)
                row.setOnClickListener { presenter.choose(address) }
                binding.results.addView(row)
            }
        }
    }

    /**
     * Cancels through the presenter, the same way the router's back handling does.
     */
    fun onBackClicked() = presenter.cancel()

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
