/*
 * Takes a phone number and hands only its digits to presenter.next. onCreate finds the toolbar,
 * field and button by id, formats the field as it is typed and checks the digit count when next is
 * pressed.
 */
package ru.aldera.hivetaxidriverapp.ribs.qiwiphone

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import qiwiphone.QiwiPhonePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.SimpleRootBinding

/**
 * The QIWI top-up's phone: next opens the amount screen for it.
 */
@SuppressLint("ViewConstructor")
class QiwiPhoneView(binding: SimpleRootBinding, presenter: QiwiPhonePresenter, context: Context) :
    BaseFrameLayout<SimpleRootBinding, QiwiPhonePresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<Toolbar>(R.id.qiwi_phone_toolbar).run {
            setTitleRes(R.string.qiwi_phone_title)
            actionListener = ViewActionListener(this@QiwiPhoneView, 22)
        }
        val phone = findViewById<EditText>(R.id.qiwi_phone_edit)
        // The watcher inserts separators by the device locale's rules as the user types, which is
        // why the click handler keeps digits only.
        phone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        findViewById<Button>(R.id.qiwi_phone_next).setOnClickListener {
            val digits = phone.text.filter { it.isDigit() }.toString()
            // "(999) 123-45" leaves 8 digits and is refused; 10 or more digits go on unchanged,
            // with no upper limit.
            if (digits.length < 10) {
                Toast.makeText(context, R.string.qiwi_phone_wrong, Toast.LENGTH_LONG).show()
            } else {
                presenter.next(digits)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
