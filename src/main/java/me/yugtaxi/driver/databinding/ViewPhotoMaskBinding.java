/*
 * Inflates the photo mask layout without a parent and binds its root frame and mask image. It
 * fails at once when the image is absent.
 */
package me.yugtaxi.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.yugtaxi.driver.R;

/**
 * The camera screen's photo mask: a frame holding the mask image.
 */
public final class ViewPhotoMaskBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView ivPhotoMask;

    private ViewPhotoMaskBinding(FrameLayout root, ImageView ivPhotoMask) {
        this.root = root;
        this.ivPhotoMask = ivPhotoMask;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated detached (null parent, attachToRoot false), so the caller must add the
     * root to a container itself.
     */
    public static ViewPhotoMaskBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_photo_mask, null, false);
        ImageView mask = ViewBindings.findChildViewById(root, R.id.iv_photo_mask);
        // A layout without the mask id throws with the resource's name, so the problem shows up at
        // inflation rather than as a later null.
        if (mask == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_photo_mask));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new ViewPhotoMaskBinding((FrameLayout) root, mask);
    }
}
