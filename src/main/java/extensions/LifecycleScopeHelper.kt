/*
 * Lets Java callers make a Kotlin Lazy whose initializer runs once, on first access.
 */
package extensions

object LifecycleScopeHelper {
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
