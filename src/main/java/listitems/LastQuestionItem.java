package listitems;

import com.belrarix.mrep.deserialize.CampLogger.ResponseCampLogger;

/**
 * The last question of a camp log (view type 3), drawn with the footer layout.
 */
public class LastQuestionItem extends ListItem {

    private final ResponseCampLogger.QuestionsDatum datum;

    public LastQuestionItem(ResponseCampLogger.QuestionsDatum datum) {
        this.datum = datum;
    }

    public ResponseCampLogger.QuestionsDatum getDatum() {
        return datum;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
