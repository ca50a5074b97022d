/*
 * Camera controller that binds its use cases to the lifecycle of a camera activity. bindUseCases
 * checks in turn for the lifecycle, the camera provider, camera initialisation and an attached
 * preview, and returns null if any is missing. Otherwise it builds a use-case group from the
 * preview plus whichever of image capture and image analysis are enabled, unbinding the disabled
 * ones and always unbinding video capture. Each configured effect is checked against the group's
 * supported targets before the group is bound to the lifecycle with the current camera selector.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.zenrolio.photocalc.camera.BaseCameraActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LifecycleCameraController extends CameraController {

   /**
    * Must be set before bindUseCases is called; while it is null, that method logs and returns
    * null.
    */
   public BaseCameraActivity lifecycle;

   public LifecycleCameraController(final Context context) {
      super(context);
   }

   @Override
   public final CameraHandle bindUseCases() {
      if (this.lifecycle == null) {
         Log.d("CamLifecycleController", "Lifecycle is not set.");
         return null;
      } else if (this.cameraProvider == null) {
         Log.d("CamLifecycleController", "CameraProvider is not ready.");
         return null;
      } else {
         UseCaseGroup useCaseGroup;
         // These two checks produce a null group rather than throwing, and a null group makes the
         // method return null below.
         if (!this.isCameraInitialized()) {
            Logger.d("CameraController", "Camera not initialized.");
            useCaseGroup = null;
         } else if (super.surfaceProvider == null || super.viewPort == null) {
            Logger.d("CameraController", "PreviewView not attached to CameraController.");
            useCaseGroup = null;
         } else {
            UseCaseGroup.Builder builder = new UseCaseGroup.Builder();
            PreviewUseCase preview = super.preview;
            // The preview is always added first, so the list is never empty when the precondition
            // further down runs.
            ArrayList useCases = builder.useCases;
            useCases.add(preview);
            Threads.checkMainThread();
            // Bit value 1 of enabledUseCases turns on image capture and bit value 2 turns on image
            // analysis; for example, 3 adds both, while 1 adds capture and unbinds analysis.
            if ((super.enabledUseCases & 1) != 0) {
               useCases.add(super.imageCapture);
            } else {
               // A disabled use case is explicitly unbound, not just left out of the new group.
               this.cameraProvider.unbind(super.imageCapture);
            }

            Threads.checkMainThread();
            if ((super.enabledUseCases & 2) != 0) {
               useCases.add(super.imageAnalysis);
            } else {
               this.cameraProvider.unbind(super.imageAnalysis);
            }

            Threads.checkMainThread();
            // Video capture is never added here and is unbound on every call.
            this.cameraProvider.unbind(super.videoCapture);
            builder.viewPort = super.viewPort;
            Iterator iterator = super.effects.iterator();
            ArrayList groupEffects;

            // Copies every effect from the controller into the builder's effect list; groupEffects
            // ends up referring to that list.
            while (true) {
               boolean hasNext = iterator.hasNext();
               groupEffects = builder.effects;
               if (!hasNext) {
                  break;
               }
               groupEffects.add((CameraEffect) iterator.next());
            }

            Preconditions.checkArgument(!useCases.isEmpty(), "UseCase must not be empty.");
            int size = groupEffects.size();
            int i = 0;
            while (i < size) {
               Object effect = groupEffects.get(i);
               i++;
               Collection targets = builder.targets;
               // Each effect's own targets must be one of the builder's supported target sets.
               int effectTargets = ((CameraEffect) effect).getTargets();
               boolean contains = targets.contains(effectTargets);
               Locale locale = Locale.US;
               String targetName = TargetUtils.getName(effectTargets);
               ArrayList names = new ArrayList<>();
               for (Integer target : (Collection<Integer>) targets) {
                  names.add(TargetUtils.getName(target.intValue()));
               }

               // Builds the error message text: supported names A and B give "[A, B]", and an
               // empty target collection gives "[]".
               StringBuilder supportedList = new StringBuilder("[");
               StringBuilder joined = new StringBuilder();
               Iterator nameIterator = names.iterator();
               if (nameIterator.hasNext()) {
                  while (true) {
                     joined.append((CharSequence) nameIterator.next());
                     if (!nameIterator.hasNext()) {
                        break;
                     }
                     joined.append((CharSequence) ", ");
                  }
               }

               // The message is built for each effect even when the check passes.
               Preconditions.checkArgument(contains,
                       StringHelper.concat("Effects target ", targetName, " is not in the supported list ",
                       supportedList.append(joined.toString()).append("]").toString(), "."));
            }

            // The group is made from the builder's viewport, the collected use cases and the
            // effect list.
            useCaseGroup = new UseCaseGroup(builder.viewPort, useCases, groupEffects);
         }

         if (useCaseGroup == null) {
            return null;
         } else {
            try {
               // An IllegalArgumentException from binding is rethrown as an IllegalStateException
               // that keeps the original as its cause.
               return this.cameraProvider.bindToLifecycle(this.lifecycle, super.cameraSelector, useCaseGroup);
            } catch (IllegalArgumentException e) {
               throw new IllegalStateException("The selected camera does not support the enabled use cases. Please disable use case and/or select a different camera. e.g. #setVideoCaptureEnabled(false)", e);
            }
         }
      }
   }

}
