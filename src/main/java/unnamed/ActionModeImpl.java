/*
 * Implements an action mode that shows its title, subtitle and custom view in an
 * ActionBarContextView and hands menu events to a callback. The constructor builds a menu on the
 * context view's context and registers this object as the menu's callback, so item selections
 * arrive in a() and menu changes in b(). A menu change re-runs the callback's prepare step through
 * invalidate() and then calls o() on the context view's presenter, if there is one. finish() tells
 * the callback the mode is destroyed at most once, guarded by the finished flag.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionModeBase implements androidx.appcompat.view.menu.f.a {
   public final Context context;
   public final ActionBarContextView contextView;
   public final ActionModeBase.Callback callback;
   /**
    * Set on the first finish() call, so later calls do not notify the callback again.
    */
   public boolean finished;
   public final androidx.appcompat.view.menu.f menu;
   /**
    * A weak reference, so it does not keep the view from being collected; null when no view or a
    * null view was set.
    */
   public WeakReference<View> customViewRef;

   public ActionModeImpl(Context context, ActionBarContextView contextView, ActionModeBase.Callback callback, boolean isFocusable) {
      this.context = context;
      this.contextView = contextView;
      this.callback = callback;
      this.menu = (new androidx.appcompat.view.menu.f(contextView.getContext())).setDefaultShowAsAction(1);
      // Registering this object routes item clicks to a() and menu changes to b().
      this.menu.setCallback(this);
   }

   @Override
   public final boolean a(androidx.appcompat.view.menu.f menu, MenuItem item) {
      return this.callback.onActionItemClicked(this, item);
   }

   @Override
   public final void b(androidx.appcompat.view.menu.f menu) {
      this.invalidate();
      androidx.appcompat.widget.a presenter = this.contextView.d;
      if(presenter != null) {
         presenter.o();
      }

   }

   @Override
   public final void finish() {
      if(!this.finished) {
         this.finished = true;
         this.callback.onDestroyActionMode(this);
      }
   }

   @Override
   public final View getCustomView() {
      View view;
      if(this.customViewRef != null) {
         // Can be null even after a view was set, once that view has been collected.
         view = (View)this.customViewRef.get();
      } else {
         view = null;
      }

      return view;
   }

   @Override
   public final androidx.appcompat.view.menu.f getMenu() {
      return this.menu;
   }

   @Override
   public final MenuInflater getMenuInflater() {
      // A new inflater is made on each call, bound to the context view's context rather than the
      // stored context.
      return new ContextMenuInflater(this.contextView.getContext());
   }

   @Override
   public final CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public final CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public final void invalidate() {
      this.callback.onPrepareActionMode(this, this.menu);
   }

   @Override
   public final boolean isTitleOptional() {
      return this.contextView.s;
   }

   @Override
   public final void setCustomView(View view) {
      this.contextView.setCustomView(view);
      WeakReference<View> reference;
      if(view != null) {
         reference = new WeakReference<>(view);
      } else {
         reference = null;
      }

      this.customViewRef = reference;
   }

   @Override
   public final void setSubtitle(int resId) {
      // Resolves the string resource with the stored context, then goes through the CharSequence
      // overload.
      this.setSubtitle(this.context.getString(resId));
   }

   @Override
   public final void setSubtitle(CharSequence subtitle) {
      this.contextView.setSubtitle(subtitle);
   }

   @Override
   public final void setTitle(int resId) {
      this.setTitle(this.context.getString(resId));
   }

   @Override
   public final void setTitle(CharSequence title) {
      this.contextView.setTitle(title);
   }

   @Override
   public final void setTitleOptionalHint(boolean titleOptional) {
      // The hint is kept on the base class and passed on, but isTitleOptional reads the context
      // view's s field, not this hint.
      this.titleOptionalHint = titleOptional;
      this.contextView.setTitleOptional(titleOptional);
   }
}
