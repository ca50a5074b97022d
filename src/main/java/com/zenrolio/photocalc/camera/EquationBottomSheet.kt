/*
 * Shows a bottom sheet that takes the current camera frame from the hosting activity, has it
 * recognised off the main thread, and shows the returned SVG or an error message. The recognised
 * response is kept in mathPixResponse, saved with the instance state and restored on recreation,
 * so recognition is not repeated. The solve button hands this fragment to SolveEquationCoroutine.
 * openSolution starts SolutionActivity with the MathML from formula and then finishes the host
 * activity. With no frame and no saved response, the sheet dismisses itself.
 */
package com.zenrolio.photocalc.camera

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenrolio.foundation.android.components.ButtonRedist
import com.zenrolio.photocalc.R
import com.zenrolio.photocalc.databinding.BottomSheetEquationBinding
import com.zenrolio.photocalc.mathpix.MathPixResponse
import com.zenrolio.photocalc.solution.SolutionActivity
import com.zenrolio.photocalc.wolfram.QueryResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvents
import unnamed.Analytics
import unnamed.FrameProvider
import unnamed.SolveEquationCoroutine
import java.io.IOException

class EquationBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetEquationBinding

    /**
     * Null until recognition returns or state is restored, and formula throws while it is null.
     */
    private var mathPixResponse: MathPixResponse? = null

    /**
     * Built on first use inside recognizeEquation, and it needs requireContext, so it must not be
     * read before the fragment is attached.
     */
    val mathPixClient = lazy(LazyThreadSafetyMode.NONE) {
        MathPixClient(requireContext(), logger)
    }

    /** The recognised equation as MathML, the input of the solution. */
    val formula: String
        get() = mathPixResponse?.getDataValue("mathml") ?: error("No MathML data in MathPix response")

    private val logger by lazy(LazyThreadSafetyMode.NONE) {
        RecognitionLogger()
    }

    private val imageLoader by lazy(LazyThreadSafetyMode.NONE) {
        ImageLoader()
    }

    /**
     * The temporary image is closed by use before the network call. The hash is null when no
     * segment is found, and the original bitmap is sent either way.
     */
    private suspend fun recognizeEquation(bitmap: Bitmap): MathPixResponse? {
        return withContext(Dispatchers.IO) {
            val imageHash = imageLoader.createTemporaryFromBitmap(bitmap).use { image ->
                val segment = image.ensureSegment()
                if (segment != null) {
                    segment.prepareBitmap()
                    segment.hash
                } else {
                    null
                }
            }

            mathPixClient.value.getLatex(bitmap, imageHash).also {
                logger.logRecognize()
            }
        }
    }

    /**
     * A null SVG means the response had nothing to display, so it falls back to the recognition
     * error. Otherwise, it enables solving and hides the error and progress views.
     */
    private fun showSvg(svg: String?) {
        if (svg != null) {
            binding.displayMath.isVisible = true
            binding.description.isVisible = true
            binding.solveButton.isEnabled = true
            binding.moreButton.state = ButtonRedist.State.TEXT
            binding.error.isInvisible = true
            binding.progressBar.isInvisible = true
            binding.displayMath.svgText = svg
        } else {
            showError(R.string.equation_screen_error_recognize)
        }
    }

    /**
     * It leaves the solve button's enabled state unchanged, so its earlier state persists.
     */
    fun showError(errorMessageResId: Int) {
        binding.error.isVisible = true
        binding.errorMessage.setText(errorMessageResId)
        binding.progressBar.isInvisible = true
        binding.displayMath.isInvisible = true
        binding.description.isInvisible = true
    }

    /**
     * The close and more buttons go through this method and log a retake event. The automatic
     * dismissals in onViewCreated call dismissAllowingStateLoss instead, so they do not log one.
     */
    override fun dismiss() {
        super.dismiss()
        Analytics.getInstance().logEvent(AnalyticsEvents.photocalcMathProblemRetake)
    }

    fun openSolution(queryResult: QueryResult) {
        // It is read first, so a missing response throws before any intent is built.
        val mathML = formula

        val context = requireContext()
        // It passes the host's theme flag through, and getBoolean yields false when the argument
        // is absent.
        val darkTheme = requireArguments().getBoolean("extra.dark_theme")
        val intent = Intent(context, SolutionActivity::class.java)
            .putExtra("extra.dark_theme", darkTheme)
            .putExtra("extra.input_math_ml", mathML)
            .putExtra("extra.query_result", queryResult)

        context.startActivity(intent)
        // It finishes the host after starting the solution screen, so the camera is not left
        // behind it.
        requireActivity().finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // It is saved only when present. On restore, a missing key makes the sheet dismiss.
        mathPixResponse?.let { outState.putParcelable(ARG_MATHPIX_RESPONSE, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_equation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = BottomSheetEquationBinding.bind(view)

        binding.closeButton.setOnClickListener { dismiss() }
        // The progress bar stays visible until the coroutine returns. lifecycleScope cancels the
        // coroutine with the fragment.
        binding.solveButton.setOnClickListener {
            binding.progressBar.isVisible = true
            lifecycleScope.launch {
                SolveEquationCoroutine(this@EquationBottomSheet).run()
                binding.progressBar.isVisible = false
            }
        }
        binding.moreButton.setOnClickListener { dismiss() }

        // A null bundle means first creation, so it recognises the live frame. Otherwise, it
        // restores the earlier result without calling the network.
        if (savedInstanceState == null) {
            // The hosting activity supplies the captured photo
            val bitmapProvider = activity as? FrameProvider
            val bitmap = bitmapProvider?.getCurrentFrame()

            if (bitmap != null) {
                binding.progressBar.isVisible = true

                lifecycleScope.launch {
                    try {
                        val response = recognizeEquation(bitmap)
                        val svg = response?.getDataValue("svg")
                        showSvg(svg)

                        // It is stored after showing, so formula only becomes readable once the
                        // SVG is applied.
                        mathPixResponse = response
                    } catch (e: IOException) {
                        e.printStackTrace()

                        Analytics.getInstance().logEvent(AnalyticsEvents.photocalcMathProblemError(3))
                        showError(R.string.equation_screen_error_no_internet)
                    } catch (e: CancellationException) {
                        // It rethrows so the generic catch below does not swallow coroutine
                        // cancellation.
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()

                        Analytics.getInstance().logEvent(AnalyticsEvents.photocalcMathProblemError(1))
                        showError(R.string.equation_screen_error_recognize)
                    } finally {
                        // It hides the progress bar on success, on either error and on
                        // cancellation.
                        binding.progressBar.isVisible = false
                    }
                }
            } else {
                // Without a frame there is nothing to recognise.
                dismissAllowingStateLoss()
            }
        } else {
            if (savedInstanceState.containsKey(ARG_MATHPIX_RESPONSE)) {
                val response = savedInstanceState.getParcelable<MathPixResponse>(ARG_MATHPIX_RESPONSE)
                if (response != null) {
                    val svg = response.getDataValue("svg")
                    showSvg(svg)

                    mathPixResponse = response
                } else {
                    // The key exists but holds no MathPixResponse, which the code treats as
                    // corrupt state.
                    error("Bundle does not contain a parcelable value with the key: $ARG_MATHPIX_RESPONSE.")
                }
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * It is the key under which the response is kept in the saved-state Bundle.
         */
        private const val ARG_MATHPIX_RESPONSE = "state.mathpix_response"
    }
}
