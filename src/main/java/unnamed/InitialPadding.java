/*
 * Holds four immutable padding sides, with value equality that compares left, top, right and
 * bottom in that order and stops at the first difference.
 */
package unnamed;

public final class InitialPadding {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialPadding)) {
            return false;
        }
        InitialPadding initialPadding = (InitialPadding) obj;
        if (this.left != initialPadding.left) {
            return false;
        }
        if (this.top != initialPadding.top) {
            return false;
        }
        if (this.right != initialPadding.right) {
            return false;
        }
        return this.bottom == initialPadding.bottom;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 hash; e.g. (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return TextBuilders.begin("InitialPadding(left=", left, ", top=", ", right=", top).append(right).append(", bottom=").append(bottom)
                .append(")").toString();
    }
}
