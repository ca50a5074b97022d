/*
 * A settings banner that stacks a gradient, a background drawable and a glare bitmap scaled to
 * cover the view, behind an inflated icon and title. It stays visible only while the purchase
 * manager's listener reports availability. The constructor inflates the layout, sets the icon,
 * title text and click listener, and reads the attributes for gradient colors, orientation and
 * ripple color into fields without building any drawable. onSizeChanged builds the layered
 * background, the ripple, the outline and the elevation from those fields. setBackgroundColor
 * therefore must run only after the first size change. On attach, visibility is refreshed and, if
 * a lifecycle owner exists, purchase events refresh it again.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewSubscriptionSettingsItemBinding
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlin.math.roundToInt
import unnamed.BannerOutlineProvider
import unnamed.ColorCompat
import unnamed.FontLoader
import unnamed.ProductListener
import unnamed.PurchaseInfo
import unnamed.PurchaseManager
import unnamed.PurchaseResult
import unnamed.SettingsClickListener
import unnamed.findLifecycleOwner
import unnamed.resolveThemeColorStateList

class SubscriptionSettingsItem @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

  /**
   * The dp values are converted with the system display metrics through the companion extension,
   * not with this context's resources.
   */
  private val paddingDp = 7f.dpToPx
  private val elevation = 2f.dpToPx
  private val titleView: TextView
  /**
   * This is assigned only in onSizeChanged, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var backgroundDrawable: LayerDrawable
  private val viewId: Int = View.generateViewId()

  private var rippleColorList: ColorStateList =
    resolveThemeColorStateList(context, androidx.appcompat.R.attr.colorControlHighlight)

  /**
   * These are used only when neither backgroundColors nor backgroundColor is given.
   */
  private var gradientColors: IntArray = intArrayOf(Color.RED, Color.LTGRAY, Color.BLUE)
  private var gradientOrientation = GradientDrawable.Orientation.TL_BR

  init {
    // The layout is inflated without attaching it to this view, then added below with explicit
    // full-width layout params.
    val binding = ViewSubscriptionSettingsItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_subscription_settings_item, this, false))

    addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))

    val iconView = binding.imageView
    titleView = binding.titleView

    val typedArray = context.obtainStyledAttributes(
      attr,
      R.styleable.SubscriptionSettingsItem, defStyleAttr, 0
    )
    val backgroundColors = typedArray.getResourceId(R.styleable.SubscriptionSettingsItem_backgroundColors, -1)
    if (backgroundColors != -1) {
      gradientColors = typedArray.resources.getIntArray(backgroundColors)
    }
    val hasBackgroundColor = typedArray.hasValue(R.styleable.SubscriptionSettingsItem_backgroundColor)
    val backgroundColor = typedArray.getColor(R.styleable.SubscriptionSettingsItem_backgroundColor, -1)
    // Setting both attributes fails here; setting only backgroundColor yields a flat two-stop
    // gradient.
    check(!hasBackgroundColor || backgroundColors == -1) { "Specify either \"app:backgroundColors\" or \"app:backgroundColor\"." }
    if (hasBackgroundColor) {
      gradientColors = intArrayOf(backgroundColor, backgroundColor)
    }

    // The integer is an ordinal into Orientation.values(). TL_BR is the default, and a value
    // outside the enum's range throws ArrayIndexOutOfBoundsException.
    gradientOrientation = GradientDrawable.Orientation.values()[
      typedArray.getInteger(
        R.styleable.SubscriptionSettingsItem_orientationGradient,
        gradientOrientation.ordinal
      )
    ]

    iconView.setImageResource(
      if (typedArray.getBoolean(R.styleable.SubscriptionSettingsItem_darkTheme, false)) R.drawable.ic_pro_dark
      else R.drawable.ic_pro_light
    )

    val rippleColors = typedArray.getColorStateList(R.styleable.SubscriptionSettingsItem_rippleColor)
    if (rippleColors != null) {
      rippleColorList = rippleColors
    }

    // Each hasValue guard leaves the inflated layout's defaults untouched when the attribute is
    // unset.
    if (typedArray.hasValue(R.styleable.SubscriptionSettingsItem_android_textColor)) {
      val color = typedArray.getColor(R.styleable.SubscriptionSettingsItem_android_textColor, Color.WHITE)
      setTextColor(color)
    }
    if (typedArray.hasValue(R.styleable.SubscriptionSettingsItem_android_text)) {
      typedArray.getString(R.styleable.SubscriptionSettingsItem_android_text)?.let {
        setText(it)
      }
    }
    if (typedArray.hasValue(R.styleable.SubscriptionSettingsItem_android_textSize)) {
      titleView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        typedArray.getDimension(R.styleable.SubscriptionSettingsItem_android_textSize, 0f)
      )
    }
    if (typedArray.hasValue(R.styleable.SubscriptionSettingsItem_android_fontFamily)) {
      val fontResId = typedArray.getResourceId(R.styleable.SubscriptionSettingsItem_android_fontFamily, -1)
      if (fontResId != -1) {
        val typeface = FontLoader.load(context, fontResId)
        // The font is applied in bold, and checkNotNull throws if the loader returns null.
        titleView.setTypeface(checkNotNull(typeface), Typeface.BOLD)
      }
    }
    typedArray.recycle()

    setOnClickListener(SettingsClickListener(context, 1))
  }

  private fun updateVisibility() {
    // Visibility depends on isAvailable() here, not on hasSubscription().
    visibility = if (PurchaseManager.getInstance().purchaseListener.isAvailable()) VISIBLE else GONE
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    updateVisibility()

    val owner = findLifecycleOwner() ?: return

    PurchaseManager.getInstance().addSubscriber(owner, object : ProductListener {
      override fun onProductPurchased(product: Product) {
        updateVisibility()
      }

      override fun onProductStateChanged(result: PurchaseResult?, message: String?, flag: Boolean) {
      }

      override fun onProductCancelled(product: Product?) {
        updateVisibility()
      }

      override fun onProductsLoaded(products: List<PurchaseInfo>?) {
      }

      override fun onProductRefunded(product: Product?) {
        updateVisibility()
      }
    })
  }

  /**
   * Everything is rebuilt on every size change, decoding the glare resource again, and an
   * unreadable resource leaves the background as it was.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    val baseBanner = BitmapFactory.decodeResource(resources, R.drawable.subscription_settings_banner_glare) ?: return
    val baseWidth = baseBanner.width
    val baseHeight = baseBanner.height
    val width = measuredWidth
    val height = measuredHeight

    // Scale the glare so that it covers the whole view and center it
    val glareOffsetX: Float
    val glareOffsetY: Float
    val glareScale: Float
    // The aspect ratios are compared by cross-multiplying. Example: a 400×100 banner in a 200×100
    // view gives 40000 > 20000, so it scales to the height (scale 1), offsetX = (200 − 400) × 0.5
    // = −100 and offsetY = 0.
    if (baseWidth * height > width * baseHeight) {
      glareScale = height.toFloat() / baseHeight.toFloat()
      glareOffsetX = (width - glareScale * baseWidth) * 0.5f
      glareOffsetY = 0f
    } else {
      // Here the banner is relatively taller than the view, so it is scaled to the view's width
      // and centered vertically.
      glareScale = width.toFloat() / baseWidth.toFloat()
      glareOffsetX = 0f
      glareOffsetY = (height - glareScale * baseHeight) * 0.5f
    }

    val baseMatrix = Matrix()
    baseMatrix.setScale(glareScale, glareScale)
    // The offsets are rounded to whole pixels before the translation is applied.
    baseMatrix.postTranslate(glareOffsetX.roundToInt().toFloat(), glareOffsetY.roundToInt().toFloat())

    // The crop starts at the negated offset, converted to bitmap pixels. In the example that is
    // startX 100 with startWidth 200, so banner columns 100..300 are taken.
    var startX = (-glareOffsetX / glareScale).roundToInt()
    var startY = (-glareOffsetY / glareScale).roundToInt()
    val startWidth = (width / glareScale).roundToInt()
    val startHeight = (height / glareScale).roundToInt()
    // If the crop would reach the bitmap's edge, it is re-centered within the bitmap; in the
    // example, 100 + 200 = 300 < 400, so startX stays 100.
    if (startX + startWidth >= baseBanner.width) {
      startX = ((baseBanner.width - startWidth) * 0.5f).roundToInt()
    }
    if (startY + startHeight >= baseBanner.height) {
      startY = ((baseBanner.height - startHeight) * 0.5f).roundToInt()
    }

    // The matrix scales the cropped region up or down to the view's size, and filtering is turned
    // on for smoother sampling.
    val cropped = Bitmap.createBitmap(baseBanner, startX, startY, startWidth, startHeight, baseMatrix, true)

    baseBanner.recycle()

    val baseGradient = GradientDrawable(gradientOrientation, gradientColors)
    val basePlane = checkNotNull(ColorCompat.getDrawable(context, R.drawable.subscription_settings_banner_background))
    val dragon = BitmapDrawable(resources, cropped)
    // Layer 0 is the gradient, tagged so that setBackgroundColor can replace it.
    backgroundDrawable = LayerDrawable(arrayOf(baseGradient, basePlane, dragon)).apply {
      setId(0, viewId)
    }
    background = RippleDrawable(rippleColorList, backgroundDrawable, null)

    // The 2dp elevation shadow follows the outline supplied here.
    outlineProvider = BannerOutlineProvider(this)
    setElevation(elevation)
  }

  /**
   * The fields are updated too, so the next rebuild in onSizeChanged keeps the flat color instead
   * of bringing back the old gradient.
   */
  override fun setBackgroundColor(color: Int) {
    gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
    gradientColors = intArrayOf(color, color)
    val restoredGlare = GradientDrawable(gradientOrientation, gradientColors)
    backgroundDrawable.setDrawableByLayerId(viewId, restoredGlare)
  }

  fun setRippleColor(color: Int) = with(background) {
    // The color is stored so that the next background rebuild in onSizeChanged uses it as well.
    rippleColorList = ColorStateList.valueOf(color)
    if (this is RippleDrawable) {
      setColor(rippleColorList)
    }
  }

  fun setText(text: String) {
    titleView.text = text
  }

  fun setTextColor(color: Int) {
    titleView.setTextColor(color)
  }

  companion object {
    /**
     * For example, 2f gives 4px on a screen with density 2.0.
     */
    private val Float.dpToPx: Float
      get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
      )
  }
}
