/*
 * Immutable item header pairing a long id with an active flag, with equality and hashing based on
 * both values.
 */
package app.model2;

public final class ItemHeader extends HasItemId {
    public final long itemId;
    public final boolean isActive;

    public ItemHeader(long itemId, boolean isActive) {
        this.itemId = itemId;
        this.isActive = isActive;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the argument must be an ItemHeader,
        // and its id and flag must both match.
        if (this != obj) {
            if (obj instanceof ItemHeader) {
                ItemHeader orderHeader = (ItemHeader) obj;
                if (this.itemId != orderHeader.itemId || this.isActive != orderHeader.isActive) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.itemId;
        // The 64-bit id is folded to 32 bits by xoring its halves, then multiplied by 31 and added
        // to the flag value. For example, id 5 when active gives 5*31+1231 = 1386.
        return ((int) (id ^ (id >>> 32))) * 31 + (this.isActive ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Header(itemId=");
        sb.append(this.itemId);
        sb.append(", isActive=");
        return sb.append(this.isActive).append(")").toString();
    }
}
