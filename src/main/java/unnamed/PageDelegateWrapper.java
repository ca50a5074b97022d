/*
 * Passes the Context obtained from a ContextProvider to ViewModelBase's constructor.
 */
package unnamed;

public class PageDelegateWrapper extends ViewModelBase {

    public PageDelegateWrapper(ContextProvider contextProvider) {
        super(contextProvider.getContext());
    }
}
