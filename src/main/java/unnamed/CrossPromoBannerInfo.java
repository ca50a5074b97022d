/*
 * Immutable value for one cross-promotion banner entry, holding product, app id, optional paid app
 * id, content and priority. Equality, hashing and the string form all use every field.
 */
package unnamed;

public final class CrossPromoBannerInfo {
    public final String product;
    public final String appId;
    public final String paidAppId;
    public final CrossPromoBannerContent content;
    public final int priority;

    public CrossPromoBannerInfo(String str, String str2, String str3, CrossPromoBannerContent content, int i) {
        // These getClass calls act as null checks. A null product, appId or content throws
        // NullPointerException here, while paidAppId may be null.
        str.getClass();
        str2.getClass();
        content.getClass();
        this.product = str;
        this.appId = str2;
        this.paidAppId = str3;
        this.content = content;
        this.priority = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CrossPromoBannerInfo) {
                CrossPromoBannerInfo crossPromoBannerInfo = (CrossPromoBannerInfo) obj;
                // Every field takes part in equality. paidAppId, the only nullable one, goes
                // through n22.a instead of equals.
                if (this.product.equals(crossPromoBannerInfo.product) && this.appId.equals(crossPromoBannerInfo.appId) && n22.a(this.paidAppId, crossPromoBannerInfo.paidAppId) && this.content.equals(crossPromoBannerInfo.content) && this.priority == crossPromoBannerInfo.priority) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combineHash = MiscUtils2.combineHash(this.product.hashCode() * 31, 31, this.appId);
        String str = this.paidAppId;
        // A null paidAppId contributes 0 in place of its hash. Each field is folded in with a
        // multiply-by-31 step, and priority is added last.
        int i = (combineHash + (str == null ? 0 : str.hashCode())) * 31;
        return (this.content.hashCode() + i) * 31 + this.priority;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CrossPromoBannerInfo(product=");
        String str = this.product;
        sb.append(str);
        sb.append(", appId=");
        String str2 = this.appId;
        sb.append(str2);
        sb.append(", paidAppId=");
        String str3 = this.paidAppId;
        sb.append(str3);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", priority=");
        // StringBuilderUtils.finish receives the priority and the closing parenthesis to complete
        // the text.
        return StringBuilderUtils.finish(sb, this.priority, ")");
    }
}
