/*
 * Folds context elements into one comma-separated string: with "" and A it gives "A", then with
 * "A" and B it gives "A, B".
 */
package unnamed;

public final class LabelJoiner implements Function2 {
    public Object invoke(Object obj, Object item) {
        String str = (String) obj;
        ExecutionContext.ContextElement contextElement = (ExecutionContext.ContextElement) item;
        if (str.length() == 0) {
            return contextElement.toString();
        }
        return str + ", " + contextElement;
    }
}
