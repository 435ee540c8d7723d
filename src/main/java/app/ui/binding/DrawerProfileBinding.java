/*
 * Binds the drawer profile header under a RelativeLayout root: a profile image plus three text
 * views for code and designation, employee name and territory code. inflate builds the header,
 * optionally attaches it and then calls bind. bind finds the four children in order and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class DrawerProfileBinding {

    /**
     * Typed as RelativeLayout, so bind throws ClassCastException if given a root of another type.
     * That happens only after all four children are found.
     */
    private final RelativeLayout root;
    public final ImageView profileImage;
    public final TextView codeAndDesignation;
    public final TextView employeeName;
    public final TextView territoryCode;

    private DrawerProfileBinding(
            final RelativeLayout root,
            final ImageView profileImage,
            final TextView codeAndDesignation,
            final TextView employeeName,
            final TextView territoryCode
    ) {
        this.root = root;
        this.profileImage = profileImage;
        this.codeAndDesignation = codeAndDesignation;
        this.employeeName = employeeName;
        this.territoryCode = territoryCode;
    }

    public RelativeLayout getRoot() {
        return root;
    }


    /**
     * id is updated before each lookup so that after a break it holds the id that returned null.
     * The children are searched among rootView's descendants.
     */
    public static DrawerProfileBinding bind(View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.image_view_profile;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.image_view_profile);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.text_view_code_and_designation;
            TextView codeAndDesignation = ViewBindings.findChildViewById(rootView, R.id.text_view_code_and_designation);
            if (codeAndDesignation == null) {
                break missingId;
            }

            id = R.id.text_view_employee_name;
            TextView employeeName = ViewBindings.findChildViewById(rootView, R.id.text_view_employee_name);
            if (employeeName == null) {
                break missingId;
            }

            id = R.id.text_view_territory_code;
            TextView territoryCode = ViewBindings.findChildViewById(rootView, R.id.text_view_territory_code);
            if (territoryCode == null) {
                break missingId;
            }

            return new DrawerProfileBinding(
                    (RelativeLayout) rootView,
                    profileImage,
                    codeAndDesignation,
                    employeeName,
                    territoryCode
            );
        }
        // Example: if text_view_employee_name is absent, the image and the code and designation
        // lookups succeed, id holds R.id.text_view_employee_name, and its resource name appears in
        // the message. The territory code is never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static DrawerProfileBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is set to false here so the parent's layout parameters apply during inflation.
        // Attaching is done by the explicit addView, which throws if parent is null while
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.layout_item_drawer_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes a null parent and false, so the header is inflated without parent layout parameters
     * and is left unattached.
     */
    public static DrawerProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
