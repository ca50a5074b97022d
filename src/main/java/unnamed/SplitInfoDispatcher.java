/*
 * Receives a raw list from the window extensions and keeps only the SplitInfo elements. It
 * translates them through the source's target and passes the result to the callback.
 */
package unnamed;

import androidx.window.extensions.embedding.SplitInfo;

import java.util.ArrayList;
import java.util.List;

public final class SplitInfoDispatcher extends AbstractLambda implements Function1 {
    public final EmbeddingExtension.SplitInfoCallback callback;
    public final SplitInfoSource splitter;

    public SplitInfoDispatcher(EmbeddingExtension.SplitInfoCallback dataProcessor, SplitInfoSource splitInfoDispatcher) {
        super(1);
        this.callback = dataProcessor;
        this.splitter = splitInfoDispatcher;
    }

    public final void dispatchSplitInfo(final List<?> list) {
        list.getClass();
        ArrayList<SplitInfo> arrayList = new ArrayList<SplitInfo>();
        // Elements of any other type, including nulls, are dropped without notice, and an empty
        // input still triggers the callback.
        for (Object o : list) {
            if (o instanceof SplitInfo) {
                arrayList.add((SplitInfo) o);
            }
        }

        ArrayList dispatched = splitter.target.translate(arrayList);
        callback.onSplitInfoChanged(dispatched);
    }

    @Override
    public final Object invoke(final Object object) {
        // The argument must be a List; after the dispatch, invoke always returns Unit.
        dispatchSplitInfo((List) object);
        return Unit.INSTANCE;
    }
}
