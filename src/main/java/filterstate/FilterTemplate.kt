package filterstate

/**
 * An orders filter template: its name and the distance, cost and payment type it filters by, each
 * with the flag that turns it on; isActive marks the template in use.
 */
data class FilterTemplate(
    val id: Long,
    val name: String?,
    val isActive: Boolean,
    val hasDistance: Boolean,
    val distance: Int,
    val hasCost: Boolean,
    val cost: Double,
    val hasPaymentType: Boolean,
    val paymentType: String?,
) {
    companion object {
        /**
         * A copy of state with the given values; each set bit of mask (bit 1 the name ... bit 8 the
         * payment type) keeps the state's own value instead.
         */
        @JvmStatic
        fun copy(
            state: FilterTemplate, name: String?, isActive: Boolean, hasDistance: Boolean, distance: Int,
            hasCost: Boolean, cost: Double, hasPaymentType: Boolean, paymentType: String?, mask: Int,
        ) = state.copy(
            name = if (mask and 2 != 0) state.name else name,
            isActive = if (mask and 4 != 0) state.isActive else isActive,
            hasDistance = if (mask and 8 != 0) state.hasDistance else hasDistance,
            distance = if (mask and 16 != 0) state.distance else distance,
            hasCost = if (mask and 32 != 0) state.hasCost else hasCost,
            cost = if (mask and 64 != 0) state.cost else cost,
            hasPaymentType = if (mask and 128 != 0) state.hasPaymentType else hasPaymentType,
            paymentType = if (mask and 256 != 0) state.paymentType else paymentType,
        )
    }
}
