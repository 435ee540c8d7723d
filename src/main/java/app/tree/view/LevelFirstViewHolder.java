/*
 * Binds a DoctorDetails node value to a checkable level-one card showing the location name and a
 * formatted address, and is created by the factory for view type 1. Arrow handling matches
 * DoctorViewHolder: bindView sets a resting angle and onNodeToggled animates it.
 */
package app.tree.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrarix.mrep.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class LevelFirstViewHolder extends CheckableNodeViewBinder {
    private ImageView arrowImage;
    private TextView locationNameView;
    private TextView addressView;

    LevelFirstViewHolder(View itemView) {
        super(itemView);
        arrowImage = itemView.findViewById(R.id.image_view_arrow);
        locationNameView = itemView.findViewById(R.id.text_view_location_name);
        addressView = itemView.findViewById(R.id.text_view_address);
    }

    @Override
    public void bindView(TreeNode node) {
        DoctorDetails doctor = (DoctorDetails) node.getValue();

        locationNameView.setText(doctor.getLocationName());
        // Takes the context from the address view itself rather than from the inherited treeView,
        // and formats the address into the address_var string resource.
        addressView.setText(addressView.getContext().getString(R.string.address_var, doctor.getAddress()));

        if (node.hasChild()) {
            arrowImage.setRotation(node.isExpanded() ? 90 : 0);
        }
    }

    @Override
    public void onNodeToggled(TreeNode node, boolean expand) {
        // Leaf nodes have no arrow to turn, so toggling them does nothing.
        if(!node.hasChild()){
            return;
        }
        if (expand) {
            arrowImage.animate().rotation(90).setDuration(200).start();
        } else {
            arrowImage.animate().rotation(0).setDuration(200).start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_doctor_tree_level_first;
    }

    @Override
    public int getCheckableViewId() {
        return R.id.check_box_selection;
    }
}
