/*
 * List entry of type code 1 wrapping one string, returned by getText.
 */
package app.visit.items;

public class TextItem extends ListItem{

    private String text;

    public TextItem(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getText() {
        return text;
    }
}
