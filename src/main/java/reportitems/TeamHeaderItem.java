package reportitems;

import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.Total;

/** A team's name and totals, heading the team's items (type 4). */
public class TeamHeaderItem extends ReportItem {
    private final String teamId;
    private final String teamName;
    private final Total totals;

    public TeamHeaderItem(String teamId, String teamName, Total totals) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.totals = totals;
    }

    public String getTeamName() {
        return teamName;
    }

    public Total getTotals() {
        return totals;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
