/*
 * Holds a list of items and prints it; equals returns false for every argument, itself included.
 */
package app.model

class Content(@JvmField val items: List<Any?>) {

    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun toString(): String{
        return "Content(items=$items)"
    }
}
