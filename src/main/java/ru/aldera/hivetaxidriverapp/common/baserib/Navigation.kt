package ru.aldera.hivetaxidriverapp.common.baserib

import android.content.Context
import android.view.ViewGroup
import app.contracts.Router
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import w9.DialogController

/**
 * The stack of routers. A view router's view is shown in the main activity's screens container
 * while the router is on the stack.
 */
object Navigation {
    @JvmField
    val updateStack: MutableList<Router> = ArrayList()

    var main: MainActivity? = null
    val mainActivity: MainActivity? get() = main
    val activity: MainActivity? get() = main

    var mContainer: ViewGroup? = null

    @JvmStatic
    fun context(): Context = main ?: App.instance

    @JvmStatic
    fun getContext(): Context = context()

    @JvmStatic
    fun requireContext(): Context = context()

    @JvmStatic
    fun currentContext(): Context = context()

    @JvmStatic
    fun findRouter(tag: String): Router? = updateStack.lastOrNull { it.tag == tag }

    @JvmStatic
    fun findByTag(tag: String): Router? = findRouter(tag)

    @JvmStatic
    fun hasRouter(tag: String): Boolean = findRouter(tag) != null

    @JvmStatic
    fun containsRib(tag: String): Boolean = hasRouter(tag)

    @JvmStatic
    fun isCurrent(tag: String): Boolean = updateStack.lastOrNull()?.tag == tag

    /**
     * Puts the router on top; a view router's view is built and shown at once when the container
     * is there, otherwise when MainActivity attaches the stack.
     */
    @JvmStatic
    fun push(router: Router, animated: Boolean) {
        updateStack.add(router)
        val container = mContainer ?: return
        if (router is BaseViewRouter<*, *, *, *>) {
            router.attach(container)
            router.viewNode?.attachToView()
        }
    }

    @JvmStatic
    fun navigate(router: Router, animated: Boolean) = push(router, animated)

    @JvmStatic
    fun navigateTo(router: Router, animated: Boolean) = push(router, animated)

    @JvmStatic
    fun open(router: Router, animated: Boolean) = push(router, animated)

    @JvmStatic
    fun openRouter(router: Router, animated: Boolean) = push(router, animated)

    @JvmStatic
    fun attach(router: Router, animated: Boolean) = push(router, animated)

    /**
     * Takes the router off the stack; its view leaves the container and is destroyed, and its
     * presenter ends what it started, unless a screen still on the stack shows it too.
     */
    @JvmStatic
    fun pop(router: Router, isOnBackPressed: Boolean) {
        if (updateStack.remove(router) && router is BaseViewRouter<*, *, *, *>) {
            router.detachView()
            val presenter = router.presenter()
            if (updateStack.none { it is BaseViewRouter<*, *, *, *> && it.presenter() === presenter }) {
                (presenter as? DialogController)?.onCleared()
            }
        }
    }

    @JvmStatic
    fun close(router: Router, isOnBackPressed: Boolean) = pop(router, isOnBackPressed)

    @JvmStatic
    fun closeRouter(router: Router, isOnBackPressed: Boolean) = pop(router, isOnBackPressed)

    @JvmStatic
    fun navigateBack(router: Router, isOnBackPressed: Boolean) = pop(router, isOnBackPressed)

    @JvmStatic
    fun detach(router: Router, isOnBackPressed: Boolean) = pop(router, isOnBackPressed)

    @JvmStatic
    fun destroyRouter(router: Router) = pop(router, false)

    @JvmStatic
    fun removeByTag(tag: String) {
        findRouter(tag)?.let { pop(it, false) }
    }

    @JvmStatic
    fun close(tag: String) = removeByTag(tag)

    /**
     * Pops every router above the one with this tag.
     */
    @JvmStatic
    fun popTo(tag: String) {
        val target = findRouter(tag) ?: return
        while (updateStack.last() !== target) {
            pop(updateStack.last(), false)
        }
    }

    @JvmStatic
    fun backTo(tag: String) = popTo(tag)
}
