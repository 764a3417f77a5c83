/*
 * Inflates the certificate layout and wraps its root FrameLayout together with the WebView inside
 * it. inflate looks the WebView up by id and throws if it is absent, so every binding holds both
 * views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.yugtaxi.driver.R;

public final class ViewCertificateBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView wvFragmentCovid;

    /**
     * The constructor is private, so inflate is the only way to build a binding.
     */
    private ViewCertificateBinding(FrameLayout root, WebView wvFragmentCovid) {
        this.root = root;
        this.wvFragmentCovid = wvFragmentCovid;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_certificate, parent, attachToParent);
        WebView webView = ViewBindings.findChildViewById(root, R.id.wv_fragment_covid);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.wv_fragment_covid));
        }
        // The cast assumes that the layout's root is a FrameLayout; any other root throws
        // ClassCastException.
        return new ViewCertificateBinding((FrameLayout) root, webView);
    }
}
