/*
 * Wraps input-content information (content URI, description, link URI) behind InputContentInfoImpl
 * and picks the implementation at construction. On API 25 and higher it delegates to a platform
 * InputContentInfo; below that it only stores the three values. Callers go through impl alone, so
 * the same code runs on every API level, but the plain version cannot request permission and
 * unwraps to null.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

    public final InputContentInfoCompat.InputContentInfoImpl impl;

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // The runtime SDK check makes sure InputContentInfo, which exists from API 25, is only
        // created where the platform has it.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new InputContentInfoCompat.InputContentInfoApi25(uri, clipDescription, uri2);
            return;
        }
        impl = new InputContentInfoCompat.InputContentInfoBase(uri, clipDescription, uri2);
    }

    /**
     * Wraps an already built API 25 delegate, such as one made from a platform object through its
     * Object constructor.
     */
    public InputContentInfoCompat(InputContentInfoCompat.InputContentInfoApi25 inputContentInfoImpl) {
        impl = inputContentInfoImpl;
    }

    public static final class InputContentInfoApi25 implements InputContentInfoCompat.InputContentInfoImpl {

        public final InputContentInfo info;

        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            info = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override
        public final Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public final Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            info.requestPermission();
        }

        @Override
        public final Object unwrap() {
            // Returns the platform object itself, so it can be handed back to framework APIs.
            return info;
        }

        @Override
        public final ClipDescription getDescription() {
            return info.getDescription();
        }

        /**
         * The cast throws ClassCastException unless obj is an InputContentInfo.
         */
        public InputContentInfoApi25(Object obj) {
            info = (InputContentInfo) obj;
        }
    }

    public interface InputContentInfoImpl {

        Uri getLinkUri();

        Uri getContentUri();

        void requestPermission();

        Object unwrap();

        ClipDescription getDescription();
    }

    public static final class InputContentInfoBase implements InputContentInfoCompat.InputContentInfoImpl {

        public final Uri contentUri;

        public final ClipDescription description;

        public final Uri linkUri;

        public InputContentInfoBase(Uri uri, ClipDescription clipDescription, Uri uri2) {
            contentUri = uri;
            description = clipDescription;
            linkUri = uri2;
        }

        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Object unwrap() {
            // Returns null because there is no platform object to expose.
            return null;
        }

        @Override
        public final ClipDescription getDescription() {
            return description;
        }
    }
}
