/*
 * Exercises the invoice screen end to end through its views and fields. Helpers pick materials and
 * discounts through their list dialogs, then the tests check the totals the screen shows, the
 * checks that block saving, and what saving, reopening and updating an order do. twoItemOrder
 * builds the shared starting point of 1311.45, so the tests that use it begin alike. Money is
 * compared as the text the screen shows, so each expected string also fixes rounding and dropped
 * trailing zeros.
 */
package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import zalravo.zenscale.zensalesorder.homeActivity.HomeActivity;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;

/** Sales orders: build, discount, edit, delete, save, list, reopen and update, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h640dp")
public class SaleOrderTest extends AppTestBase {

    /** Adds a material through the material list and its form (pricing mode "A"). */
    private void addMaterial(InvoiceActivity invoice, String term, String name) throws Exception {
        // The count is taken before the list opens, so the last assertion proves that pressing
        // Done added exactly one line.
        int before = invoice.listModelMaterialCalculations.size();
        click(invoice.getWindow().getDecorView(), R.id.tvAddItem);
        View materials = ((DialogFragment) fragment(invoice, "dialogMaterialList")).getView();
        search(materials, term);
        row(list(materials), R.id.tvMaterialName, name).performClick();
        View form = ((DialogFragment) fragment(invoice, "dialogMaterialInfo")).getView();
        // Done is pressed only after the form shows a net value, so the line it adds carries the
        // calculated figures.
        await("calculated " + name, () -> text(form, R.id.tvNetValue).startsWith("Net Value: "));
        click(form, R.id.btnDone);
        assertEquals(before + 1, invoice.listModelMaterialCalculations.size());
    }

    /** An invoice for Anand Traders through agent Arun Nair with Cotton Shirt and Kids T-Shirt. */
    private InvoiceActivity twoItemOrder() throws Exception {
        loggedInDemo("A");
        InvoiceActivity invoice = start(InvoiceActivity.class);
        // The customer and agent are set through the activity's own methods rather than their
        // lists, so only materials go through dialogs here.
        invoice.getCustomerDetails("Anand Traders", "C1001");
        invoice.getAgentDetails("Arun Nair", "A01");
        addMaterial(invoice, "shirt", "Cotton Shirt");
        addMaterial(invoice, "shirt", "Kids T-Shirt");
        // Cotton Shirt is 850 plus 5% tax split as 21.25 + 21.25, which gives 892.5. Kids T-Shirt
        // adds 418.95, for a total of 1311.45.
        await("totals", () -> invoice.tvTotalValue.getText().toString().equals("1311.45"));
        return invoice;
    }

    private static void discount(InvoiceActivity invoice, String name) throws Exception {
        // The discount field lives on the second tab, so that tab is selected and its view checked
        // before the field is clicked.
        invoice.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, invoice.viewDiscount.getVisibility());
        click(invoice.getWindow().getDecorView(), R.id.etDiscount);
        View discounts = ((DialogFragment) fragment(invoice, "dialogDiscountList")).getView();
        row(list(discounts), R.id.tvDiscountName, name).performClick();
    }

    /** Generate, and the server's message once it shows. */
    private static String generate(InvoiceActivity invoice) throws Exception {
        click(invoice.getWindow().getDecorView(), R.id.btnGenerate);
        // Both conditions are needed: the latest dialog must be the reply's AlertDialog and still
        // on screen before its message is read.
        await("saved", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Accepts whatever dialog is on top, whether a confirmation or the saved-order message.
     */
    private static void yes() {
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        latestDialog();
    }

    @Test
    public void checksBeforeSavingAndBeforeClosing() throws Exception {
        loggedInDemo("A");
        InvoiceActivity invoice = start(InvoiceActivity.class);
        View root = invoice.getWindow().getDecorView();
        // Each action is refused with a toast until its precondition holds: first a customer, then
        // at least one item. The discount field and its clear icon are also checked while there
        // are no items.
        click(root, R.id.tvAddItem);
        assertEquals("Select customer first", ShadowToast.getTextOfLatestToast());
        click(root, R.id.btnGenerate);
        assertEquals("Select customer first", ShadowToast.getTextOfLatestToast());
        invoice.getCustomerDetails("Anand Traders", "C1001");
        click(root, R.id.btnGenerate);
        assertEquals("Add atleast one item", ShadowToast.getTextOfLatestToast());
        click(root, R.id.etDiscount);
        assertEquals("No materials are added to apply discount", ShadowToast.getTextOfLatestToast());
        endIcon(root, R.id.tilDiscount);
        assertEquals("No Discount Applied", ShadowToast.getTextOfLatestToast());

        // Back asks for confirmation, and answering No must leave the screen open.
        invoice.onBackPressed();
        Dialog confirm = latestDialog();
        assertEquals("Close this Page ? ", ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(invoice.isFinishing());
        // The top bar's first child closes the screen the other way, and accepting that
        // confirmation finishes it.
        invoice.topAppBar.getChildAt(0).performClick();
        yes();
        assertTrue(invoice.isFinishing());
    }

    /** Presses the view as a finger does: down, held past the long-press timeout, then up. */
    private static void longPressByTouch(View view) {
        long down = SystemClock.uptimeMillis();
        // The down and up events share one down time, so they form a single gesture at the same
        // point.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The clock runs 100 ms past the long-press timeout, so the posted long-press check fires
        // while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsTotalsDateEditAndDelete() throws Exception {
        InvoiceActivity invoice = twoItemOrder();
        View root = invoice.getWindow().getDecorView();
        // The header counts lines and the total quantity sums them: two lines of one piece each.
        assertEquals("ITEMS ( 2 )", text(root, R.id.tvItemsTotalDropdown));
        assertEquals("2", invoice.tvTotalQty.getText().toString());
        View shirt = row(invoice.rvList, R.id.tvName, "Cotton Shirt");
        assertEquals("1 (PCS) x 850  =  850", text(shirt, R.id.tvQtyBasePrice));
        assertEquals("(SGST) 21.25 + (CGST) 21.25 = 42.5", text(shirt, R.id.tvTaxDetails));
        // The header toggles the list, so it is tapped twice to hide it and bring it back.
        click(root, R.id.tvItemsTotalDropdown);
        assertEquals(View.GONE, invoice.rvList.getVisibility());
        click(root, R.id.tvItemsTotalDropdown);
        assertEquals(View.VISIBLE, invoice.rvList.getVisibility());

        click(root, R.id.tvDeliveryDate);
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // DatePicker months count from zero, so month 11 appears as 12 in the field's
        // day-month-year text.
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        latestDialog();
        assertEquals("05-12-2026", text(root, R.id.tvDeliveryDate));

        // Tapping a row reopens the material form with that line's values, here quantity 1.
        shirt.performClick();
        View form = ((DialogFragment) fragment(invoice, "dialogMaterialInfo")).getView();
        assertEquals("1", text(form, R.id.etQty));
        // The quantity field's end icon steps the quantity up, from 1 to 2.
        endIcon(form, R.id.tilQty);
        await("qty 2", () -> text(form, R.id.etQty).equals("2"));
        click(form, R.id.btnDone);
        // Two shirts cost 1700 plus 85 tax, which is 1785. With Kids T-Shirt's 418.95, the total
        // becomes 2203.95.
        await("edited", () -> text(row(invoice.rvList, R.id.tvName, "Cotton Shirt"), R.id.tvNetValue).equals("1785"));
        await("totals", () -> invoice.tvTotalValue.getText().toString().equals("2203.95"));

        // A real touch sequence, rather than performLongClick, also checks that releasing after a
        // long press does not open the edit form.
        longPressByTouch(row(invoice.rvList, R.id.tvName, "Kids T-Shirt"));
        assertNull(fragment(invoice, "dialogMaterialInfo"));
        assertEquals("Delete this Item ? ", ((TextView) latestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        yes();
        // On an order not yet saved, deleting removes the line outright.
        assertEquals(1, invoice.listModelMaterialCalculations.size());
        assertEquals("ITEMS ( 1 )", text(root, R.id.tvItemsTotalDropdown));
        await("totals", () -> invoice.tvTotalValue.getText().toString().equals("1785"));
    }

    @Test
    public void saveANewOrderWithTwoMaterialsAndAHeaderDiscount() throws Exception {
        InvoiceActivity invoice = twoItemOrder();
        discount(invoice, "Dealer Discount");
        // 10% of 1311.45 is 131.145, shown as 131.15. 1311.45 - 131.145 = 1180.305, shown as
        // 1180.31. So the header discount comes off the sum of lines after tax.
        await("discount", () -> invoice.etDiscount.getText().toString().equals("D10"));
        assertEquals("131.15", invoice.tvTotalDiscount.getText().toString());
        assertEquals("1180.31", invoice.tvTotalValue.getText().toString());

        // The clear icon removes the code and restores 1311.45. The discount is then applied again
        // so the saved order carries it.
        endIcon(invoice.getWindow().getDecorView(), R.id.tilDiscount);
        await("cleared", () -> invoice.etDiscount.getText().toString().isEmpty());
        assertEquals("1311.45", invoice.tvTotalValue.getText().toString());
        discount(invoice, "Dealer Discount");
        await("discount", () -> invoice.tvTotalValue.getText().toString().equals("1180.31"));

        // The first order saved gets SO1001. After saving, the screen resets its customer, lines
        // and header count.
        assertEquals("Sale order SO1001 saved", generate(invoice));
        assertEquals("", invoice.edCustomer.getText().toString());
        assertEquals(0, invoice.listModelMaterialCalculations.size());
        assertEquals("ITEMS ( 0 )", invoice.tvItemsTotalDropdown.getText().toString());

        // The next order on the same screen starts with no leftover discount and totals Cotton
        // Shirt alone, 892.5.
        invoice.getCustomerDetails("Bharat Stores", "C1002");
        addMaterial(invoice, "shirt", "Cotton Shirt");
        await("next order's total", () -> invoice.tvTotalValue.getText().toString().equals("892.5"));
        assertEquals("", invoice.etDiscount.getText().toString());
    }

    @Test
    public void reopenAnOrderAndUpdateItWithAnItemMarkedDeleted() throws Exception {
        InvoiceActivity invoice = twoItemOrder();
        discount(invoice, "Dealer Discount");
        await("discount", () -> invoice.tvTotalValue.getText().toString().equals("1180.31"));
        // The saved message is accepted before the menu is used.
        generate(invoice);
        yes();

        invoice.topAppBar.getMenu().performIdentifierAction(R.id.menuSaleOrderList, 0);
        DialogFragment orders = fragment(invoice, "dialogSaleorderList");
        View order = row(list(orders.getView()), R.id.tvDoc, "SO1001");
        assertEquals("Anand Traders", text(order, R.id.tvCustomerName));
        assertEquals("1180.31", text(order, R.id.tvTotalVal));
        order.performClick();
        // Picking an order closes the list and loads its number, agent, discount and lines into
        // the screen.
        assertFalse(showing(orders));
        assertEquals("SO1001", invoice.tvInvoiceNo.getText().toString());
        assertEquals("Arun Nair", invoice.edAgent.getText().toString());
        assertEquals("D10", invoice.etDiscount.getText().toString());
        assertEquals("ITEMS ( 2 )", invoice.tvItemsTotalDropdown.getText().toString());
        // Goes back to the first tab, since discount() left the second one selected.
        invoice.tabLayout.getTabAt(0).select();

        // On a reopened order, confirming a long press keeps the line in the list, marks it "X"
        // and tints its card red. The final check shows the mark survives saving and reopening.
        row(invoice.rvList, R.id.tvName, "Kids T-Shirt").performLongClick();
        yes();
        assertEquals(2, invoice.listModelMaterialCalculations.size());
        assertEquals("X", invoice.listModelMaterialCalculations.get(1).getDeletestats());
        MaterialCardView card = (MaterialCardView) row(invoice.rvList, R.id.tvName, "Kids T-Shirt");
        assertEquals(ContextCompat.getColor(invoice, R.color.redLight), card.getCardBackgroundColor().getDefaultColor());
        // The marked line no longer counts: 892.5 less 10% gives 803.25, with quantity 1.
        await("totals without it", () -> invoice.tvTotalValue.getText().toString().equals("803.25"));
        assertEquals("1", invoice.tvTotalQty.getText().toString());

        // The order keeps its number, so this save updates SO1001 instead of adding a new order.
        assertEquals("Sale order SO1001 updated", generate(invoice));
        yes();
        invoice.topAppBar.getMenu().performIdentifierAction(R.id.menuSaleOrderList, 0);
        View updated = row(list(((DialogFragment) fragment(invoice, "dialogSaleorderList")).getView()), R.id.tvDoc, "SO1001");
        assertEquals("803.25", text(updated, R.id.tvTotalVal));
        assertEquals("1", text(updated, R.id.tvTotalQty));
        updated.performClick();
        assertEquals("X", invoice.listModelMaterialCalculations.get(1).getDeletestats());
    }

    @Test
    public void homeListsThisMonthsOrdersPageByPage() throws Exception {
        loggedInDemo("A");
        // Posts 21 one-item orders for C1002 straight to generate_saleorder. Each has an empty
        // doc_id, so each becomes a new order, numbered SO1001 to SO1021. That is more than two
        // pages of 10.
        for (int i = 0; i < 21; i++) {
            FormBody body = new FormBody.Builder().add("api_key", "key-1000-demo").add("doc_id", "")
                    .add("cust_h", "C1002").add("agent_h", "A01").add("delivery_dt", "").add("totqty_h", "1")
                    .add("totvl_h", "892.5").add("item_arr", "[{\"key\":\"M001\",\"qty\":\"1\",\"bprice\":\"850\",\"value\":\"892.5\"}]").build();
            new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "generate_saleorder").post(body).build()).execute().close();
        }
        HomeActivity home = start(HomeActivity.class);
        ((GridView) home.findViewById(R.id.rvGrid)).performItemClick(null, 1, 0);
        DialogFragment orders = fragment(home, "dialogSaleorderList");
        RecyclerView rows = list(orders.getView());
        await("first page", () -> rows.getAdapter().getItemCount() == 10);
        // SO1001 shows Bharat Stores because every order posted above is for C1002.
        assertEquals("Bharat Stores", text(row(rows, R.id.tvDoc, "SO1001"), R.id.tvCustomerName));
        // Each trip to the end of the list loads one more page: 10 rows, then 20, then the last
        // single order, making 21.
        scrollToTheEndTwice(rows);
        await("second page", () -> rows.getAdapter().getItemCount() == 20);
        scrollToTheEndTwice(rows);
        await("third page", () -> rows.getAdapter().getItemCount() == 21);
        row(rows, R.id.tvDoc, "SO1021").performClick();
        // Unlike on the invoice screen, picking an order from the home list leaves the list
        // showing.
        assertTrue(showing(orders));
    }
}
