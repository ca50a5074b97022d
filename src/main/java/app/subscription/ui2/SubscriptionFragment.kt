package app.subscription.ui2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.support.ObjectCallbackAdapter
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscriptionBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig

/**
 * The subscription offer: title, the plans with their store prices, and buy. Buy hands the chosen
 * plan to the activity ("RC_PURCHASE"); close and skip leave the screen.
 */
open class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {

    /** Kept in the arguments, so a recreated fragment has it again. */
    var config: SubscriptionConfig
        get() = checkNotNull(requireArguments().getParcelable<SubscriptionConfig>(KEY_CONFIG))
        set(value) {
            arguments = bundleOf(KEY_CONFIG to value)
        }

    private var binding: FragmentSubscriptionBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSubscriptionBinding.bind(view)
        this.binding = binding
        binding.title.setText(config.subscriptionTitle)
        binding.closeButtonContainer.setOnClickListener { requireActivity().finish() }
        binding.skipButton.visibility = if (config.showSkipButton) View.VISIBLE else View.GONE
        binding.skipButton.setOnClickListener { requireActivity().finish() }
        binding.purchaseButton.setOnClickListener {
            val offerings = (requireActivity() as SubscriptionActivity).productOfferings
            val index = binding.plans.selectedPlanIndex
            if (index in offerings.indices) {
                setFragmentResult("RC_PURCHASE", bundleOf(ObjectCallbackAdapter.KEY_PRODUCT to offerings[index].product))
            }
        }
        showOfferings()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The plans show once the store has details for at least two of them. */
    fun showOfferings() {
        val binding = binding ?: return
        val offerings = (requireActivity() as SubscriptionActivity).productOfferings
        binding.plans.visibility = if (offerings.size >= 2) View.VISIBLE else View.INVISIBLE
        if (offerings.size >= 2) {
            binding.plans.setOfferings(config.discountConfig?.discountRate ?: 0, offerings.toList())
        }
    }

    private companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
    }
}
