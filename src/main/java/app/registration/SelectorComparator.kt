/*
 * Orders elements of one kind, picked by the fixed selector, for sorting calls that take a
 * Comparator. compare switches on the selector three times. The first two switches cast both
 * arguments to the selected type, so an element of any other type throws ClassCastException before
 * any field is read. The third switch picks the field to compare and the direction.
 */
package app.registration

import plans.NamedItem
import orders.OrderItem

import java.util.Locale

import ru.aldera.hivetaxidriverapp.data.network.rest.connection.Url
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.RegNumMask
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError

/**
 * Shared comparator; [selector] picks which element type is compared and how.
 */
class SelectorComparator(val selector: Int) : Comparator<Any> {

    override fun compare(obj: Any, obj2: Any): Int {
        val valueOf: Any
        val valueOf2: Any

        // Selectors 2 to 5, 7, 8 and above 0xD fall through to ServerError.
        when (selector) {
            0 -> valueOf = obj as Url
            1 -> valueOf = obj as RegNumMask
            0x6 -> valueOf = obj as Double
            0x9 -> valueOf = obj as NamedItem
            0xA, 0xB, 0xC, 0xD -> valueOf = obj as OrderItem
            else -> valueOf = obj as ServerError
        }
        when (selector) {
            0 -> valueOf2 = obj2 as Url
            1 -> valueOf2 = obj2 as RegNumMask
            0x6 -> valueOf2 = obj2 as Double
            0x9 -> valueOf2 = obj2 as NamedItem
            0xA, 0xB, 0xC, 0xD -> valueOf2 = obj2 as OrderItem
            else -> valueOf2 = obj2 as ServerError
        }
        when (selector) {
            // A higher prio sorts first; equal ones compare equal.
            0 -> return (valueOf2 as Url).prio.compareTo((valueOf as Url).prio)
            1 -> return (valueOf as RegNumMask).maskName.compareTo((valueOf2 as RegNumMask).maskName)
            // Uses Double's natural order, where NaN equals itself and sorts above every other
            // value, and -0.0 sorts before 0.0.
            0x6 -> return (valueOf as Double).compareTo(valueOf2 as Double)
            0x9 -> {
                // Lowercasing with Locale.ROOT makes the order ignore case in the same way
                // whatever the device's default locale is.
                val name = (valueOf as NamedItem).name.lowercase(Locale.ROOT)
                val name2 = (valueOf2 as NamedItem).name.lowercase(Locale.ROOT)
                return name.compareTo(name2)
            }
            // Sorts in descending order by time: with times 5 and 3, 3.compareTo(5) is negative,
            // so the item holding 5 comes first.
            0xA -> {
                // Reversed: the second item's time is compared with the first one's
                val time = (valueOf2 as OrderItem).time
                if (time != null) {
                    return time.compareTo((valueOf as OrderItem).time)
                    }
                return -1
            }
            // Sorts in ascending order by time, because the first item's time is the receiver.
            0xB -> {
                val time = (valueOf as OrderItem).time
                if (time != null) {
                    return time.compareTo((valueOf2 as OrderItem).time)
                    }
                return -1
            }
            // Same as selector 0xB, but it compares extraTime.
            0xC -> {
                val extraTime = (valueOf as OrderItem).extraTime
                if (extraTime != null) {
                    return extraTime.compareTo((valueOf2 as OrderItem).extraTime)
                    }
                return -1
            }
            // Same as selector 0xB, but it compares altTime.
            0xD -> {
                val altTime = (valueOf as OrderItem).altTime
                if (altTime != null) {
                    return altTime.compareTo((valueOf2 as OrderItem).altTime)
                    }
                return -1
            }
            else -> {
                val time2 = (valueOf2 as ServerError).time
                val time1 = (valueOf as ServerError).time
                // Sorts in descending order by time: time1=5 and time2=3 give -1, so the first
                // error comes ahead. The result is built from comparisons, not by subtracting, so
                // it cannot overflow.
                return if (time1 == time2) {
                    0
                } else {
                    if (time1 > time2) -1 else 1
                }
            }
        }
    }
}
