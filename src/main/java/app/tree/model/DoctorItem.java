/*
 * Tree node model holding a doctor's primary and secondary display strings, with type code 0.
 */
package app.tree.model;

public class DoctorItem extends TreeItem {

    private String secondaryText;
    private String primaryText;

    public DoctorItem(String primaryText, String secondaryText){
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }


    /**
     * Type 0 is the lowest code among the four TreeItem subclasses, which return 0 through 3.
     */
    @Override
    public int getType() {
        return 0;
    }


    public String getSecondaryText() {
        return secondaryText;
    }

    public String getPrimaryText() {
        return primaryText;
    }
}
