package com.belrarix.mrep.screens

import com.belrarix.mrep.deserialize.GDPSalesAchResponse
import com.belrarix.mrep.model.DashboardApiModel
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.google.gson.Gson
import network.NetworkAccess
import network.ServerUrls
import org.joda.time.DateTime

/** The month's sale, target and GOLM/GOLY of the signed-in user, with the server's time. */
internal suspend fun dashboardTargetsTask(month: DateTime): DashboardApiModel.DashboardTargets =
    fetchCard("dashboard/targets?" + monthQuery(month), DashboardApiModel.DashboardTargets::class.java)

/** The month's doctor/chemist coverage, visits and expenses of the signed-in user. */
internal suspend fun dashboardCoverageTask(month: DateTime): DashboardApiModel.DoctorCoverage =
    fetchCard("dashboard/coverage?" + monthQuery(month), DashboardApiModel.DoctorCoverage::class.java)

/** The month's KPI of the signed-in user: sale and targets in trade and I-prefixed figures, the daily target, time gone. */
internal suspend fun dashboardKpiTask(month: DateTime): DashboardApiModel.DashboardData =
    fetchCard("dashboard/kpi?" + monthQuery(month), DashboardApiModel.DashboardData::class.java)

/** The user's GDP points (the GDP card's master score). */
internal suspend fun gdpPointsTask(): GDPSalesAchResponse =
    fetchCard("gdpscheme/stats?employee=" + AppSettings.getCurrentUser().employeeId, GDPSalesAchResponse::class.java)

private fun monthQuery(month: DateTime) =
    "employee=" + AppSettings.getCurrentUser().employeeId + "&year=" + month.year + "&month=" + month.monthOfYear

private fun <T> fetchCard(path: String, type: Class<T>): T =
    Gson().fromJson(NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + path).response, type)
