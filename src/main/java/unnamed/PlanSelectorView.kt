/*
 * Defines a base view for choosing one of three plans, where subclasses supply the three buttons
 * and fill them with plans. Clicks are turned into a PlanIndex and passed to onPlanSelected.
 * setSelectedPlanIndex marks exactly one button as selected.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.Plan

abstract class PlanSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val planButton1: PlanButton

    abstract val planButton2: PlanButton

    abstract val planButton3: PlanButton

    var onPlanSelected: ((PlanIndex) -> Unit)? = null

    /**
     * Listeners are set on attach, because the subclass properties are not yet initialized while
     * the base constructor is running.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        planButton1.setOnClickListener { onPlanSelected?.invoke(PlanIndex.FIRST) }
        planButton2.setOnClickListener { onPlanSelected?.invoke(PlanIndex.SECOND) }
        planButton3.setOnClickListener { onPlanSelected?.invoke(PlanIndex.THIRD) }
    }

    abstract fun setPlans(
        plan1: Plan, plan2: Plan, plan3: Plan
    )

    /**
     * Each button's selected state is set, so selecting one plan clears the other two.
     */
    fun setSelectedPlanIndex(
        selectedIndex: PlanIndex
    ) {
        planButton1.isSelected = selectedIndex == PlanIndex.FIRST
        planButton2.isSelected = selectedIndex == PlanIndex.SECOND
        planButton3.isSelected = selectedIndex == PlanIndex.THIRD
    }
}
