/*
 * Holds typed references to the camera screen's views. Each view is looked up once from the
 * inflated activity_camera layout, so callers never search the hierarchy again. inflate creates
 * the layout without a parent, so the caller must make getRoot() the content view or attach it.
 */
package com.zenrolio.photocalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.photocalc.R;
import com.zenrolio.photocalc.camera.CropView;

/** View binding of layout activity_camera. */
public final class ActivityCameraBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageButton closeButton;
    public final ImageButton flashButton;
    public final ImageButton cameraButton;
    public final ImageButton galleryButton;
    public final ImageButton infoButton;
    public final CropView cropView;
    public final PreviewView previewView;
    public final SeekBar zoomSeekBar;
    public final ProgressBar progressBar;

    /**
     * A missing id leaves its field null. Each field assignment casts the found view, so a view of
     * another type throws ClassCastException here.
     */
    private ActivityCameraBinding(FrameLayout root) {
        container = root;
        closeButton = root.findViewById(R.id.closeButton);
        flashButton = root.findViewById(R.id.flashButton);
        cameraButton = root.findViewById(R.id.cameraButton);
        galleryButton = root.findViewById(R.id.galleryButton);
        infoButton = root.findViewById(R.id.infoButton);
        cropView = root.findViewById(R.id.cropView);
        previewView = root.findViewById(R.id.previewView);
        zoomSeekBar = root.findViewById(R.id.zoomSeekBar);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a FrameLayout or this cast throws. With no parent, the root's
        // layout_ attributes are not applied until the view is attached.
        return new ActivityCameraBinding((FrameLayout) inflater.inflate(R.layout.activity_camera, null, false));
    }
}
