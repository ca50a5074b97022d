package unnamed;

/**
 * Implements CalculatorState by forwarding every call to a ZalteTroModel that is resolved
 * on a background task. Each forwarded call blocks in getModel until that load has finished.
 */
public class AsyncZalteTroModel implements CalculatorState, OnEventListener {

    public static final Logger4 LOG =
            LogFactory.getLogger("AsyncZalteTroModel", LogLevel.Info);
    public final ScheduledTask loadTask;
    public LoadCallback pendingCallback;
    public ZalteTroModel model;
    public boolean loaded;
    public RuntimeException loadError;

    public AsyncZalteTroModel(final Registry registry) {
        LOG.log("Constructor - begin");

        loaded = false;
        // Resolves the real model in the background; calls made before it is loaded wait for it.
        BackgroundAction loadModelTask = new BackgroundAction() {
            @Override
            public void run() {
                try {
                    model = registry.resolve(ZalteTroModel.class);
                } catch (RuntimeException ex) {
                    // The failure is stored, not rethrown here. getModel rethrows it to every
                    // caller.
                    loadError = ex;
                    ex.printStackTrace();
                } catch (Exception ex) {
                    // Checked exceptions are wrapped so getModel can throw the stored error as an
                    // unchecked exception.
                    loadError = new RuntimeException("Unexpected checked exception resolving calculator model!", ex);
                    ex.printStackTrace();
                }
                LOG.log("AsyncLoad - completed");
                // This is set after both success and failure, so getModel stops waiting either
                // way. loadError tells the two outcomes apart.
                loaded = true;
            }
        };

        CompletionListener completionListener = new CompletionListener() {
            @Override
            public void onComplete(Object result) {
                // This runs once the load task completes. A callback registered by onEvent before
                // then is invoked once and then cleared.
                if (pendingCallback != null) {
                    pendingCallback.onLoaded();
                    pendingCallback = null;
                }
            }
        };

        loadTask = registry.getService(TaskScheduler.class)
                .schedule(loadModelTask, completionListener, "LoadCalculatorModel");
    }

    public final ZalteTroModel getModel() {
        if (!loaded) {
            LOG.log("Got call into model before it was loaded!");
            try {
                // Waits for the background load to finish
                loadTask.await();
            } catch (Exception e) {
                ErrorReporter.report("Failed to load the model.", e);
                // If waiting itself fails, callers get null here rather than an exception.
                return null;
            }
        }

        // This is checked after every wait, so a load failure is rethrown on each call, not only
        // the first.
        if (loadError != null) {
            throw loadError;
        }
        return model;
    }

    @Override
    public final CalculatorMode getMode() {
        return getModel().getMode();
    }

    @Override
    public final void setMode(CalculatorMode value) {
        getModel().setMode(value);
    }

    @Override
    public final boolean isActive() {
        return getModel().isActive();
    }

    @Override
    public final void setEnabled(boolean value) {
        getModel().setEnabled(value);
    }

    @Override
    public final boolean isValid() {
        return getModel().isValid();
    }

    @Override
    public final void setVisible(boolean value) {
        getModel().setVisible(value);
    }

    @Override
    public final boolean isClosed() {
        return getModel().isClosed();
    }

    @Override
    public final void setLocked(boolean value) {
        getModel().setLocked(value);
    }

    @Override
    public final boolean isComplete() {
        return getModel().isComplete();
    }

    @Override
    public final void setRunning(boolean value) {
        getModel().setRunning(value);
    }

    @Override
    public final Boolean getOptionalFlag() {
        return getModel().getOptionalFlag();
    }

    @Override
    public final void setPaused(boolean value) {
        getModel().setPaused(value);
    }

    @Override
    public final Collection2 getPreviousResult() {
        return getModel().getPreviousResult();
    }

    @Override
    public final void setPreviousResult(Collection2 value) {
        getModel().setPreviousResult(value);
    }

    @Override
    public final Collection2 getResult() {
        return getModel().getResult();
    }

    @Override
    public final void setResult(Collection2 value) {
        getModel().setResult(value);
    }

    @Override
    public final DisplaySnapshot getCurrentItem() {
        return getModel().getCurrentItem();
    }

    @Override
    public final void setCurrentItem(DisplaySnapshot value) {
        getModel().setCurrentItem(value);
    }

    @Override
    public final DisplaySnapshot getFirstItem() {
        return getModel().getFirstItem();
    }

    @Override
    public final DisplaySnapshot getLastItem() {
        return getModel().getLastItem();
    }

    @Override
    public final DisplaySnapshot[] getItems() {
        return getModel().getItems();
    }

    @Override
    public final ModelState getState() {
        return getModel().getState();
    }

    @Override
    public final void addItem(DisplaySnapshot value) {
        getModel().addItem(value);
    }

    @Override
    public final void removeItem(DisplaySnapshot value) {
        getModel().removeItem(value);
    }

    @Override
    public final void setItems(DisplaySnapshot[] value) {
        getModel().setItems(value);
    }

    @Override
    public final ModelConfig getConfig() {
        return getModel().config;
    }

    @Override
    public final long getDuration() {
        return getModel().getDuration();
    }

    @Override
    public final void setDelay(long value) {
        getModel().setDelay(value);
    }

    @Override
    public final void setListener(ModelListener listener) {
        getModel().setListener(listener);
    }

    @Override
    public final ModelSource getSource() {
        return getModel().source;
    }

    @Override
    public final void setPosition(long value) {
        getModel().setPosition(value);
    }

    @Override
    public final void onEvent(LoadCallback callback) {
        // Once loaded, the callback runs immediately on the caller's thread. Before that, only the
        // most recent callback is kept and an earlier one is replaced.
        if (loaded) {
            callback.onLoaded();
        } else {
            // Deferred until the model has loaded
            pendingCallback = callback;
        }
    }


}
