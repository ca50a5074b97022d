package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.time.Duration

/**
 * The refresh cycle shared by banner views: start loads once, and with autoRefresh each answer
 * (ad or error) schedules the next load after refreshInterval. Paused views neither load nor
 * schedule; resume reloads at once when a refresh fell due meanwhile. The subclass loads in
 * internalStart and reports through the notify methods.
 */
abstract class BaseBannerAdView(
    protected val context: Context,
    private val autoRefresh: Boolean,
    private val refreshInterval: Duration
) : BannerAdView {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: BannerAdListener? = null
    private var started = false
    private var paused = false
    private var loading = false
    private var refreshDue = false
    private val refresh = Runnable { load() }

    protected abstract fun internalStart()

    override fun setListener(listener: BannerAdListener?) {
        this.listener = listener
    }

    override fun start() {
        started = true
        load()
    }

    private fun load() {
        if (paused) {
            refreshDue = true
            return
        }
        if (loading) return
        loading = true
        internalStart()
    }

    private fun scheduleRefresh() {
        handler.removeCallbacks(refresh)
        if (autoRefresh) {
            handler.postDelayed(refresh, refreshInterval.inWholeMilliseconds)
        }
    }

    protected fun notifyAdLoaded(provider: String) {
        loading = false
        listener?.onAdLoaded(provider)
        scheduleRefresh()
    }

    protected fun notifyAdFailedToLoad(code: Int, message: String) {
        loading = false
        listener?.onAdError(code, message)
        scheduleRefresh()
    }

    protected fun notifyAdClicked(provider: String) {
        listener?.onAdClicked(provider)
    }

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
        if (started && refreshDue) {
            refreshDue = false
            load()
        }
    }

    override fun destroy() {
        handler.removeCallbacks(refresh)
        listener = null
        started = false
    }

    override fun notifyVisibilityChanged(visible: Boolean) {
        if (visible) resume() else pause()
    }
}
