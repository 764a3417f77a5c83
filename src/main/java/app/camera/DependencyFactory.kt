/*
 * Builds controllers and repositories for dependency injection. Each instance keeps up to four
 * providers plus a kind, and get() reads the providers that kind assigns roles to, casts their
 * values and constructs a new object on every call. The secondary constructors fix the kind and
 * move their arguments into the primary slots, so the meaning of module, argProvider, dataProvider
 * and holder changes per kind. A provider put in the wrong slot fails with a ClassCastException
 * only when get() runs.
 */
package app.camera

import android.content.Context

import app.auth.AuthStorage
import app.config.ConfigProvider
import app.db.DbHelper
import app.driver.Config
import app.driver.OrderManager
import app.driverstate.DriverStateController
import app.filter.OrderFilterController
import app.money.TransactionsRepository
import app.orderlist.OnFilterStateListener
import app.orders.OrderModule
import app.orderstate.OrderStateController
import app.repository.DriverRepository
import app.screens.ScreenModule
import app.timepicker.TimePickerCallback
import app.timepicker.TimePickerController

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import javax.inject.Provider

import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

import ru.aldera.hivetaxidriverapp.data.network.ApiProvider
import ru.aldera.hivetaxidriverapp.data.network.rest.money.MoneyApi
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

// One factory class serves several bindings; kind selects which object get() builds.
class DependencyFactory(
    private val module: Any?,
    private val argProvider: Provider<*>,
    private val dataProvider: Provider<*>,
    private val holder: Provider<*>,
    private val kind: Int
) : Factory<Any> {

    /**
     * Kind 0, the camera controller: holder supplies the callback, argProvider the photo type and
     * dataProvider the context.
     */
    constructor(module: ScreenModule, holder: InstanceFactory<*>, argProvider: Provider<*>, dataProvider: Provider<*>) : this(
        module,
        argProvider,
        dataProvider,
        holder,
        0
    )

    /**
     * Kind 3: holder supplies the order id, argProvider the order manager and dataProvider the
     * bus; the module is kept but not read by get().
     */
    constructor(module: OrderModule, holder: InstanceFactory<*>, argProvider: Provider<*>, dataProvider: Provider<*>) : this(
        module,
        argProvider,
        dataProvider,
        holder,
        3
    )

    /**
     * Kind 5: the api provider takes the module slot, which is why get() reads it from there; the
     * module argument itself is not stored.
     */
    constructor(
        module: OrderModule,
        holder: InstanceFactory<*>,
        argProvider: Provider<*>,
        dataProvider: Provider<*>,
        apiProvider: Provider<*>
    ) : this(
        apiProvider,
        argProvider,
        dataProvider,
        holder,
        5
    )

    /**
     * Kind 2: the end date takes the module slot while holder supplies the start date.
     */
    constructor(
        module: OrderModule,
        holder: InstanceFactory<*>,
        endDate: InstanceFactory<*>,
        argProvider: Provider<*>,
        dataProvider: Provider<*>
    ) : this(
        endDate,
        argProvider,
        dataProvider,
        holder,
        2
    )

    override fun get(): Any {
        return when (kind) {
            0 -> {
                // A photo type of 6 later makes the camera binder choose the front camera.
                val photoType = argProvider.get() as Byte
                val callback = (holder as InstanceFactory<*>).get() as CameraCallback
                val context = dataProvider.get() as Context
                // The photo storage is wrapped in lazy, so PhotoStorage is only created when its
                // value is first read.
                CameraController(
                    photoType,
                    lazy(ViewSupplier(context, 0)),
                    callback
                )
            }
            1 -> {
                // Text and time may be null and are passed on as they are.
                val text = argProvider.get() as String?
                val time = dataProvider.get() as LocalTime?
                val callback = (holder as InstanceFactory<*>).get() as TimePickerCallback
                TimePickerController(text, time, callback)
            }
            2 -> {
                val startDate = (holder as InstanceFactory<*>).get() as LocalDateTime
                val endDate = (module as InstanceFactory<*>).get() as LocalDateTime
                val config = argProvider.get() as ConfigProvider
                val moneyApi = dataProvider.get() as MoneyApi
                TransactionsRepository(startDate, endDate, config, moneyApi)
            }
            3 -> {
                val id = (holder as InstanceFactory<*>).get() as Long
                val driverData = argProvider.get() as OrderManager
                val bus = dataProvider.get() as HiveBus
                OrderStateController(id, driverData, bus)
            }
            4 -> {
                val driverData = argProvider.get() as OrderManager
                val config = dataProvider.get() as ConfigProvider
                // Here holder is read through the plain Provider interface, without the
                // InstanceFactory cast the other kinds use.
                val bus = holder.get() as HiveBus
                DriverStateController(driverData, config, bus)
            }
            5 -> {
                val context = (holder as InstanceFactory<*>).get() as Context
                val driverData = argProvider.get() as OrderManager
                val dbHelper = dataProvider.get() as DbHelper
                val apiProvider = (module as Provider<*>).get() as ApiProvider
                DriverRepository(AuthStorage(context), driverData)
            }
            else -> {
                // Any kind not matched above, such as 6, builds the order filter controller.
                val settingsDriver = argProvider.get() as Config
                val config = dataProvider.get() as ConfigProvider
                val listener = (holder as InstanceFactory<*>).get() as OnFilterStateListener
                OrderFilterController(settingsDriver, config, listener)
            }
        }
    }
}
