/*
 * Loads typefaces from font queries, caches them, and delivers results synchronously,
 * asynchronously or with a timeout. Each path builds a key from the queries' cache keys and the
 * weight, then checks the typeface cache. On a miss, fetchFontSync fetches descriptor groups and
 * turns their status codes into a result code. On success it builds a Typeface and caches it.
 * loadFontAsync queues callbacks per key under fontLock, so concurrent requests for one key share
 * one queued fetch. loadFont fetches either on the calling thread or on fontExecutor with a
 * bounded wait.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FontLoader {
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object fontLock;
    /**
     * Maps a font key to the callbacks waiting on its async fetch; a present key means a fetch was
     * already queued for it. Read and written only under fontLock.
     */
    public static final ArrayMap2<String, ArrayList<ValueConsumer<FontResult>>> pendingRequests;
    public static final BoundedCache<String, Typeface> typefaceCache = new BoundedCache<>(16);

    /**
     * Outcome of a fetch: a typeface with code 0, or a null typeface with a nonzero code. Codes
     * from fetchFontSync are -1 when the package is not found, -2 for descriptor version 1, -3 for
     * other versions, negative statuses or failed creation, and a positive descriptor status as
     * is.
     */
    public static final class FontResult {
        public final int resultCode;
        public final Typeface typeface;

        public FontResult(int codeOnFailure) {
            this.typeface = null;
            this.resultCode = codeOnFailure;
        }

        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }

    static {
        // Core size 0, maximum 1 and an unbounded queue allow at most one worker thread, so
        // fetches run one at a time in submission order; an idle worker ends after 10 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new ExecutorProvider.WorkerThreadFactory());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
        fontLock = new Object();
        pendingRequests = new ArrayMap2<>();
    }

    /**
     * Joins each query's cacheKey with the weight, separated by semicolons; queries with cache
     * keys a and b at weight 400 give a-400;b-400.
     */
    public static String buildFontKey(int weight, List<FontQuery> fonts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fonts.size(); i++) {
            sb.append(fonts.get(i).cacheKey);
            sb.append("-");
            sb.append(weight);
            if (i < fonts.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static FontResult fetchFontSync(String fontKey, Context context, List<FontQuery> fonts, int weight) {
        BoundedCache<String, Typeface> cache = typefaceCache;
        Trace.beginSection(TraceHelper.sectionName("getFontSync"));
        try {
            Typeface cachedTypeface = cache.get(fontKey);
            if (cachedTypeface != null) {
                return new FontResult(cachedTypeface);
            }
            GroupedDescriptors groupedDescs;
            try {
                groupedDescs = FontFamilyFetcher.fetch(context, fonts);
            } catch (PackageManager.NameNotFoundException e) {
                return new FontResult(-1);
            }
            int result = 0;
            List<FontDescriptor[]> descList = groupedDescs.entries;
            int descType = groupedDescs.version;
                if (descType != 0) {
                    result = descType != 1 ? -3 : -2;
                } else {
                    // Only the first group's statuses are checked. A null or empty group gives 1;
                    // otherwise the first nonzero status wins, with negatives collapsed to -3, so
                    // statuses 0, 2, -5 give 2.
                    FontDescriptor[] descriptor = descList.get(0);
                    if (descriptor != null && descriptor.length != 0) {
                        for (FontDescriptor desc : descriptor) {
                            int statusCode = desc.resultCode;
                            if (statusCode != 0) {
                                if (statusCode < 0) {
                                    result = -3;
                                    break;
                                }
                                result = statusCode;
                                break;
                            }
                        }
                    } else {
                        result = 1;
                    }
                }
            if (result != 0) {
                return new FontResult(result);
            }
            Typeface typeface;
            // With a single group, or below API 29, only the first group is used; otherwise all
            // groups go into a typeface with fallbacks.
            if (descList.size() <= 1 || Build.VERSION.SDK_INT < 29) {
                FontDescriptor[] descriptors = descList.get(0);
                TypefaceFactory compat = TypefaceCompat.impl;
                Trace.beginSection(TraceHelper.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfo(context, descriptors, weight);
                } finally {
                    Trace.endSection();
                }
            } else {
                TypefaceFactory compat2 = TypefaceCompat.impl;
                Trace.beginSection(TraceHelper.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfoWithFallback(context, descList, weight);
                } finally {
                    Trace.endSection();
                }
            }
            // Only a created typeface is cached; null yields -3 and leaves the cache unchanged.
            if (typeface != null) {
                cache.put(fontKey, typeface);
                return new FontResult(typeface);
            }
            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * On a cache hit, posts the typeface to the dispatcher's executor and also returns it;
     * otherwise returns null and the result arrives later.
     */
    public static Typeface loadFontAsync(Context context, List<FontQuery> fonts, int weight, FontResultDispatcher resultDispatcher) {
        String fontKey = buildFontKey(weight, fonts);
        BoundedCache<String, Typeface> cache = typefaceCache;
        Typeface cachedTypeface = cache.get(fontKey);
        if (cachedTypeface != null) {
            ExecutorProvider.HandlerExecutor executor = resultDispatcher.executor;
            TypefaceCompat.ResultCallback callback = resultDispatcher.callback;
            executor.execute(new TypefaceReadyTask(callback, cachedTypeface));
            return cachedTypeface;
        }
        DispatchingConsumer wrapper = new DispatchingConsumer(resultDispatcher);
        ArrayMap2<String, ArrayList<ValueConsumer<FontResult>>> callbacks = pendingRequests;
        // Check and insert share one lock, so two callers with the same key cannot both start a
        // fetch; a later caller just joins the existing list.
        synchronized (fontLock) {
            ArrayList<ValueConsumer<FontResult>> pendingCallbacks = callbacks.get(fontKey);
            if (pendingCallbacks != null) {
                pendingCallbacks.add(wrapper);
                return null;
            }
            ArrayList<ValueConsumer<FontResult>> list = new ArrayList<>();
            list.add(wrapper);
            callbacks.put(fontKey, list);
        }
        FontFetchTask taskCallable = new FontFetchTask(fontKey, context, fonts, weight);
        Executor fetchExecutor = fontExecutor;
        PendingReplyConsumer replyCallback = new PendingReplyConsumer(fontKey);
        // Replies target the calling thread's looper, or the main looper when the calling thread
        // has none.
        Handler handler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
        ExecutorProvider.ReplyTask executeTask = new ExecutorProvider.ReplyTask();
        executeTask.callable = taskCallable;
        executeTask.consumer = replyCallback;
        executeTask.handler = handler;
        fetchExecutor.execute(executeTask);
        return null;
    }

    /**
     * A timeout of -1 fetches on the calling thread and dispatches directly; any other value
     * submits to fontExecutor and waits at most timeout milliseconds.
     */
    public static Typeface loadFont(final Context context, final FontQuery font, FontResultDispatcher resultDispatcher, final int weight, int timeout) {
        TypefaceCompat.ResultCallback callback = resultDispatcher.callback;
        ExecutorProvider.HandlerExecutor executor = resultDispatcher.executor;
        Objects.requireNonNull(font);
        // Built the same way as the key for a one-element list, so sync and async requests for one
        // font share cache entries.
        final String fontKey = buildFontKey(weight, Collections.unmodifiableList(new ArrayList(Arrays.asList(font))));
        Typeface cachedTypeface = typefaceCache.get(fontKey);
        if (cachedTypeface != null) {
            executor.execute(new TypefaceReadyTask(callback, cachedTypeface));
            return cachedTypeface;
        }
        if (timeout == -1) {
            FontResult fontResult = fetchFontSync(fontKey, context, Collections.unmodifiableList(new ArrayList(Arrays.asList(font))), weight);
            resultDispatcher.dispatchResult(fontResult);
            return fontResult.typeface;
        }
        Callable<FontResult> task = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchFontSync(fontKey, context, Collections.unmodifiableList(new ArrayList(Arrays.asList(font))), weight);
            }
        };
        try {
            Future<FontResult> future = fontExecutor.submit(task);
            FontResult fontResult2;
            try {
                fontResult2 = future.get(timeout, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                // A failure inside the task escapes as RuntimeException and skips the failure
                // callback below.
                throw new RuntimeException(e);
            } catch (InterruptedException e2) {
                throw e2;
            } catch (TimeoutException e3) {
                // Turning a timeout into InterruptedException lets the outer catch handle it like
                // an interrupt.
                throw new InterruptedException("timeout");
            }
            resultDispatcher.dispatchResult(fontResult2);
            return fontResult2.typeface;
        } catch (InterruptedException e) {
            // Timeout and interrupt both report code -3 and return null; the submitted task is not
            // cancelled and may still fill the cache later.
            executor.execute(new TypefaceFailedTask(callback, -3));
            return null;
        }
    }
}
