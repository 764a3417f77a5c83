/*
 * Immutable value holding three boolean flags. Equality, hashing and the text form are all derived
 * from those three flags only.
 */
package app.model2;

public final class DriverTags {
    public final boolean isPassenger;
    public final boolean isCargo;
    public final boolean isPackage;

    public DriverTags(boolean isPassenger, boolean isCargo, boolean isPackage) {
        this.isPassenger = isPassenger;
        this.isCargo = isCargo;
        this.isPackage = isPackage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null, so equals(null) returns false without a cast.
        if (!(obj instanceof DriverTags)) return false;
        DriverTags tags = (DriverTags) obj;
        if (this.isPassenger != tags.isPassenger) return false;
        if (this.isCargo != tags.isCargo) return false;
        return this.isPackage == tags.isPackage;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1231 for true and 1237 for false, and the results are folded with
        // multiplier 31. With all three true this gives (1231*31+1231)*31+1231 = 1222383.
        int i1 = isPassenger ? 1231 : 1237;
        i1 = i1 * 31;
        int i2 = isCargo ? 1231 : 1237;
        i1 = i1 + i2;
        i1 = i1 * 31;
        int i3 = isPackage ? 1231 : 1237;
        return i1 + i3;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Tags(isPassenger=").append(isPassenger).append(", isCargo=")
                .append(isCargo).append(", isPackage=").append(isPackage).append(")").toString();
    }
}
