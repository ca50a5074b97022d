/*
 * Callback given the current list of selected survey options. It enables the binding's send button
 * only when at least one option is selected, and returns Unit.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;
import com.zenrolio.foundation.android.userinteraction.survey.databinding.ActivitySurveyBinding;

import java.util.Collection;
import java.util.List;

public final class SurveyButtonUpdater implements Function1
{
    public final ActivitySurveyBinding binding;

    public SurveyButtonUpdater(ActivitySurveyBinding binding)
    {
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object object)
    {
        Collection selectedOptions = (List)object;
        SurveyActivity.Companion companion = SurveyActivity.Companion;
        // getClass() throws NullPointerException for a null argument before the button is touched.
        selectedOptions.getClass();
        this.binding.sendButton.setEnabled(selectedOptions.isEmpty() ^ true);
        return Unit.INSTANCE;
    }
}
