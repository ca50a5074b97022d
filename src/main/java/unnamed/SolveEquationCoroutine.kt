/*
 * Solves the dialog's formula with a query on the IO dispatcher, then opens the solution or shows
 * an error on the dialog. An unsuccessful result or an unexpected exception logs error code 2, and
 * an I/O failure logs code 3 with the no-internet message.
 */
package unnamed

import com.zenrolio.photocalc.R
import com.zenrolio.photocalc.camera.EquationBottomSheet
import com.zenrolio.photocalc.wolfram.QueryResult
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SolveEquationCoroutine(private val dialog: EquationBottomSheet) {
    suspend fun run() {
        try {
            // withContext returns to the caller's context afterwards, so the dialog calls below
            // run where run() was invoked.
            val result: QueryResult = withContext(Dispatchers.IO) {
                EquationApiClient.query(dialog.formula)
            }
            if (result.success) {
                dialog.openSolution(result)
            } else {
                Analytics.getInstance().logEvent(AnalyticsEvents.photocalcMathProblemError(2))
                dialog.showError(R.string.equation_screen_error_solve)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            Analytics.getInstance().logEvent(AnalyticsEvents.photocalcMathProblemError(3))
            dialog.showError(R.string.equation_screen_error_no_internet)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exception.printStackTrace()
            Analytics.getInstance().logEvent(AnalyticsEvents.photocalcMathProblemError(2))
            dialog.showError(R.string.equation_screen_error_solve)
        }
    }
}
