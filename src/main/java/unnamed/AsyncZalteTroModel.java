/*
 * Stands in for a calculator model that is resolved from a component registry on a background
 * thread, so the constructor returns without waiting for it. The constructor hands the scheduler
 * two tasks. The first resolves the model or records the failure. The second runs on completion
 * and fires any callback parked by onEvent. Every interface method goes through getModel, which
 * waits on the thread handle if the load is not marked done and then returns the model or rethrows
 * the recorded failure. The loaded flag, model and loadError are the state shared between the
 * loading thread and callers.
 */
package unnamed;

/**
 * Implements CalculatorState by forwarding every call to a ZalteTroModel that is resolved
 * on a background task. Each forwarded call blocks in getModel until that load has finished.
 */
public class AsyncZalteTroModel implements CalculatorState, OnEventListener {

    public static final Logger LOG =
            LogFactory.getLogger("AsyncZalteTroModel", LogLevel.Info);
    /**
     * Handle returned by the scheduler; getModel awaits it when a call arrives before loaded has
     * turned true.
     */
    public final ThreadHandle loadTask;
    /**
     * Holds at most one waiting callback, so a second onEvent before loading replaces the first;
     * it is read and written only while holding this object's monitor.
     */
    public LoadCallback pendingCallback;
    public volatile ZalteTroModel model;
    /**
     * Written only after model or loadError has been set, so a caller that reads true from this
     * volatile field also sees the outcome of the load.
     */
    public volatile boolean loaded;
    /**
     * Non-null when resolving failed; getModel then throws this same exception object on every
     * call.
     */
    public volatile RuntimeException loadError;

    public AsyncZalteTroModel(final ComponentLookup registry) {
        LOG.info("Constructor - begin");

        loaded = false;
        // Resolves the real model in the background; calls made before it is loaded wait for it.
        BackgroundWork loadModelTask = new BackgroundWork() {
            @Override
            public void run() {
                try {
                    // Runs on the loading thread; if resolve throws, model stays null and the
                    // failure is kept in loadError instead.
                    model = registry.resolve(ZalteTroModel.class);
                } catch (RuntimeException ex) {
                    loadError = ex;
                    ex.printStackTrace();
                } catch (Exception ex) {
                    // Checked exceptions are wrapped so getModel can rethrow them without
                    // declaring them.
                    loadError = new RuntimeException("Unexpected checked exception resolving calculator model!", ex);
                    ex.printStackTrace();
                }
                LOG.info("AsyncLoad - completed");
                // Set after the try block, so it turns true whether resolving succeeded or failed,
                // and later getModel calls skip the wait.
                loaded = true;
            }
        };

        Runnable completionListener = new Runnable() {
            @Override
            public void run() {
                // This runs once the load task completes. A callback registered by onEvent before
                // then is cleared and then invoked once.
                LoadCallback callback;
                // The slot is read and cleared under the same monitor that onEvent uses, so the
                // stored callback is taken once and then invoked outside the lock.
                synchronized (AsyncZalteTroModel.this) {
                    callback = pendingCallback;
                    pendingCallback = null;
                }
                if (callback != null) {
                    callback.onLoaded();
                }
            }
        };

        // The scheduler comes from the same registry; the handle it returns is what getModel waits
        // on.
        loadTask = registry.resolve(TaskScheduler.class)
                .startThread(loadModelTask, completionListener, "LoadCalculatorModel");
    }

    /**
     * While the load is still running the caller blocks in await; if waiting itself throws, the
     * failure goes to ErrorReporter and null is returned in place of the model.
     */
    public final ZalteTroModel getModel() {
        if (!loaded) {
            LOG.info("Got call into model before it was loaded!");
            try {
                // Waits for the background load to finish
                loadTask.await();
            } catch (Exception e) {
                ErrorReporter.report("Failed to load the model.", e);
                return null;
            }
        }

        // Checked after any wait, so a failed load surfaces as the same RuntimeException in every
        // forwarded call.
        if (loadError != null) {
            throw loadError;
        }
        return model;
    }

