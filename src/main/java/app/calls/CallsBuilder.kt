package app.calls

import app.contracts.RibComponent

/**
 * Builds the calls screen's component, with its arguments bound first.
 */
interface CallsBuilder {
    fun componentBuilder(): ComponentBuilder

    interface ComponentBuilder {
        fun bindArgs(args: Any?): ComponentBuilder

        fun build(): RibComponent
    }
}
