/*
 * Implements the fragment transition operations on platform transitions. These arrive as Object
 * and are cast to Transition or TransitionSet, and canHandle tells whether an object belongs here.
 * Target changes walk TransitionSet trees recursively and touch only leaves that have no id, name
 * or type targets. Merges build new TransitionSets, and visibility changes, target removal and end
 * actions run from listeners attached to the transition.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TransitionSupport extends FragmentTransitionBase {
   /**
    * True when the transition names targets by id, name or type; a null or empty list counts as
    * none. addTargets and replaceTargets leave such transitions as they are.
    */
   public static boolean hasSimpleTarget(Transition transition) {
      return !FragmentTransitionBase.isNullOrEmpty(transition.getTargetIds())
            || !FragmentTransitionBase.isNullOrEmpty(transition.getTargetNames())
            || !FragmentTransitionBase.isNullOrEmpty(transition.getTargetTypes());
   }

   /**
    * A non-Transition argument throws ClassCastException.
    */
   @Override
   public final void addTarget(View view, Object transitionObject) {
      ((Transition)transitionObject).addTarget(view);
   }

   /**
    * Gives the views to every leaf that has no targets of any kind and leaves the rest alone; a
    * null transition does nothing. Example: for a set holding a fade that targets an id and an
    * untargeted slide, only the slide receives the views.
    */
   @Override
   public final void addTargets(Object transitionObject, ArrayList<View> views) {
      Transition transition = (Transition)transitionObject;
      if (transition != null) {
         if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet)transition;
            int count = set.getTransitionCount();

            for (int i = 0; i < count; ++i) {
               this.addTargets(set.getTransitionAt(i), views);
            }
         } else if (!hasSimpleTarget(transition) && FragmentTransitionBase.isNullOrEmpty(transition.getTargets())) {
            int size = views.size();

            for (int i = 0; i < size; ++i) {
               transition.addTarget(views.get(i));
            }
         }
      }
   }

   @Override
   public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
      TransitionManager.beginDelayedTransition(sceneRoot, (Transition)transitionObject);
   }

   @Override
   public final boolean canHandle(Object transitionObject) {
      return transitionObject instanceof Transition;
   }

   /**
    * A null argument stays null; any other argument is cloned by the platform.
    */
   @Override
   public final Object cloneTransition(Object transitionObject) {
      Transition copy;
      if (transitionObject != null) {
         copy = ((Transition)transitionObject).clone();
      } else {
         copy = null;
      }

      return copy;
   }

   /**
    * When both first and second are present, they run one after the other; either alone stands as
    * it is. A third transition is then combined with that result in a new set at the default
    * together ordering, so it runs alongside. Example: A, B, C gives a set of (A then B) with C,
    * and three nulls give null.
    */
   @Override
   public final Object mergeTransitionsInSequence(Object firstObject, Object secondObject, Object thirdObject) {
      Transition first = (Transition)firstObject;
      Transition second = (Transition)secondObject;
      Transition third = (Transition)thirdObject;
      Transition merged = first;
      if (first != null && second != null) {
         // 1 = sequential ordering
         merged = new TransitionSet().addTransition(first).addTransition(second).setOrdering(1);
      } else if (first == null) {
         if (second != null) {
            merged = second;
         } else {
            merged = null;
         }
      }

      if (third != null) {
         TransitionSet set = new TransitionSet();
         if (merged != null) {
            set.addTransition(merged);
         }

         set.addTransition(third);
         return set;
      }

      return merged;
   }

   /**
    * The first transition is skipped when null, but the second is always added, so a set is
    * returned even when it holds one transition.
    */
   @Override
   public final Object mergeTransitionsTogether(Object firstObject, Object secondObject) {
      TransitionSet set = new TransitionSet();
      if (firstObject != null) {
         set.addTransition((Transition)firstObject);
      }

      set.addTransition((Transition)secondObject);
      return set;
   }

   /**
    * When the transition ends, VisibilityRestoreListener hides view and shows the listed views
    * again.
    */
   @Override
   public final void scheduleHideFragmentView(Object transitionObject, View view, ArrayList<View> views) {
      VisibilityRestoreListener listener = new VisibilityRestoreListener(view, views);
      ((Transition)transitionObject).addListener(listener);
   }

   @Override
   public final void scheduleRemoveTargets(Object transitionObject, Object firstObject, ArrayList firstViews, Object secondObject, ArrayList secondViews) {
      ((Transition)transitionObject).addListener(new TargetRemovalListener(this, firstObject, firstViews, secondObject, secondViews));
   }

   /**
    * Bounds are captured at call time, not when the transition asks for the epicenter. A null view
    * leaves any existing callback in place.
    */
   @Override
   public final void setEpicenterFromView(View view, Object transitionObject) {
      if (view != null) {
         Transition transition = (Transition)transitionObject;
         Rect rect = new Rect();
         FragmentTransitionBase.getBoundsOnScreen(rect, view);
         RectEpicenterCallback callback = new RectEpicenterCallback(rect);
         transition.setEpicenterCallback(callback);
      }

   }

   /**
    * Unlike setEpicenterFromView, the rect is read only when the transition asks, and while it is
    * empty the transition gets no epicenter.
    */
   @Override
   public final void setEpicenterRect(Object transitionObject, Rect rect) {
      NonEmptyEpicenterCallback callback = new NonEmptyEpicenterCallback(rect);
      ((Transition)transitionObject).setEpicenterCallback(callback);
   }

   @Override
   public final void setListenerForTransitionEnd(Object transitionObject, CancelSignal signal, CompletionAction action) {
      EndActionListener listener = new EndActionListener(action);
      ((Transition)transitionObject).addListener(listener);
   }

   /**
    * Edits the set's own target list in place: it becomes the views collected from each shared
    * element plus view. view is also appended to the caller's views list, and addTargets then
    * pushes that list to every untargeted leaf. A single Transition fails the TransitionSet cast.
    */
   @Override
   public final void setSharedElementTargets(Object transitionObject, View view, ArrayList<View> views) {
      Transition transition = (TransitionSet)transitionObject;
      List<View> targets = transition.getTargets();
      targets.clear();
      int size = views.size();

      for (int i = 0; i < size; ++i) {
         FragmentTransitionBase.collectViews(views.get(i), targets);
      }

      targets.add(view);
      views.add(view);
      this.addTargets(transition, views);
   }

   /**
    * A null transition does nothing. Otherwise the set's own targets become newTargets, and
    * replaceTargets swaps the views in each child that targeted exactly the old views.
    */
   @Override
   public final void swapSharedElementTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
      Transition transition = (TransitionSet)transitionObject;
      if (transition != null) {
         transition.getTargets().clear();
         transition.getTargets().addAll(newTargets);
         this.replaceTargets(transition, oldTargets, newTargets);
      }

   }

   /**
    * A null argument stays null rather than becoming an empty set.
    */
   @Override
   public final Object wrapTransitionInSet(Object transitionObject) {
      Object result;
      if (transitionObject == null) {
         result = null;
      } else {
         TransitionSet set = new TransitionSet();
         set.addTransition((Transition)transitionObject);
         result = set;
      }

      return result;
   }

   /**
    * Recurses through sets. A leaf without id, name or type targets is changed only when its view
    * targets equal oldTargets as a collection of the same size. Example: targets [a, b] with old
    * [b, a] and new [c] end as [c]. A null newTargets adds nothing, but the old views are still
    * removed.
    */
   public final void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
      Transition transition = (Transition)transitionObject;
      if (transition instanceof TransitionSet) {
         TransitionSet set = (TransitionSet)transition;
         int count = set.getTransitionCount();

         for (int i = 0; i < count; ++i) {
            this.replaceTargets(set.getTransitionAt(i), oldTargets, newTargets);
         }
      } else if (!hasSimpleTarget(transition)) {
         List<View> targets = transition.getTargets();
         if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
            int count = newTargets == null ? 0 : newTargets.size();

            for (int i = 0; i < count; ++i) {
               transition.addTarget(newTargets.get(i));
            }

            for (int i = oldTargets.size() - 1; i >= 0; --i) {
               transition.removeTarget(oldTargets.get(i));
            }
         }
      }

   }
}
