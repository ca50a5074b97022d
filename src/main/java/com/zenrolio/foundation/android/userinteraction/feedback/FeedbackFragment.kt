/*
 * Shows one step of a feedback flow, chosen by the TitledStage passed to newInstance: a selectable
 * question list, a single ticket text field with optional issue text, or, when sendToZendesk is
 * set, separate email and message inputs. The host must assign the three listener properties
 * before the view is created, because the fragment reports only through them. It tells
 * onStageChangeListener whether a text-entry stage is showing, forwards question clicks, and sends
 * the current text after every edit. The selected question position survives recreation through
 * the saved-state bundle, and every stage animates with horizontal shared-axis transitions.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.TextValueUtils
import com.zenrolio.foundation.android.userinteraction.databinding.FragmentFeedbackBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import unnamed.ColorResources
import unnamed.DisplayUnits
import unnamed.FragmentArgument
import unnamed.FragmentViewBindingDelegate
import unnamed.OnItemClickListener
import unnamed.OnMessageReadyListener
import unnamed.OnStageChangeListener
import unnamed.QuestionAdapter
import unnamed.ThemeAttrs
import unnamed.TypefaceStyle
import unnamed.Typefaces
import unnamed.ViewBindingFactory
import unnamed.ViewInsets

internal class FeedbackFragment : Fragment(R.layout.fragment_feedback) {

    /**
     * Bound to the fragment_feedback view, so it is only usable while that view exists; every use
     * here is in onViewCreated or in code it calls.
     */
    private val binding: FragmentFeedbackBinding by FragmentViewBindingDelegate(
        ViewBindingFactory(FragmentFeedbackBinding::class.java)::bind
    )

    /**
     * Both are assigned in newInstance, and showStage reads sendToZendesk as a plain Boolean, so
     * it must be set before an input or issue stage is shown.
     */
    private var stage by FragmentArgument<TitledStage>(null)
    private var sendToZendesk by FragmentArgument<Boolean>(null)

    /**
     * Setting false makes the view VISIBLE, never INVISIBLE, so the getter only tells GONE apart
     * from everything else.
     */
    private var View.gone: Boolean
        get() = this.visibility == View.GONE
        set(value) {
            if (value) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
            }
        }

    /**
     * Builds a new rounded, stroked and filled drawable on each call, so each input gets its own
     * instance; checkNotNull throws IllegalStateException if either color resource comes back
     * null.
     */
    private fun createBackground(): MaterialShapeDrawable {
        return MaterialShapeDrawable.createWithElevationOverlay(requireContext()).apply {
            setCornerSize(AbsoluteCornerSize(DisplayUnits.toPixels(8f, 1)))
            setStrokeWidth(requireContext().resources.getDimension(R.dimen.redist_button_stroke_width))
            setStrokeColor(
                checkNotNull(
                    ColorResources.getColorStateList(
                        requireContext(),
                        com.zenrolio.foundation.android.R.color.redist_stroke
                    )
                )
            )
            setFillColor(
                checkNotNull(
                    ColorResources.getColorStateList(
                        requireContext(),
                        com.zenrolio.foundation.android.R.color.redist_background_1
                    )
                )
            )
        }
    }

    /**
     * Only created for a QuestionStage and null otherwise, in which case onSaveInstanceState
     * stores NO_POSITION.
     */
    private var adapter: QuestionAdapter? = null
    /**
     * All three must be assigned by the host before onViewCreated runs, because reading an
     * unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener
    lateinit var onStageChangeListener: OnStageChangeListener
    lateinit var onMessageReadyListener: OnMessageReadyListener

    /**
     * Resolved again from the theme attribute on every read, so showStage, which uses it several
     * times, keeps a local copy.
     */
    private val font: Typeface
        get() = Typefaces.create(
            requireContext(),
            ThemeAttrs.resolveTypeface(requireContext(), R.attr.redistFeedbackFontFamily),
            TypefaceStyle.DEFAULT
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (val stage = stage) {
            is QuestionStage -> {
                // -1 equals RecyclerView.NO_POSITION and means nothing is selected, as on first
                // creation when there is no saved state.
                val initialSelectedIssue = savedInstanceState?.getInt(SELECTED_KEY) ?: -1
                val title = stage.stageTitleRes
                val questionTextItems = stage.questionTextItemsRes
                setTitle(title)
                with(binding) {
                    questionsRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                    adapter =
                        QuestionAdapter(questionTextItems, onItemClickListener, initialSelectedIssue)
                    questionsRecyclerView.adapter = adapter
                    questionsRecyclerView.layoutManager = LinearLayoutManager(context)
                    questionsRecyclerView.visibility = View.VISIBLE
                    // Without an item animator, selection changes redraw at once with no change
                    // animation.
                    questionsRecyclerView.itemAnimator = null
                }
                // false tells the host that the question list, not a text-entry stage, is showing;
                // both other stages pass true.
                onStageChangeListener.invoke(false)
                // After recreation with a saved position of, say, 2, the click on
                // questionTextItems[2] is replayed with false, so the host gets the restored
                // selection back.
                if (initialSelectedIssue != RecyclerView.NO_POSITION) {
                    onItemClickListener.invoke(
                        questionTextItems[initialSelectedIssue],
                        false
                    )
                }
            }

            is InputStage -> showStage(stage.stageTitleRes, null)
            is IssueStage -> showStage(stage.stageTitleRes, stage.issueText)
        }
    }

    private fun setTitle(title: Int) {
        with(binding) {
            titleTextView.text = getString(title)
            titleTextView.typeface = font
        }
    }

    /**
     * Enter and exit move forward along the X axis while reenter and return move backward, so
     * going back plays the reverse slide; only the root view is animated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            .addTarget(R.id.root)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            .addTarget(R.id.root)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            .addTarget(R.id.root)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            .addTarget(R.id.root)
    }

    /**
     * For stages without an adapter, NO_POSITION is stored, which onViewCreated treats as no
     * selection.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SELECTED_KEY, adapter?.selectedPosition ?: RecyclerView.NO_POSITION)
        super.onSaveInstanceState(outState)
    }


    /**
     * With sendToZendesk it builds the email-and-message form and returns early; otherwise it
     * shows the single ticket field and, when issueText is given, the issue text.
     */
    private fun showStage(title: Int, issueText: TextValue?) {
        if (sendToZendesk) {
            binding.titleTextView.gone = true
            binding.issueTextTextView.gone = true
            binding.questionsRecyclerView.gone = true
            binding.ticketView.gone = true
            // Binding fields used with ?. are nullable because the view exists only in some
            // layouts; calls on them are skipped where the view is missing.
            binding.sendToZendeskScrollView?.visibility = View.VISIBLE
            val font = this.font

            binding.zendeskMessageInput?.background = createBackground()
            // Each of the two watchers reports the pair (email, message) and reads the other
            // field's current text, so the host gets both values after either one changes.
            binding.zendeskMessageInput?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onMessageReadyListener(
                        binding.zendeskEmailInput?.text.toString(),
                        s.toString()
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

            })
            binding.zendeskTitleTextView?.setTypeface(font)
            binding.zendeskEmailInput?.background = createBackground()
            binding.zendeskEmailTextView?.setTypeface(font)
            // Appends " *" to the label, and addAsterisks tints the asterisk.
            binding.zendeskEmailTextView?.addAsterisks(" *")
            binding.zendeskEmailInput?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onMessageReadyListener(s.toString(), binding.zendeskMessageInput?.text.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

            })
            binding.sendToZendeskScrollView?.let { scrollView ->
                // Keeps the focused input visible when the window insets change
                ViewInsets.doOnApplyWindowInsets(scrollView) { view, _, _ ->
                    val focused = view.findFocus()
                    if (focused != null) {
                        // Runs in the view lifecycle scope, so pending work is cancelled when the
                        // view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            smoothScrollToTarget(view, focused)
                        }
                    }
                }
            }
            onStageChangeListener.invoke(true)
            // Returning here skips the ticket setup below, so in this mode the title, issue text
            // and ticketView stay hidden.
            return
        }

        setTitle(title)
        with(binding) {
            ticketContainer?.visibility = View.VISIBLE
            // Shown only for an IssueStage with non-null issueText; an InputStage passes null,
            // which hides the view and clears its text.
            issueTextTextView.visibility = if (issueText != null) View.VISIBLE else View.GONE
            issueTextTextView.text =
                if (issueText != null) TextValueUtils.toText(issueText, requireContext()) else null
            ticketView.background = createBackground()
            ticketView.visibility = View.VISIBLE
            ticketView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                // The ticket text goes in the first argument, and the second is always an empty
                // string.
                override fun afterTextChanged(s: Editable?) = onMessageReadyListener(
                    s.toString(),
                    ""
                )
            })
            onStageChangeListener.invoke(true)
            questionsRecyclerView.visibility = View.GONE
            // Only in landscape does the root's bottom margin follow the bottom inset; for
            // example, a 48px inset gives a 48px margin.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewInsets.doOnApplyWindowInsets(root) { view, insets, _ ->
                    view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = insets.bottom
                    }
                }
            }
        }
    }

    companion object {
        private const val SELECTED_KEY = "selected_issue"
        /**
         * Assigns stage and sendToZendesk before the fragment is attached; no other code here
         * gives these arguments their values.
         */
        fun newInstance(
            stage: TitledStage,
            sendToZendesk: Boolean
        ): FeedbackFragment = FeedbackFragment().apply {
            this.stage = stage
            this.sendToZendesk = sendToZendesk
        }
    }
}
