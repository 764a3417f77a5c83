package app.cars

import app.cars.item.CarItem
import app.contracts.Holder
import app.data.DriverData
import app.dialog.DialogController
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.cars.CarsRouter

class CarListModel(
  val source: DriverData,
) : DialogController(), Holder {

  val carItems = source.cars().map { car ->
    val name = "${car.brandName} ${car.modelName}"
    // An empty regnum stays empty. Example: "A123BC77" becomes "A 123 BC 77".
    val regnum = car.regnum.toCharArray().let { charArray ->
      val sb = StringBuilder(car.regnum.take(1))
      var flag: Boolean = charArray.firstOrNull()?.isDigit() == true
      // Separate runs of digits and letters with a space.
      for (i in 1 until charArray.size) {
        val flag1 = charArray[i].isDigit()
        if (flag != flag1) {
          sb.append(" ")
          flag = flag1
        }
        sb.append(charArray[i])
      }
      sb.toString()
    }
    CarItem(car.id, name, regnum)
  }

  // The picked car goes to the driver's data and the sheet closes.
  fun selectCar(item: CarItem) {
    source.select(source.cars().first { it.id == item.id })
    Navigation.close(router as CarsRouter, true)
  }
}
