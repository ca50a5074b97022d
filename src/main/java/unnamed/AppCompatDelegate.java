/*
 * Base for delegates that carry an activity's AppCompat behaviour, declared as abstract hooks for
 * views, menus, the action bar and lifecycle events, plus a few overridable defaults. All
 * delegates share static state: a registry of active delegates held through weak references and
 * guarded by sActiveDelegatesLock, the requested and stored app locale lists, a serial executor,
 * and a cached auto-store-locales flag. isAutoStoreLocalesEnabled fills that flag from service
 * metadata in the manifest, and removeActiveDelegate prunes the registry. The nested Api24Impl and
 * Api33Impl classes hold the LocaleList and LocaleManager calls.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

public abstract class AppCompatDelegate {

   public static boolean sAutoStoreChecked = false;
   public static Boolean sAutoStoreLocales = null;
   /**
    * Entries are weak references, so being registered does not keep a delegate alive; cleared
    * entries are pruned by removeActiveDelegate.
    */
   public static final IndexedSet<WeakReference<AppCompatDelegate>> sActiveDelegates = new IndexedSet<>();
   public static final Object sActiveDelegatesLock = new Object();
   public static final Object sAppLocalesStorageSync = new Object();
   public static final AppLocalesStorage.SerialExecutor sLock = new AppLocalesStorage.SerialExecutor(new AppLocalesStorage.ThreadPerTaskExecutor());
   public static int sLocalNightMode = -100;
   public static LocaleListCompat sRequestedAppLocales = null;
   public static LocaleListCompat sStoredAppLocales = null;


   /**
    * Reads the autoStoreLocales boolean from the metadata of AppLocalesMetadataHolderService and
    * keeps it in sAutoStoreLocales, so later calls skip the package manager query.
    */
   public static boolean isAutoStoreLocalesEnabled(final Context context) {
      if (sAutoStoreLocales == null) {
         try {
            int serviceFlags = AppLocalesMetadataHolderService.serviceFlags;
            // The flags include 0x80, PackageManager.GET_META_DATA, so the returned ServiceInfo
            // carries its metaData bundle; below API 24 a fixed value is used instead.
            int flags = Build.VERSION.SDK_INT >= 24
                    ? ((AppLocalesMetadataHolderService.Api24Impl) null).getExtraFlags() | 0x80 : 640;
            BaseBundle metaData = context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, AppLocalesMetadataHolderService.class), flags).metaData;
            if (metaData != null) {
               // BaseBundle.getBoolean yields false when the key is absent, so a service without
               // this entry disables auto-storing.
               sAutoStoreLocales = metaData.getBoolean("autoStoreLocales");
            }
         } catch (PackageManager.NameNotFoundException e) {
            Log.d("AppCompatDelegate",
                    "Checking for metadata for AppLocalesMetadataHolderService : Service not found");
            // When the service is not declared, false is cached, so the lookup is not repeated.
            sAutoStoreLocales = Boolean.FALSE;
         }
      }

      return sAutoStoreLocales;
   }

   public static void removeActiveDelegate(AppCompatDelegate delegate) {
      Object lock = sActiveDelegatesLock;
      // Iteration and removal both happen while holding this lock, so no other registry change can
      // interleave with the sweep.
      synchronized(lock) {
         IndexedSet<WeakReference<AppCompatDelegate>> activeDelegates = sActiveDelegates;
         RemovableIterator iterator = activeDelegates.new ElementIterator();

         while(iterator.hasNext()) {
            AppCompatDelegate active = (AppCompatDelegate)((WeakReference)iterator.next()).get();
            // Entries whose delegate was already collected are removed as well, so one call drops
            // the given delegate and every cleared reference.
            if (active == delegate || active == null) {
               iterator.remove();
            }
         }
      }
   }

   public Context getApp() {
      // Default returns null and log below does nothing; subclasses can override both.
      return null;
   }

   public void log(int value) {
   }


    public int getLocalNightMode() {
        // Default is -100, the same value sLocalNightMode starts with.
        return -100;
    }

    public Context wrapContext(Context context) {
        // Default returns the given context without wrapping it.
        return context;
    }

   public abstract void setContentLayout(int layoutId);

   public abstract void setToolbar(Toolbar toolbar);

   public abstract void setTitle(CharSequence title);



   public abstract void updateDrawerToggleDelayed();



   public abstract ActionModeBase startSupportActionMode(ActionModeBase.Callback callback);

   public abstract void instantiateContext(View view, ViewGroup.LayoutParams params);

   public abstract boolean requestWindowFeature();

   public abstract <T extends View> T findViewById(int id);

   public abstract ToggleSupport.Configurator getConfigurator();

   public abstract MenuInflater getMenuInflater();

   public abstract ActionBarBase getSupportActionBar();

   public abstract void invalidateOptionsMenu();

   public abstract void onCreate();

   public abstract void onConfigurationChanged(Configuration configuration);

   public abstract void onSharedSurface();

   public abstract void onPostResume();

   public abstract void onStart();

   public abstract void onStop();

   public abstract void normalizeProjectionMatrix();

   public abstract boolean requestFeature(int featureId);

   public abstract void setTheme(int themeId);

   public abstract void setContentView(View view);

   public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams params);

   public static final class Api24Impl {
      public static LocaleList forLanguageTags(final String tags) {
         return LocaleList.forLanguageTags(tags);
      }
   }

   public static final class Api33Impl {
      public static LocaleList getApplicationLocales(Object localeManager) {
         // The manager is typed Object and cast here, so it must be an android.app.LocaleManager.
         return ((LocaleManager)localeManager).getApplicationLocales();
      }

      public static void setApplicationLocales(Object localeManager, LocaleList list) {
         ((LocaleManager)localeManager).setApplicationLocales(list);
      }
   }
}
