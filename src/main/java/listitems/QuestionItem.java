package listitems;

import com.belrarix.mrep.deserialize.CampLogger.ResponseCampLogger;

/**
 * A question and its answer inside a camp log (view type 2).
 */
public class QuestionItem extends ListItem {

    private final ResponseCampLogger.QuestionsDatum datum;

    public QuestionItem(ResponseCampLogger.QuestionsDatum datum) {
        this.datum = datum;
    }

    public ResponseCampLogger.QuestionsDatum getDatum() {
        return datum;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
