package listitems;

/**
 * One row of the hospitals and clinics list (LocationsAdapter): a section header or a place. The
 * last place of a section carries span size 2 and is drawn as the section's footer row.
 */
public abstract class LocationListItem {
    private int spanSize = 1;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /** 0 a header, 1 a place, 2 the last place of a section. */
    public abstract int getViewType();
}
