/*
 * Runs the camera screen. onCreate inflates the layout, wires the buttons and crop view, and
 * attaches a CameraX controller limited to image capture to the preview. The controller is bound
 * to the activity lifecycle only while no fragment tagged EquationBottomSheet is attached.
 * Fragment attach and detach callbacks set fragmentShowing, and its delegate reruns
 * updateCameraController on every assignment. The torch icon, zoom slider listener and zoom
 * observer are wired only after the controller finishes initializing. The zoom ratio is saved on
 * pause and reapplied on resume, and a gallery result is decoded and handed to ShowEquationSheet.
 * Subclasses supply only the theme.
 */
package com.zenrolio.photocalc.camera

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.camera.core.TorchState
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.photocalc.R
import com.zenrolio.photocalc.databinding.ActivityCameraBinding
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.jvm.internal.FunctionAdapter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import unnamed.AnalyticsEvents
import unnamed.Analytics
import unnamed.CameraButtonListener
import unnamed.CameraSession
import unnamed.CaptureClickListener
import unnamed.CameraInsetsListener
import unnamed.CameraSeekListener
import com.zenrolio.foundation.android.LocalizedActivity
import unnamed.CornersChangedListener
import unnamed.DiscountService
import unnamed.FlashToggleClickListener
import unnamed.FrameProvider
import unnamed.GalleryClickListener
import unnamed.InfoClickListener
import unnamed.ShowEquationSheet
import unnamed.ThemeAware
import unnamed.ZoomStateCallback

abstract class BaseCameraActivity : LocalizedActivity(), FrameProvider, ThemeAware {
    lateinit var binding: ActivityCameraBinding
    lateinit var cameraController: LifecycleCameraController
    /**
     * Every assignment, even of an unchanged value, runs afterChange and so rebinds or unbinds the
     * camera.
     */
    var fragmentShowing: Boolean by FragmentShowingProperty(false, this)
    val executor = Executors.newSingleThreadExecutor()
    /**
     * Created on first access without locking, so that first read must come from a single thread;
     * later reads return the same CameraSession.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { CameraSession(this) }
    /** The purchase status, for the equation sheet's "is pro" argument. */
    val lazyDelegate = lazy(LazyThreadSafetyMode.NONE) {
        (BaseApplication.getInstance() as CalculatorApplicationDelegateBase).container.resolve(DiscountService::class.java)
    }
    var pendingRestore = false
    var savedZoom: Float? = null
    var wasTorchOn = false
    @JvmField
    var frame: Bitmap? = null
    /** Set while the zoom slider follows the camera, so that its change is not sent back. */
    @JvmField
    var suppressZoomUpdates = false

