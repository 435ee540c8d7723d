package hierarchy;

import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.model.EmployeeHierarchyApiModel;
import com.belrarix.mrep.model.SingleItem;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.TreeNode;
import team.EmployeeNode;

/**
 * Turns the down-hierarchy reply into tree nodes whose values are EmployeeNodes, and collects the
 * members under a node.
 */
public class TreeBuilder {

    private TreeBuilder() {
    }

    /**
     * Adds one node per row under parent, and the rows' children under those, depth first. On the
     * top level (level 0) a non-empty teamFilter keeps only the rows whose team id is one of its
     * values. triState changes nothing in the nodes themselves: the tree view derives a parent's
     * check state from its children either way.
     */
    public static void buildTree(TreeNode parent, List<EmployeeHierarchyApiModel.DownHierarchy.HierarchyData> rows,
                                 int level, List<SingleItem> teamFilter, boolean triState) {
        if (rows == null) return;
        for (EmployeeHierarchyApiModel.DownHierarchy.HierarchyData row : rows) {
            if (level == 0 && teamFilter != null && !teamFilter.isEmpty() && !inFilter(teamFilter, row.getTeamId())) {
                continue;
            }
            TreeNode node = new TreeNode(new EmployeeNode(row));
            parent.addChild(node);
            buildTree(node, row.getChildren(), level + 1, teamFilter, triState);
        }
    }

    /**
     * Puts the employee of node and of every node under it into members, and the nodes without
     * children into leaves. The clicked member's stored record is not needed to walk the tree.
     */
    public static void collectMembers(TreeNode node, ArrayList<EmployeeNode> members, List<TreeNode> leaves,
                                      TeamMember.Data member) {
        if (node.getValue() instanceof EmployeeNode) {
            members.add((EmployeeNode) node.getValue());
        }
        if (!node.hasChild()) {
            leaves.add(node);
            return;
        }
        for (TreeNode child : node.getChildren()) {
            collectMembers(child, members, leaves, member);
        }
    }

    private static boolean inFilter(List<SingleItem> teamFilter, int teamId) {
        for (SingleItem item : teamFilter) {
            // Teams from the stock lookups carry their id as reference id, not as value.
            if ((item.getValue() != null && item.getValue() == teamId) || String.valueOf(teamId).equals(item.getReferenceId())) return true;
        }
        return false;
    }
}
