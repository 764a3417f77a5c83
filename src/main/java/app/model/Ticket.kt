/*
 * Immutable ticket record whose id is also handed to TimestampedItem. It defines value equality
 * and hashing over all seven fields, so two tickets with the same data compare equal.
 */
package app.model

class Ticket(
    val id: Long,
    val clientId: Long,
    val origin: String,
    val destination: String,
    val time: String?,
    val cost: String,
    val tags: Tags?,
) : TimestampedItem(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Ticket) {
            return false
        }

        // Each field mismatch ORs true into the chain, and the final not() turns that into
        // equality. The result is true only when all seven fields match; the null-safe != compares
        // the nullable time and tags.
        return false
                .or(id != other.id)
                .or(clientId != other.clientId)
                .or(origin != other.origin)
                .or(destination != other.destination)
                .or(time != other.time)
                .or(cost != other.cost)
                .or(tags != other.tags)
                .not()
    }

    override fun hashCode(): Int {
        // The fields are folded with multiplier 31 in the same order that equals checks them. The
        // nullable time and tags hash to 0 when null, via Kotlin's Any?.hashCode().
        var result = 31 * id.hashCode() + clientId.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + tags.hashCode()

        return result
    }

    override fun toString(): String {
        return "Ticket(id=$id, clientId=$clientId, " +
                "origin=$origin, destination=$destination, " +
                "time=$time, cost=$cost, tags=$tags)"
    }
}
