/*
 * Drives the customer and agent pickers through real screens: the home tile and the invoice fields
 * open the same list dialog class, whose rows are found by name and then tapped or long-pressed.
 * The customer form is filled through its place pickers. Each test logs in, starts a fresh
 * activity and then awaits adapter counts, row text or toasts, because paging, searching and
 * saving finish after the click returns. Asserting straight after a click would race those
 * updates.
 */
package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zalravo.zenscale.zensalesorder.customer.dialog_customer_list;
import zalravo.zenscale.zensalesorder.homeActivity.HomeActivity;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;

/** Customers and agents: list, search, paging, pick, create and update. */
public class CustomerTest extends AppTestBase {

    /**
     * Looks rows up by the name column, so tests address customers by name rather than by
     * position, which shifts as pages load and searches filter.
     */
    private static View row(RecyclerView list, String name) throws Exception {
        return row(list, R.id.tvCname, name);
    }

    /**
     * Grid position 3 is the customer tile. The first page of ten rows is awaited before
     * returning, so callers can look up rows at once.
     */
    private dialog_customer_list openFromHome(HomeActivity home) throws Exception {
        ((GridView) home.findViewById(R.id.rvGrid)).performItemClick(null, 3, 0);
        dialog_customer_list dialog = fragment(home, "dialogCustomerList");
        await("first page", () -> list(dialog.getView()).getAdapter().getItemCount() == 10);
        return dialog;
    }

    @Test
    public void homeListSearchesPagesAndClosesOnTap() throws Exception {
        loggedInDemo("A");
        HomeActivity home = start(HomeActivity.class);
        dialog_customer_list dialog = openFromHome(home);
        View root = dialog.getView();
        assertEquals("Customer List", text(root, R.id.tvHead));
        assertEquals("C1001", text(row(list(root), "Anand Traders"), R.id.tvCustomerCode));

        // Scrolling to the end twice asks for the next page: the list grows from 10 to 14 rows, so
        // the second page adds 4. No toast may appear while it loads.
        scrollToTheEndTwice(list(root));
        await("second page", () -> list(root).getAdapter().getItemCount() == 14);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Both a second-page row and a first-page row must still be found, which shows the page
        // was appended rather than swapped in.
        row(list(root), "Nila Collections");
        row(list(root), "Anand Traders");

        // The search term is a customer code, not a name, and still leaves exactly one row;
        // tapping that row closes the dialog.
        search(root, "c1012");
        await("search", () -> list(root).getAdapter().getItemCount() == 1);
        row(list(root), "Lotus Apparels").performClick();
        assertFalse(showing(dialog));
    }

    @Test
    public void invoicePicksACustomerButNotABlockedOneAndAnAgent() throws Exception {
        loggedInDemo("A");
        InvoiceActivity invoice = start(InvoiceActivity.class);
        click(invoice.getWindow().getDecorView(), R.id.edCustomer);
        dialog_customer_list customers = fragment(invoice, "dialogCustomerList");
        View root = customers.getView();
        // Opened from the invoice, the list starts empty and fills only once a search term is
        // typed.
        assertEquals(0, list(root).getAdapter().getItemCount());
        search(root, "tex");
        // A blocked customer is refused with a toast, and the dialog stays open for another
        // choice.
        row(list(root), "Chandra Textiles").performClick();
        assertEquals("Credit limit exceeded", ShadowToast.getTextOfLatestToast());
        assertTrue(showing(customers));

        search(root, "bharat");
        row(list(root), "Bharat Stores").performClick();
        // A valid pick fills both the visible name and the invoice's customer code field, then
        // dismisses the dialog.
        assertEquals("Bharat Stores", invoice.edCustomer.getText().toString());
        assertEquals("C1002", invoice.custCode);
        assertFalse(showing(customers));

        // The agent field reuses the same dialog class under its own tag and heading; picking
        // writes the agent name and code the same way.
        click(invoice.getWindow().getDecorView(), R.id.edAgent);
        dialog_customer_list agents = fragment(invoice, "dialogAgentList");
        assertEquals("Agent List", text(agents.getView(), R.id.tvHead));
        row(list(agents.getView()), "Bindu Thomas").performClick();
        assertEquals("Bindu Thomas", invoice.edAgent.getText().toString());
        assertEquals("A02", invoice.agentCode);
    }

