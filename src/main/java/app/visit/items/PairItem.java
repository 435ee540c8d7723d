/*
 * List entry of type code 0 holding two strings, returned as given by getFirst and getSecond.
 */
package app.visit.items;

public class PairItem extends ListItem{

    private String first, second;

    public PairItem(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int getType() {
        return 0;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

}
