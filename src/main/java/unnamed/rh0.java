/*
 * Three static helpers over nh0 values. a merges two values: it joins them directly with S when
 * neither passes the oh0 check, and otherwise routes through ph0 and a shared s53 cell. b merges a
 * scope's o() value with another and may append lu0.a. c walks caller frames to find an lz3 and
 * passes it the context and state.
 */
package unnamed;

public final class rh0 {

    public static final nh0 a(nh0 context, nh0 addedContext, boolean z) {
        Boolean falseValue = Boolean.FALSE;
        boolean contextFlag = (Boolean) context.L(falseValue, new oh0());
        boolean addedFlag = (Boolean) addedContext.L(falseValue, new oh0());
        // Fast path: when both checks return false, the inputs are joined with S and no folding
        // objects are created.
        if (!contextFlag && !addedFlag) {
            return context.S(addedContext);
        }
        s53 leftover = new s53<>();
        // The s53 cell is handed to ph0 and read again after context.L, so the final S call uses
        // whatever value the cell holds by then.
        leftover.a = addedContext;
        ph0 folder = new ph0(leftover, z);
        i11 emptyContext = i11.a;
        nh0 foldResult = context.L(emptyContext, folder);
        if (addedFlag) {
            leftover.a = ((nh0) leftover.a).L(emptyContext, new qh0());
        }
        return foldResult.S((nh0) leftover.a);
    }

    public static final nh0 b(zh0 scope, nh0 context) {
        nh0 mergedContext = a(scope.o(), context, true);
        gq0 fallback = lu0.a;
        // lu0.a is appended only when the merged value is not already that object and V finds no
        // wg0.a.a entry.
        return mergedContext != fallback && mergedContext.V(wg0.a.a) == null ? mergedContext.S(fallback) : mergedContext;
    }

    public static final lz3<?> c(ug0<?> continuation, nh0 context, Object state) {
        boolean isFrame = continuation instanceof ci0;
        lz3 found = null;
        if (isFrame && context.V(mz3.a_4) != null) {
            ci0 frame = (ci0) continuation;
            // The walk stops at a gu0 frame, at the end of the caller chain, or at the first lz3.
            // The starting frame is never itself tested as lz3.
            while (!(frame instanceof gu0)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof lz3) {
                    found = (lz3) frame;
                    break;
                }
            }
            if (found != null) {
                found.y0(context, state);
            }
            return found;
        }
        return found;
    }
}