    /** Opens a picker of the customer form, filters it by typing and taps the only row left. */
    private void pick(Dialog form, int field, String typed, String expected) throws Exception {
        // The picker is taken as the most recent dialog, so nothing else may open a dialog between
        // the click and this lookup. It waits for more than one row so the filter is seen to
        // narrow a loaded list. It also waits for one adapter item and one laid-out child, because
        // getChildAt(0) reads laid-out views, not adapter data.
        click(form.getWindow().getDecorView(), field);
        Dialog picker = latestDialog();
        RecyclerView rows = picker.findViewById(R.id.rvList);
        await("places", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        ((EditText) picker.findViewById(R.id.edSearch)).setText(typed);
        await("filter " + typed, () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals(expected, text(rows.getChildAt(0), R.id.tv1));
        rows.getChildAt(0).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void createCustomerFromTheInvoice() throws Exception {
        loggedInDemo("A");
        InvoiceActivity invoice = start(InvoiceActivity.class);
        // The end icon of the customer field opens the new-customer form as a plain dialog.
        endIcon(invoice.getWindow().getDecorView(), R.id.tilCustomer);
        Dialog form = latestDialog();
        View root = form.getWindow().getDecorView();
        type(root, R.id.edCname, "Orchid Garments");
        // Country, state and city are picked in that order, each before the next, and the chosen
        // state and city codes are then read back from u.
        pick(form, R.id.edCountry, "ind", "India");
        pick(form, R.id.edState, "karna", "Karnataka");
        pick(form, R.id.edCity, "mys", "Mysuru");
        pick(form, R.id.edSc, "whole", "Wholesale");
        assertEquals("12", u.getString("stateCode", ""));
        assertEquals("122", u.getString("cityCode", ""));
        type(root, R.id.edMobile, "9847012345");
        // Create succeeds once name, places and a mobile number are set. The toast carries the new
        // code, which is then written into the invoice along with the name.
        click(root, R.id.btnCreate);
        awaitToast("Customer created: C1015");
        assertFalse(form.isShowing());
        assertEquals("Orchid Garments", invoice.edCustomer.getText().toString());
        assertEquals("C1015", invoice.custCode);
    }

    @Test
    public void customerFormChecksInOrderAndStopsAtTheFirst() throws Exception {
        loggedInDemo("A");
        InvoiceActivity invoice = start(InvoiceActivity.class);
        endIcon(invoice.getWindow().getDecorView(), R.id.tilCustomer);
        View root = latestDialog().getWindow().getDecorView();
        // An empty name is reported as an error on the field itself, not as a toast, so no toast
        // exists yet.
        click(root, R.id.btnCreate);
        assertEquals("Select Customer", ((EditText) root.findViewById(R.id.edCname)).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Each step fills one more field with a dummy value and expects the toast for the next
        // missing one. The form therefore checks name, country, state, city and then contact in
        // that order, and reports only the first gap. The picker fields accept typed text here.
        String[][] steps = {{"edCname", "Select Country"}, {"edCountry", "Select State"}, {"edState", "Select City"},
                {"edCity", "Please enter atleast one 'Contact Detail' Mobile or Email"}};
        for (String[] step : steps) {
            // getIdentifier turns the field's name into its resource id at run time.
            type(root, root.getResources().getIdentifier(step[0], "id", invoice.getPackageName()), "x");
            click(root, R.id.btnCreate);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void longPressFromHomeUpdatesTheCustomer() throws Exception {
        loggedInDemo("A");
        HomeActivity home = start(HomeActivity.class);
        dialog_customer_list dialog = openFromHome(home);
        // A long press opens the same form in update mode, prefilled from the row's customer.
        row(list(dialog.getView()), "Bharat Stores").performLongClick();
        Dialog form = latestDialog();
        View root = form.getWindow().getDecorView();
        assertEquals("Update", text(root, R.id.btnCreate));
        assertEquals("Bharat Stores", text(root, R.id.edCname));
        assertEquals("Thrissur", text(root, R.id.edCity));
        type(root, R.id.edMobile, "9000000002");
        pick(form, R.id.edCity, "koz", "Kozhikode");
        click(root, R.id.btnCreate);
        awaitToast("Customer updated: C1002");
        assertFalse(form.isShowing());
        // The row refreshes only after the save returns, so the new phone is awaited. The address
        // line joins country, state and city with single spaces, and now shows the newly picked
        // city.
        await("row refreshed", () -> text(row(list(dialog.getView()), "Bharat Stores"), R.id.tvPhone).equals("9000000002"));
        assertEquals("India Kerala Kozhikode", text(row(list(dialog.getView()), "Bharat Stores"), R.id.tvAddress));
    }
}
