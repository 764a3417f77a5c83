/*
 * An immutable value object holding three service-type flags. It compares field by field and has a
 * matching hash and a readable string form.
 */
package app.model;

public final class Tags {
    public final boolean isPassenger;
    public final boolean isCargo;
    public final boolean isPackage;

    public Tags(boolean isPassenger, boolean isCargo, boolean isPackage) {
        this.isPassenger = isPassenger;
        this.isCargo = isCargo;
        this.isPackage = isPackage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Tags)) {
            return false;
        }
        Tags serviceTags = (Tags) obj;
        return this.isPassenger == serviceTags.isPassenger && this.isCargo == serviceTags.isCargo && this.isPackage == serviceTags.isPackage;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1231 for true and 1237 for false, the same constants Boolean.hashCode
        // uses, and the results are folded with 31. For example, all three flags true gives
        // ((1231*31 + 1231)*31) + 1231 = 1222383.
        int i = 1231;
        int i2 = (this.isPassenger ? 1231 : 1237) * 31;
        int i3 = this.isCargo ? 1231 : 1237;
        // i starts at the value for true and changes only when isPackage is false.
        if (!this.isPackage) {
            i = 1237;
        }
        return ((i2 + i3) * 31) + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Tags(isPassenger=");
        sb.append(this.isPassenger);
        sb.append(", isCargo=");
        sb.append(this.isCargo);
        sb.append(", isPackage=");
        sb.append(this.isPackage);
        sb.append(")");
        return sb.toString();
    }
}
