/*
 * Inflates the inspection photo layout and binds its root, inner container and camera icon.
 * inflate looks the views up one after another and stops at the first one that is missing, so
 * every binding holds all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.yugtaxi.driver.R;

/**
 * The camera screen: the frame the preview goes into, the container of the photo mask and title,
 * and the shutter icon.
 */
public final class ViewInspectionPhotoBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final AppCompatImageView ivCameraIcon;

    private ViewInspectionPhotoBinding(FrameLayout root, FrameLayout container, AppCompatImageView ivCameraIcon) {
        this.root = root;
        this.container = container;
        this.ivCameraIcon = ivCameraIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewInspectionPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_inspection_photo, parent, attachToParent);
        // id always holds the lookup in progress, so the final exception names whichever view was
        // missing: the container if its lookup failed, otherwise the icon.
        int id = R.id.fl_inspection_photo_container;
        FrameLayout container = ViewBindings.findChildViewById(root, id);
        if (container != null) {
            id = R.id.iv_camera_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                // Both views were found; the root is cast to FrameLayout, which assumes that the
                // layout's root has that type.
                return new ViewInspectionPhotoBinding((FrameLayout) root, container, icon);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
