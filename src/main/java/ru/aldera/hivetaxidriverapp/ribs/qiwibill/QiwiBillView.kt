/*
 * Reads an amount and asks the presenter to send it, for the phone in presenter.phone that the
 * toolbar title shows. onCreate binds the views, then collects presenter.errors in viewScope() and
 * shows a long toast for each error; onClickSend checks the amount before anything is sent.
 */
package ru.aldera.hivetaxidriverapp.ribs.qiwibill

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import app.builder.QiwiBillPresenter
import app.transfer.money.ViewActionListener
import butterknife.ButterKnife
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.SimpleRootBinding

/**
 * The QIWI top-up's amount: send asks the server for a bill to the chosen phone.
 */
@SuppressLint("ViewConstructor")
class QiwiBillView(binding: SimpleRootBinding, presenter: QiwiBillPresenter, context: Context) :
    BaseFrameLayout<SimpleRootBinding, QiwiBillPresenter>(binding, presenter, context) {

    lateinit var amountEditCost: EditText

    lateinit var toolbar: Toolbar

    override fun onCreate() {
        super.onCreate()
        ButterKnife.bind(this)
        toolbar.setTitleText(context.getString(R.string.qiwi_bill_title, presenter.phone))
        toolbar.actionListener = ViewActionListener(this, 21)
        viewScope().launch {
            presenter.errors.collect {
                Toast.makeText(context, R.string.qiwi_bill_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun onClickSend() {
        // Trimmed text " 150.5 " gives 150.5, while empty text, "abc" or "1,5" give null; "0" or
        // "-3" parse but are refused below, so send only gets positive values.
        val amount = amountEditCost.text.toString().trim().toDoubleOrNull()
        if (amount == null || amount <= 0.0) {
            Toast.makeText(context, R.string.summ_empty, Toast.LENGTH_LONG).show()
            return
        }
        presenter.send(amount)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