    @Override
    public final Store getReminder() {
        return getModel().getReminder();
    }

    @Override
    public final void setReminder(Store value) {
        getModel().setReminder(value);
    }

    @Override
    public final boolean isSoundEnabled() {
        return getModel().isSoundEnabled();
    }

    @Override
    public final void setRoundingEnabled(boolean value) {
        getModel().setRoundingEnabled(value);
    }

    @Override
    public final boolean isTaxEnabled() {
        return getModel().isTaxEnabled();
    }

    @Override
    public final void setWriteEnabled(boolean value) {
        getModel().setWriteEnabled(value);
    }

    @Override
    public final boolean isDecimalMode() {
        return getModel().isDecimalMode();
    }

    @Override
    public final void setDecimalMode(boolean value) {
        getModel().setDecimalMode(value);
    }

    @Override
    public final boolean isMemoryOn() {
        return getModel().isMemoryOn();
    }

    @Override
    public final void setHistoryEnabled(boolean value) {
        getModel().setHistoryEnabled(value);
    }

    @Override
    public final Boolean getTaxTypeFlag() {
        return getModel().getTaxTypeFlag();
    }

    @Override
    public final void setShowTax(boolean value) {
        getModel().setShowTax(value);
    }

    @Override
    public final Collection2 getPlatformInfo() {
        return getModel().getPlatformInfo();
    }

    @Override
    public final void setFirstOperand(Collection2 value) {
        getModel().setFirstOperand(value);
    }

    @Override
    public final Collection2 getFirstOperand() {
        return getModel().getFirstOperand();
    }

    @Override
    public final void setSecondOperand(Collection2 value) {
        getModel().setSecondOperand(value);
    }

    @Override
    public final DisplaySnapshot getFirstZalteTro() {
        return getModel().getFirstZalteTro();
    }

    @Override
    public final void setFirstZalteTro(DisplaySnapshot value) {
        getModel().setFirstZalteTro(value);
    }

    @Override
    public final DisplaySnapshot getSecondZalteTro() {
        return getModel().getSecondZalteTro();
    }

    @Override
    public final DisplaySnapshot getThirdZalteTro() {
        return getModel().getThirdZalteTro();
    }

    @Override
    public final DisplaySnapshot[] getNumberCalculators() {
        return getModel().getNumberCalculators();
    }

    @Override
    public final HistoryEntry getCurrentReminder() {
        return getModel().getCurrentReminder();
    }

    @Override
    public final void setSecondZalteTro(DisplaySnapshot value) {
        getModel().setSecondZalteTro(value);
    }

    @Override
    public final void setThirdValue(DisplaySnapshot value) {
        getModel().setThirdValue(value);
    }

    @Override
    public final void setHistory(DisplaySnapshot[] value) {
        getModel().setHistory(value);
    }

    @Override
    public final EntryCollection getParent() {
        return getModel().settingsProvider;
    }

    @Override
    public final long getLastUpdate() {
        return getModel().getLastUpdate();
    }

    @Override
    public final void setLastUpdate(long value) {
        getModel().setLastUpdate(value);
    }

    @Override
    public final void addListener(StoreListener listener) {
        getModel().addListener(listener);
    }

    @Override
    public final EntryCollection getResourceProvider() {
        return getModel().resourceProvider;
    }

    @Override
    public final void setSavedTime(long value) {
        getModel().setSavedTime(value);
    }

    /**
     * When the load is already marked done the callback runs at once on the caller's thread;
     * otherwise the completion runnable invokes it later.
     */
    @Override
    public final void onEvent(LoadCallback callback) {
        synchronized (this) {
            if (loaded) {
                callback.onLoaded();
            } else {
                // Deferred until the model has loaded
                pendingCallback = callback;
            }
        }
    }


}
