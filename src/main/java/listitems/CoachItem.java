package listitems;

/**
 * Coach row of one camp log (view type 1): the coach and the score on the first line, the coachee
 * with territory code and reference id on the second.
 */
public class CoachItem extends ListItem {

    private final String title;
    private final String score;
    private final String subtitle;
    private final String score2;
    private final String code;

    public CoachItem(String title, String score, String subtitle, String score2, String code) {
        this.title = title;
        this.score = score;
        this.subtitle = subtitle;
        this.score2 = score2;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getScore2() {
        return score2;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
