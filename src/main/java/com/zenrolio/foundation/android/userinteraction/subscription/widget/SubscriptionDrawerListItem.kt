/*
 * A drawer text item that paints itself with a diagonal gradient under a fixed foreground
 * drawable, all wrapped in a ripple, and stays visible only while the purchase manager's listener
 * reports a subscription. The constructor reads the styled attributes and builds the layers. The
 * gradient layer gets a generated id, so setGradient and setBackgroundColor can swap it out later.
 * On attach the view refreshes its visibility, installs its own click handler through the
 * superclass and, when a lifecycle owner is found, subscribes to purchase events that refresh the
 * visibility again.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.applicationmanagement.market.Product
import unnamed.ClickHandler
import androidx.core.content.ContextCompat as ColorCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.ProductListener
import unnamed.PurchaseInfo
import unnamed.PurchaseManager
import unnamed.PurchaseResult
import unnamed.resolveThemeColorStateList

open class SubscriptionDrawerListItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.textViewStyle
) : DrawerTextItem(context, attrs, defStyleAttr) {

  /**
   * Id given to layer 0 (the gradient) of backgroundDrawable, so that the layer can be found and
   * replaced by id.
   */
  private val viewId: Int = View.generateViewId()
  /**
   * These starting colors are always overwritten in init, because any other outcome there throws.
   */
  private var gradientColors: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
  open val subscriptionPlacement: String = "subscriptionDrawerListItem"
  private val backgroundDrawable: LayerDrawable
  /**
   * Built once in init and installed on every attach.
   */
  private val clickListener: ClickHandler

  init {
    // The theme highlight color is the default, and it is replaced only if app:rippleColor is set.
    var rippleColorList = resolveThemeColorStateList(context, androidx.appcompat.R.attr.colorControlHighlight)
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.SubscriptionDrawerListItem, 0, 0
    )

    val backgroundColors = typedArray.getResourceId(R.styleable.SubscriptionDrawerListItem_backgroundColors, -1)
    // -1 means the attribute is absent, and construction then fails with IllegalStateException.
    check(backgroundColors != -1) { "Specify \"app:backgroundColors\"" }
    // The attribute may point either to a color array or to a single color
    when (typedArray.getType(R.styleable.SubscriptionDrawerListItem_backgroundColors)) {
      TypedValue.TYPE_REFERENCE -> {
        gradientColors = typedArray.resources.getIntArray(backgroundColors)
      }
      TypedValue.TYPE_INT_COLOR_ARGB8,
      TypedValue.TYPE_INT_COLOR_RGB8 -> {
        // Repeating the single color gives a two-stop gradient that draws as a flat fill.
        val color = ColorCompat.getColor(context, backgroundColors)
        gradientColors = intArrayOf(color, color)
      }
      else -> error("Unable to resolve backgroundColors")
    }
    val userRippleColors = typedArray.getColorStateList(R.styleable.SubscriptionDrawerListItem_rippleColor)
    if (userRippleColors !== null) {
      rippleColorList = userRippleColors
    }
    // Every attribute is read before this point, because typedArray must not be used after it is
    // recycled.
    typedArray.recycle()

    // The rectangular mask keeps the ripple inside the view bounds, and the opaque tint makes the
    // whole rectangle count.
    val rippleMask = ShapeDrawable(RectShape())
    rippleMask.setTint(Color.WHITE)

    val baseGradient = GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors)
    val baseForeground = checkNotNull(ColorCompat.getDrawable(context, R.drawable.subscription_drawer_list_item_foreground))
    // The gradient sits below the foreground, and tagging index 0 lets setDrawableByLayerId
    // replace just the gradient.
    backgroundDrawable = LayerDrawable(arrayOf(baseGradient, baseForeground)).apply {
      setId(0, viewId)
    }
    background = RippleDrawable(rippleColorList, backgroundDrawable, rippleMask)
    clickListener = ClickHandler(this, 1, context)
  }

  /**
   * This only has an effect while the background is still a RippleDrawable.
   */
  fun setRippleColor(color: Int) = with(background) {
    if (this is RippleDrawable) {
      setColor(ColorStateList.valueOf(color))
    }
  }

  fun setGradient(orientation: GradientDrawable.Orientation, vararg colors: Int) {
    // At least two colors are needed, so a single color throws IllegalArgumentException;
    // setBackgroundColor meets this by passing its color twice.
    require(colors.size > 1)

    val gradient = GradientDrawable(orientation, colors)
    // Only the gradient is replaced, so the foreground layer and the ripple stay as they were.
    backgroundDrawable.setDrawableByLayerId(viewId, gradient)
  }

  private fun updateVisibility() {
    // GONE rather than INVISIBLE, so the item takes no space in the drawer.
    visibility = if (PurchaseManager.getInstance().purchaseListener.hasSubscription()) VISIBLE else GONE
  }

  final override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    updateVisibility()

    // This calls super because this class's own setOnClickListener always throws.
    super.setOnClickListener(clickListener)

    // Without a lifecycle owner, visibility is set once here and is not refreshed later.
    val owner = findViewTreeLifecycleOwner() ?: return

    // Purchase, cancel and refund events re-check visibility, while state changes and product
    // loads are ignored.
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
   * For example, Color.BLACK becomes a TOP_BOTTOM gradient from BLACK to BLACK, which is a flat
   * fill.
   */
  override fun setBackgroundColor(color: Int) = setGradient(GradientDrawable.Orientation.TOP_BOTTOM, color, color)

  /**
   * This is final so subclasses cannot reopen it, and it throws for every argument, null included.
   */
  final override fun setOnClickListener(l: OnClickListener?) {
    throw UnsupportedOperationException("setOnClickListener is forbidden!")
  }
}
