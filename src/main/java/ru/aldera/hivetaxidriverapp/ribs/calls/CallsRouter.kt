package ru.aldera.hivetaxidriverapp.ribs.calls

import app.contracts.RibComponent
import app.contracts.Router

/**
 * The calls screen's place on the navigation stack, with the component it was built from.
 */
class CallsRouter(@JvmField val component: RibComponent) : Router()