    /**
     * Property delegate that forwards each change of fragmentShowing to updateCameraController on
     * the owning activity.
     */
    class FragmentShowingProperty(
        value: Boolean,
        private val activity: BaseCameraActivity
    ) : ObservableProperty<Boolean>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            activity.updateCameraController()
        }
    }

    /**
     * Both callbacks recompute the flag from the fragment manager instead of toggling it, so any
     * fragment attaching or detaching re-checks whether the equation sheet is present.
     */
    val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            fragmentShowing = supportFragmentManager.findFragmentByTag("EquationBottomSheet") != null
        }
        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            fragmentShowing = supportFragmentManager.findFragmentByTag("EquationBottomSheet") != null
        }
    }

    /**
     * getLocationOnScreen fills the two-element array with x then y, so the result is the view's
     * top-left corner in screen pixels.
     */
    fun getScreenLocation(view: View): Point {
        val pos = IntArray(2)
        view.getLocationOnScreen(pos)
        return Point(pos[0], pos[1])
    }

    override fun getCurrentFrame(): Bitmap? = frame

    override fun getViewModel() = viewModelLazy.value

    /** The camera session: released on close, told of each user action. */
    fun getSource(): CameraSession = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; insets are then handled by the listener set on
        // the decor view below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The application initializes its container when it is created, so the camera finds it
        // ready and takes no scope of its own.
        Analytics.getInstance().logEvent(AnalyticsEvents.photocalcCameraOpen)

        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.decorView.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, CameraInsetsListener(this@BaseCameraActivity))
        }

        // Passing false reports only this manager's own fragments, not nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)

        binding.closeButton.setOnClickListener(CameraButtonListener(this))
        binding.flashButton.setOnClickListener(FlashToggleClickListener(this))
        binding.cameraButton.setOnClickListener(CaptureClickListener(this))
        binding.galleryButton.setOnClickListener(GalleryClickListener(this, 0))
        binding.infoButton.setOnClickListener(InfoClickListener(this, 0))
        binding.cropView.setOnCornersPositionsChangedListener(CornersChangedListener(this, 0))
        // COMPATIBLE renders the preview through a TextureView, so it behaves like an ordinary
        // view under the crop overlay.
        binding.previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

        val controller = LifecycleCameraController(this)
        // Only image capture is used.
        controller.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
        cameraController = controller
        binding.previewView.setController(controller)
        // Applies the initial binding, since the fragment callbacks react only to later attach and
        // detach events.
        updateCameraController()

        // Waits on the controller's initialization future so that torch state and zoom are used
        // only once the camera is ready; lifecycleScope cancels this if the activity is destroyed
        // first.
        lifecycleScope.launch {
            val controller = cameraController
            controller.initializationFuture.await()
            updateTorchIcon()
            binding.zoomSeekBar.setOnSeekBarChangeListener(CameraSeekListener(this@BaseCameraActivity))
            val observer = ZoomStateCallback(this@BaseCameraActivity, 0)
            // Tied to this activity as lifecycle owner, so LiveData drops the observer on destroy.
            controller.zoomState.observe(this@BaseCameraActivity, LiveDataObserver(observer))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onPause() {
        super.onPause()
        if (::cameraController.isInitialized) {
            // Keeps the current ratio, for example 2.5, so onResume can reapply it; it stays null
            // if the zoom state has no value yet.
            savedZoom = cameraController.zoomState.value?.zoomRatio
        }
    }

    override fun onResume() {
        super.onResume()
        if (::cameraController.isInitialized) {
            updateTorchIcon()
            savedZoom?.let { savedZoom ->
                cameraController.setZoomRatio(savedZoom)
            }
            // Cleared so each saved ratio is applied once.
            savedZoom = null
        }
    }

    /**
     * Binds when the controller exists and nothing covers the camera; otherwise it unbinds, so the
     * camera stops while the equation sheet is open. The crop view's outer frame is shown only in
     * the bound case.
     */
    fun updateCameraController() {
        val shouldShow = ::cameraController.isInitialized && !fragmentShowing
        val controller = cameraController
        if (shouldShow) {
            controller.bindToLifecycle(this)
        } else {
            controller.unbind()
        }
        binding.cropView.setOuterFrameVisible(shouldShow)
    }

    fun isTorchOn(): Boolean {
        val controller = cameraController
        // Only ON counts as on; null or any other value shows the off icon.
        return controller.torchState.value == TorchState.ON
    }

    fun updateTorchIcon() {
        // Refreshes the flash button from the current torch state; it runs after initialization
        // and on every resume.
        binding.flashButton.setImageResource(
            if (isTorchOn()) R.drawable.ic_torch_on else R.drawable.ic_torch_off
        )
    }

    abstract fun isDarkTheme(): Boolean

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A photo picked from the gallery is recognised like a captured one.
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && uri != null) {
            // Decoding runs on the main thread, and a null stream or an undecodable image
            // (decodeStream returns null) returns without showing anything.
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
            // Posting defers the sheet to a later pass of the main looper instead of opening it
            // inside the result callback.
            binding.container.post(ShowEquationSheet(this, bitmap))
        }
    }

    companion object {
        const val REQUEST_GALLERY = 1

        /**
         * Chooses the subclass by theme; for example, isDark true starts CameraActivityDark.
         */
        fun launch(context: Context, isDark: Boolean) {
            val activityClass = if (isDark) {
                CameraActivityDark::class.java
            } else {
                CameraActivityLight::class.java
            }
            context.startActivity(Intent(context, activityClass))
        }
    }

    /**
     * Adapts ZoomStateCallback to a LiveData Observer. equals and hashCode follow the wrapped
     * callback's identity, so two wrappers around the same callback count as one observer.
     */
    private class LiveDataObserver(private val callback: ZoomStateCallback) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            callback.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            // Only an Observer that is also a FunctionAdapter is compared, by its delegate; any
            // other object is unequal.
            if (other !is Observer<*> || other !is FunctionAdapter) return false

            val left = callback
            val right = other.getFunctionDelegate()
            return left === right
        }

        override fun getFunctionDelegate(): Function<*> {
            return callback
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }
}
