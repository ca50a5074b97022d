/*
 * Holds a TextView and its classifier, and resolves that classifier from the view's context: the
 * system TextClassificationManager's classifier when that service is present, otherwise
 * TextClassifier.NO_OP.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHelper {
    public TextView textView;
    public TextClassifier classifier;

    public static final class ClassifierResolver {

        public static TextClassifier resolveClassifier(TextView textView) {
            final TextClassificationManager manager = textView.getContext()
                    .getSystemService(TextClassificationManager.class);
            if (manager != null) {
                return manager.getTextClassifier();
            }

            return TextClassifier.NO_OP;
        }
    }
}
