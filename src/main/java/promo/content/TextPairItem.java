/*
 * Row of two strings fixed at construction, with no setters, under view type 0.
 */
package promo.content;

public class TextPairItem extends ContentItem {

    private String  first, second;

    @Override
    public int getViewType() {
        return 0;
    }

    public TextPairItem(String a, String b) {

        this.first = a;
        this.second = b;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
