package ru.aldera.hivetaxidriverapp.common.baserib

import app.contracts.Router

object Navigation {
    @JvmField
    val updateStack: MutableList<Router> = ArrayList()

    @JvmStatic
    fun findRouter(tag: String): Router? = updateStack.lastOrNull { it.tag == tag }

    @JvmStatic
    fun destroyRouter(router: Router) {
        updateStack.remove(router)
    }
}
