/*
 * Horizontal plan selector that inflates its layout into itself during construction. It then
 * builds a view binding through a reflection-based binder when the binding is first read. It
 * supplies the three plan buttons the PlanSelectorView base expects. In setPlans it shows or hides
 * three other binding views, depending on whether each style is non-null.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlansHorizontalBinding
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonVertical
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanStyle

public class PlansHorizontalView @JvmOverloads public constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlanSelectorView(context, attributeSet, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated views become children of this view before anything
     * reads the binding.
     */
    init {
        val inflater = LayoutInflater.from(context)
        checkNotNull(
            inflater.inflate(
                R.layout.view_plans_horizontal,
                this,
                true
            )
        )
    }

    private val bindingDelegate =
        ViewGroupBindingProperty { _: ViewGroup ->
            ReflectionViewBinder(ViewPlansHorizontalBinding::class.java).bind(this)
        }
    private val binding: ViewPlansHorizontalBinding by bindingDelegate
    /**
     * NONE mode skips locking, so the first access should come from one thread.
     */
    override val planButton1: PlanButtonVertical by lazy(LazyThreadSafetyMode.NONE) { binding.d }
    override val planButton2: PlanButtonVertical by lazy(LazyThreadSafetyMode.NONE) { binding.e }
    override val planButton3: PlanButtonVertical by lazy(LazyThreadSafetyMode.NONE) { binding.f }

    override fun setPlans(
        plan1: PlanStyle?,
        plan2: PlanStyle?,
        plan3: PlanStyle?
    ) {
        val button1 = binding.a
        val button3 = binding.c
        val button2 = binding.b

        // A null style hides its view and leaves whatever style it had before unchanged.
        button1.isVisible = plan1 != null
        plan1?.let { binding.a.setStyle(it) }
        button2.isVisible = plan2 != null
        plan2?.let { button2.setStyle(it) }
        button3.isVisible = plan3 != null
        plan3?.let { button3.setStyle(it) }
    }
}
