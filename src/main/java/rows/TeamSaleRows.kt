package rows

/*
 * The team-wise sale rows that TeamSaleDetail builds are the rows TeamsWiseSalesAdapter draws
 * (package reportitems); these names let the screen build them as it names them.
 */
typealias RowItem = reportitems.ReportItem
typealias TeamRow = reportitems.TeamHeaderItem
typealias ItemRow = reportitems.HeaderItem
typealias SalesRow = reportitems.ContentItem
typealias TotalRow = reportitems.FooterItem
typealias FooterRow = reportitems.ProgressItem
