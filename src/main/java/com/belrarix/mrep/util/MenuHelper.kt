/*
 * Builds an Android menu from a tree of MenuItemsResponse.MenuItem and checks whether a menu id
 * exists in the dashboard menu held by AppSettings. Menu item ids are the items' referenceId
 * values, which also select icons and the special action views. With isNestedMenu true,
 * populateMenu turns each top-level item into a submenu and fills it, through one recursive call
 * with false, with plain items that get an enabled state and an icon from getMenuIcon. The
 * top-level call then appends a profile item with id 61. hasMenuId searches the same kind of tree
 * depth-first through containsMenuId.
 */
package com.belrarix.mrep.util

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import app.ui.binding.DrawerProfileBinding
import app.ui.binding.UpdateStatusBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.MenuItemsResponse
import sync.AppSettings

object MenuHelper {
    private const val ITEM_PADDING = 18
    private const val ITEM_SIZE = 32
    /**
     * Depth-first: each item's referenceId is checked, then its child list, before the next
     * sibling. Null child lists are skipped and an empty list gives false.
     */
    private fun containsMenuId(menuId: Int, items: List<MenuItemsResponse.MenuItem>): Boolean {
        for (item in items) {
            if (item.referenceId == menuId) return true
            val child = item.menu
            if (child != null && containsMenuId(menuId, child)) return true
        }
        return false
    }

    /** True if [menuId] appears anywhere in the dashboard menu tree from [AppSettings]. */
    fun hasMenuId(menuId: Int): Boolean =
        try {
            // Any exception while reading the menu from AppSettings counts as the id being absent.
            containsMenuId(menuId, AppSettings.instance.getDashboardMenuItems())
        } catch (_: Exception) {
            false
        }

    /**
     * Only two levels are rendered: the nested branch recurses with isNestedMenu false, and the
     * plain branch never reads an item's own children. A null data list adds no items, but a
     * nested call still appends the id 61 item.
     */
    fun populateMenu(
        context: Context, menu: Menu, data: List<MenuItemsResponse.MenuItem>?, isNestedMenu: Boolean
    ) {
        data?.let {
            for (item in data) {
                if (isNestedMenu) {
                    // A null referenceId becomes id 0. Titles come from ViewUtils.getDisplayText
                    // with the application context, not the context parameter.
                    val subMenu =
                        menu.addSubMenu(
                            0,
                            item.referenceId ?: 0,
                            0,
                            ViewUtils.getDisplayText(App.getAppContext(), item.menuName)
                        )
                    populateMenu(context, subMenu, item.menu, false)
                } else {
                    val menuItem = menu.add(
                        0,
                        item.referenceId ?: 0,
                        0,
                        ViewUtils.getDisplayText(App.getAppContext(), item.menuName)
                    )
                    // An item is enabled unless needToDisabled is exactly true, so null counts as
                    // enabled.
                    menuItem.isEnabled = item.needToDisabled != true
                    // Id 60 gets an inflated UpdateStatusBinding root as its action view.
                    if (60 == item.referenceId) {
                        val dashboardBinding = UpdateStatusBinding.inflate(LayoutInflater.from(context))
                        menuItem.actionView = dashboardBinding.root
                    }

                    // For ids without an icon, getMenuIcon returns 0, and that value is passed to
                    // setIcon unchanged.
                    menuItem.setIcon(getMenuIcon(item.referenceId))

                }
            }

        }
        // Id 61 is added after the loop, so it is the last item this call adds. Its empty title
        // leaves the DrawerProfileBinding view as its only content.
        if (isNestedMenu) {
            val menuItem = menu.add(0, 61, 0, "")
            val dashboardBinding = DrawerProfileBinding.inflate(LayoutInflater.from(context))
            menuItem.actionView = dashboardBinding.root
        }

    }

    /**
     * Several ids share a drawable; for example, 34, 65 and 71 all give ic_pending_exp. Null and
     * unlisted ids such as 1, 18 or 61 give 0.
     */
    private fun getMenuIcon(id: Int?): Int {
        var icon = 0
        id?.let {
            when (it) {
                2 -> icon = R.drawable.ic_doctor_wise_sale_black_24dp
                3 -> icon = R.drawable.ic_history_black_24dp
                4 -> icon = R.drawable.ic_assessment_black_24dp
                5 -> icon = R.drawable.ic_analysis
                6 -> icon = R.drawable.ic_equalizer_black_24dp
                7 -> icon = R.drawable.ic_summary_black_24dp
                8 -> icon = R.drawable.ic_call_kpi_black_24dp
                9 -> icon = R.drawable.ic_work_plan_detail_black_24dp
                10 -> icon = R.drawable.ic_brand_sale_black_24dp
                11 -> icon = R.drawable.ic_sku_sale_black_24dp
                12 -> icon = R.drawable.ic_brick_wise_sale_24dp
                13 -> icon = R.drawable.ic_chemist_black_24dp
                14 -> icon = R.drawable.ic_view_stock_24dp
                15 -> icon = R.drawable.ic_shared_areas_black_24dp
                16 -> icon = R.drawable.ic_card_giftcard_black_24dp
                17 -> icon = R.drawable.ic_baseline_transform_24
                19, 66, 67 -> icon = R.drawable.ic_assignment_black_24dp
                20 -> icon = R.drawable.ic_hospital_list_black_24dp
                21 -> icon = R.drawable.ic_chemist_list_24
                22 -> icon = R.drawable.ic_new_suggestions_black_24dp
                23 -> icon = R.drawable.ic_pending_doctors_24
                24 -> icon = R.drawable.ic_live_tv_black_24dp
                25 -> icon = R.drawable.ic_myteam
                26 -> icon = R.drawable.ic_info_black_24dp
                28 -> icon = R.drawable.ic_new_releases_black_24dp
                29 -> icon = R.drawable.ic_date_range_black_24dp
                30 -> icon = R.drawable.ic_event_black_24dp
                31 -> icon = R.drawable.ic_done_all_black_24dp
                33 -> icon = R.drawable.ic_account_balance_wallet_black_24dp
                34, 65, 71 ->
                    icon = R.drawable.ic_pending_exp
                35 ->
                    icon = R.drawable.ic_expense_tarcker_black_24dp
                37 -> icon = R.drawable.ic_add_shopping_cart_black_24dp
                38, 43, 49 -> icon = R.drawable.ic_remove_red_eye_black_24dp
                39, 51 -> icon = R.drawable.ic_approval_list
                40 -> icon = R.drawable.ic_watch_later_black_24dp
                42 -> icon = R.drawable.ic_baseline_da_activity_24
                44 -> icon = R.drawable.ic_baseline_done_outline_24
                46 -> icon = R.drawable.ic_baseline_payment_24
                47 -> icon = R.drawable.ic_baseline_payments_24
                50 -> icon = R.drawable.ic_assignment_turned_in_black_24dp
                53 -> icon = R.drawable.ic_backup_black_24dp
                54 -> icon = R.drawable.ic_change_password_black_24dp
                55 -> icon = R.drawable.ic_exit_to_app_black_24dp
                56 -> icon = R.drawable.ic_remove_circle_black_24dp
                57 -> icon = R.drawable.ic_rate_review_black_24dp
                58 -> icon = R.drawable.ic_call_black_24dp
                59 -> icon = R.drawable.ic_bug_report_black_24dp
                60 -> icon = R.drawable.ic_system_update_black_24dp
                62 -> icon = R.drawable.ic_suggestion
                63 -> icon = R.drawable.ic_daily_sale_trending_24
                64 -> icon = R.drawable.ic_message_24dp
            }
        }

        return icon
    }
}
