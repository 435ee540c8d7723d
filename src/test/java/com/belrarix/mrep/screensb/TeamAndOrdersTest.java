package com.belrarix.mrep.screensb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.MsgsActivity;
import com.belrarix.mrep.screens.NewTask;
import com.belrarix.mrep.screens.OrderStatus;
import com.belrarix.mrep.screens.PlaceOrder;
import com.belrarix.mrep.screens.PlaceOrderCriteria;
import com.belrarix.mrep.screens.ProductAvailability;
import com.belrarix.mrep.screens.TaskManager;
import com.belrarix.mrep.screens.AddTask;
import com.belrarix.mrep.screens.TagTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubData;
import com.belrarix.mrep.screens.TeamMemberOperations;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import com.belrarix.mrep.database.AppDb;
import stubserver.StubServer;

/** The team, message, task and order screens of Home's drawer, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class TeamAndOrdersTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends android.app.Activity> T open(int menuId, Class<T> screen) {
        home.onNavigationItemSelected(new RoboMenuItem(menuId));
        return StubRun.next(home, screen);
    }

    @Test
    public void myTeamShowsTheMembersBelow() {
        StubRun.teamMember(home, "Hamza Iqbal");
    }

    @Test
    public void messagesListTheEmployeesMessages() {
        MsgsActivity msgs = open(64, MsgsActivity.class);
        RecyclerView list = msgs.findViewById(R.id.msg_rv);
        StubRun.waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        StubRun.layOut(list);
        assertTrue(StubRun.containsText(list, "Cardiol launch"));
    }

    @Test
    public void tasksListTheEmployeesPostedTasks() {
        // More tasks than the window holds: the last one's row scrolls clear of the three task buttons.
        JsonArray posted = StubData.list(server.data.companyByCode("DEMO12"), "Tasks");
        for (int i = 0; i < 6; i++) {
            JsonObject task = posted.get(0).getAsJsonObject().deepCopy();
            task.addProperty("TaggedByName", "Poster " + i);
            posted.add(task);
        }
        TaskManager manager = open(50, TaskManager.class);
        StubRun.tapShown(manager.findViewById(R.id.btn_add_new_task), manager.getString(R.string.add_new_task_label));
        NewTask tasks = StubRun.next(manager, NewTask.class);
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        StubRun.waitFor("the tasks", () -> list.getAdapter() != null);
        StubRun.layOut(list);
        assertTrue(StubRun.containsText(list, "ToDo"));
        assertTrue(StubRun.containsText(list, "Nadia Khan"));
        list.scrollBy(0, 100000);
        StubRun.layOut(list);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(StubRun.containsText(last, "Poster 5"));
        int[] row = new int[2], buttons = new int[2];
        last.getLocationInWindow(row);
        ((View) tasks.findViewById(R.id.fab_message_task).getParent()).getLocationInWindow(buttons);
        assertTrue("the last row ends at " + (row[1] + last.getHeight()) + ", the buttons start at " + buttons[1],
                row[1] + last.getHeight() <= buttons[1]);
    }

    @Test
    public void upcomingTasksAreThoseNotYetPastTheirEnd() {
        TaskManager manager = open(50, TaskManager.class);
        android.widget.Button upcoming = StubRun.shown(manager.findViewById(R.id.btn_upcoming_task), manager.getString(R.string.upcoming_tasks_label));
        // The seeded task runs from 10 to 31 January 2026: upcoming on its last day, not the day after.
        for (DateTime day : new DateTime[] {new DateTime(2026, 1, 31, 10, 0), new DateTime(2026, 2, 1, 10, 0)}) {
            DateTimeUtils.setCurrentMillisFixed(day.getMillis());
            try {
                upcoming.performClick();
                NewTask tasks = StubRun.next(manager, NewTask.class);
                RecyclerView list = tasks.findViewById(R.id.recycler_view);
                StubRun.waitFor("the tasks", () -> list.getAdapter() != null);
                assertEquals(day.getMonthOfYear() == 1, StubRun.shows(tasks, "Nadia Khan"));
            } finally {
                DateTimeUtils.setCurrentMillisSystem();
            }
        }
    }

    @Test
    public void messageTaskIsPostedToTheChosenPerson() {
        TaskManager manager = open(50, TaskManager.class);
        StubRun.tapShown(manager.findViewById(R.id.btn_add_new_task), manager.getString(R.string.add_new_task_label));
        NewTask tasks = StubRun.next(manager, NewTask.class);
        // Each kind of task has its button, named beside it.
        int[][] kinds = {{R.id.fab_message_task, R.string.message_task_label}, {R.id.fab_to_do_task, R.string.todo_task_label},
                {R.id.fab_questionnaire_task, R.string.questionnaire_task_label}};
        for (int[] kind : kinds) {
            View fab = StubRun.shown(tasks.findViewById(kind[0]), tasks.getString(kind[1]));
            assertTrue(StubRun.findText((View) fab.getParent(), tasks.getString(kind[1])).isShown());
        }
        StubRun.tapShown(tasks.findViewById(R.id.fab_message_task), tasks.getString(R.string.message_task_label));
        AddTask add = StubRun.next(tasks, AddTask.class);
        StubRun.type(add, R.id.edit_text_question, "Share the Cardiol study with your doctors");
        JsonObject posted = tagAndSend(add);
        assertEquals("IMMEDIATE", posted.get("TagWith").getAsString());
        assertEquals("E1101", posted.getAsJsonArray("TaggedPersons").get(0).getAsString());
    }

    /** The task form's forward tapped, the task tagged Immediate to Hamza Iqbal and submitted: the task the stub stored. */
    private JsonObject tagAndSend(AddTask add) {
        add.getSupportFragmentManager().findFragmentById(R.id.content_add_task).onOptionsItemSelected(new RoboMenuItem(R.id.action_forward));
        TagTask tag = StubRun.next(add, TagTask.class);
        StubRun.waitFor("the persons", () -> server.log.contains("GET team/teamlevelmembers/lower"));
        StubRun.settle(200);
        StubRun.tapShown(tag.findViewById(R.id.edit_text_tag_with), tag.getString(R.string.tag_with_label));
        StubRun.pick("Immediate");
        StubRun.settle(100);
        StubRun.tapShown(tag.findViewById(R.id.edit_text_person), tag.getString(R.string.persons_hint));
        StubRun.settle(100);
        androidx.appcompat.app.AlertDialog persons = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        StubRun.finger(StubRun.shown(StubRun.findText(persons.getListView(), "Hamza Iqbal"), "Hamza Iqbal"));
        StubRun.settle(200);
        StubRun.tapShown(persons.getButton(DialogInterface.BUTTON_POSITIVE), "OK");
        StubRun.settle(100);
        StubRun.tapShown(tag.findViewById(R.id.btn_save), tag.getString(R.string.submit_label));
        StubRun.next(tag, NewTask.class);
        JsonArray tasks = StubData.list(server.data.companyByCode("DEMO12"), "Tasks");
        return tasks.get(tasks.size() - 1).getAsJsonObject();
    }

    /** The questionnaire's question type at `type` chosen and its Add question tapped. */
    private static void addQuestion(AddTask add, int type) {
        ((Spinner) add.findViewById(R.id.spinner_question_type)).setSelection(type);
        StubRun.settle(100);
        StubRun.tapShown(add.findViewById(R.id.image_btn_add_question), add.getString(R.string.add_question_label));
        StubRun.settle(100);
    }

    /** Task manager's new task screen, its button of `kind` (with its word) tapped: the task form. */
    private AddTask newTask(int kind, int word) {
        TaskManager manager = open(50, TaskManager.class);
        StubRun.tapShown(manager.findViewById(R.id.btn_add_new_task), manager.getString(R.string.add_new_task_label));
        NewTask tasks = StubRun.next(manager, NewTask.class);
        StubRun.tapShown(tasks.findViewById(kind), tasks.getString(word));
        AddTask add = StubRun.next(tasks, AddTask.class);
        StubRun.settle(100);
        return add;
    }

    @Test
    public void toDoTaskItemIsRemovedByItsButton() {
        AddTask add = newTask(R.id.fab_to_do_task, R.string.todo_task_label);
        RecyclerView items = add.findViewById(R.id.list_view);
        StubRun.tapShown(add.findViewById(R.id.button_add_choice), add.getString(R.string.add_task));
        StubRun.settle(100);
        StubRun.layOut(items);
        ((EditText) items.getChildAt(0).findViewById(R.id.edit_text_option)).setText("Visit Dr. Bilal");
        StubRun.tapShown(add.findViewById(R.id.button_add_choice), add.getString(R.string.add_task));
        StubRun.settle(100);
        StubRun.layOut(items);
        assertEquals(2, items.getAdapter().getItemCount());
        StubRun.tapShown(items.getChildAt(0).findViewById(R.id.btn_clear_option), add.getString(R.string.remove_option_label));
        StubRun.settle(100);
        StubRun.layOut(items);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals(1, items.getChildCount());
    }

    @Test
    public void questionnaireQuestionAndItsOptionAreRemovedByTheirButtons() {
        AddTask add = newTask(R.id.fab_questionnaire_task, R.string.questionnaire_task_label);
        addQuestion(add, 0);
        ViewGroup questions = add.findViewById(R.id.linear_layout_questions_list);
        assertEquals(1, questions.getChildCount());
        StubRun.type(add, R.id.edit_text_single_choice_statement, "Which brand do you prescribe?");
        StubRun.tapShown(add.findViewById(R.id.button_add_choice), add.getString(R.string.add_option_label));
        StubRun.settle(100);
        RecyclerView options = add.findViewById(R.id.list_view);
        StubRun.layOut(options);
        assertEquals(1, options.getAdapter().getItemCount());
        StubRun.tapShown(options.getChildAt(0).findViewById(R.id.btn_clear_option), add.getString(R.string.remove_option_label));
        StubRun.settle(100);
        assertEquals(0, options.getAdapter().getItemCount());
        // An open-ended and a numeric-scale question join it, and go by their own buttons.
        addQuestion(add, 2);
        StubRun.type(add, R.id.edit_text_question, "Which study would help you?");
        addQuestion(add, 4);
        assertEquals(3, questions.getChildCount());
        StubRun.tapShown(add.findViewById(R.id.image_view_clear), add.getString(R.string.delete_question_label));
        StubRun.settle(100);
        StubRun.tapShown(add.findViewById(R.id.btn_clear_numeric_task), add.getString(R.string.delete_question_label));
        StubRun.settle(100);
        assertEquals(1, questions.getChildCount());
        StubRun.tapShown(add.findViewById(R.id.image_view_delete_question), add.getString(R.string.delete_question_label));
        StubRun.settle(100);
        assertEquals(0, questions.getChildCount());
        // The deleted question is not sent: with none left, forward opens nothing.
        add.getSupportFragmentManager().findFragmentById(R.id.content_add_task).onOptionsItemSelected(new RoboMenuItem(R.id.action_forward));
        assertEquals(null, shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void numericScaleQuestionIsSentWithItsScale() {
        AddTask add = newTask(R.id.fab_questionnaire_task, R.string.questionnaire_task_label);
        addQuestion(add, 4);
        StubRun.type(add, R.id.edit_text_numeric_scale_question, "How useful was the Cardiol study?");
        StubRun.type(add, R.id.edit_text_min_level, "Low");
        StubRun.type(add, R.id.edit_text_max_level, "High");
        Spinner scale = StubRun.shown(add.findViewById(R.id.spinner_scale_value), add.getString(R.string.value));
        scale.setSelection(4);
        JsonObject question = tagAndSend(add).getAsJsonArray("TaskItems").get(0).getAsJsonObject();
        assertEquals("NUMERIC_SCALE_RESPONSE", question.get("Type").getAsString());
        assertEquals("How useful was the Cardiol study?", question.get("Title").getAsString());
        assertEquals("5~LOW~HIGH", question.getAsJsonArray("TaskDetail").get(0).getAsString());
    }

    @Test
    public void bookedOrderIsKeptForTheChosenChemist() {
        PlaceOrderCriteria criteria = open(37, PlaceOrderCriteria.class);
        AutoCompleteTextView area = criteria.findViewById(R.id.edit_text_area);
        StubRun.waitFor("the regions", () -> area.getAdapter() != null && area.getAdapter().getCount() == 2);
        choose(area, "North");
        AutoCompleteTextView chemist = criteria.findViewById(R.id.edit_text_chemist);
        StubRun.waitFor("the chemists", () -> chemist.getAdapter() != null && chemist.getAdapter().getCount() == 2);
        choose(chemist, "Shifa Pharmacy");
        criteria.findViewById(R.id.button_proceed).performClick();

        PlaceOrder order = StubRun.next(criteria, PlaceOrder.class);
        AutoCompleteTextView product = order.findViewById(R.id.auto_complete_tv_product);
        StubRun.waitFor("the products", () -> product.getAdapter() != null && product.getAdapter().getCount() == 3);
        choose(product, "Cardiol 10 mg");
        EditText qty = order.findViewById(R.id.edit_text_quantity);
        qty.setText("0");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0, AppDb.getInstance().transactionDao().getCompletedOrders().size());
        qty.setText("99999999999");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0, AppDb.getInstance().transactionDao().getCompletedOrders().size());
        qty.setText("4");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, AppDb.getInstance().transactionDao().getCompletedOrders().size());

        order.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        StubRun.settle(100);
        StubRun.tapText(order.getWindow().getDecorView(), order.getString(R.string.yes));
        OrderStatus status = StubRun.next(order, OrderStatus.class);
        RecyclerView orders = status.findViewById(R.id.recycler_view);
        StubRun.waitFor("the order", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        StubRun.layOut(orders);
        assertTrue(StubRun.containsText(orders, "Shifa Pharmacy"));
    }

    @Test
    public void productAvailabilityNarrowsCustomersToTheRegion() {
        ProductAvailability screen = open(38, ProductAvailability.class);
        Spinner area = screen.findViewById(R.id.spinner_area);
        StubRun.waitFor("the regions", () -> area.getAdapter() != null && area.getAdapter().getCount() == 3);
        Spinner customer = screen.findViewById(R.id.spinner_customer);
        area.setSelection(2);
        StubRun.waitFor("the south's chemists", () -> customer.getAdapter() != null && customer.getAdapter().getCount() == 2
                && "Sea View Medicos".equals(customer.getAdapter().getItem(1)));
    }

    /** Picks the dropdown row titled `title` as a tap on it does. */
    private static void choose(AutoCompleteTextView field, String title) {
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(adapter.getItem(i))) {
                View row = adapter.getView(i, null, (ViewGroup) field.getParent());
                field.getOnItemClickListener().onItemClick(null, row, i, i);
                StubRun.settle(50);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
