package nodes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrarix.mrep.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;
import me.texy.treeview.base.CheckableNodeViewBinder;
import team.EmployeeNode;

/**
 * Rows of an employee tree: the name and designation of each node's EmployeeNode, indented by
 * level. By default each row has a check box; a clickable tree has none, and tapping a name
 * reports the node to the listener instead (tapping elsewhere on the row still opens or closes
 * it).
 */
public class NodeViewFactory extends BaseNodeViewFactory {

    public interface OnNodeClickListener {
        void onNodeClick(TreeNode node);
    }

    private final boolean clickable;
    private final OnNodeClickListener listener;

    public NodeViewFactory() {
        this(false, null);
    }

    public NodeViewFactory(boolean clickable, OnNodeClickListener listener) {
        this.clickable = clickable;
        this.listener = listener;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
        return new EmployeeViewBinder(view);
    }

    private class EmployeeViewBinder extends CheckableNodeViewBinder {

        EmployeeViewBinder(View itemView) {
            super(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_tree_node_employee;
        }

        @Override
        public int getCheckableViewId() {
            return R.id.check_box_node;
        }

        @Override
        public void bindView(TreeNode treeNode) {
            EmployeeNode employee = (EmployeeNode) treeNode.getValue();
            int indent = (int) (24 * itemView.getResources().getDisplayMetrics().density) * treeNode.getLevel();
            itemView.setPadding(indent, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
            TextView name = itemView.findViewById(R.id.text_view_node_name);
            TextView designation = itemView.findViewById(R.id.text_view_node_designation);
            CheckBox checkBox = itemView.findViewById(R.id.check_box_node);
            name.setText(employee.getName());
            designation.setText(employee.getDesignation());
            checkBox.setVisibility(clickable ? View.GONE : View.VISIBLE);
            if (clickable && listener != null) {
                name.setOnClickListener(v -> listener.onNodeClick(treeNode));
            }
        }
    }
}
