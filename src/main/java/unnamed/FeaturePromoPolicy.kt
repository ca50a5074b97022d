package unnamed

/** When a feature's education screen and promo are shown. */
interface FeaturePromoPolicy {
    val isAbTestEnabled: Boolean
    val feature: Feature
    val isStudyActive: Boolean

    fun markEducationShown()
    fun markPromoShown()
    fun shouldDisplayEducation(): Boolean
    fun shouldDisplayPromo(): Boolean

    enum class Feature { CAMERA }
}
